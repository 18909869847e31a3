package ch.cybeno.shared.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

/**
 * Koin annotation processing generates this module's definitions from annotated classes under
 * ch.cybeno.shared.
 */
@Module
@ComponentScan("ch.cybeno.shared")
class GeneratedSharedModule
