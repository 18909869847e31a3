/*
 * Registers view models with Koin; factory creates a new KmpDevSampleViewModel on each request.
 */
@file:JvmName("ViewModelModuleKt")

package ch.cybeno.shared.di

import ch.cybeno.shared.feature.develop.sample.KmpDevSampleViewModel

import org.koin.core.module.Module
import org.koin.dsl.module

fun getViewModelModule(): Module = module {
    factory { KmpDevSampleViewModel() }
}
