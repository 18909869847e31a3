package ch.cybeno.immoapp.data.di

import kotlin.annotation.AnnotationRetention
import javax.inject.Qualifier

/**
 * BINARY retention keeps the qualifier in class files for Dagger, not visible to runtime
 * reflection.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
/**
 * A qualifier for the default dispatcher.
 */
annotation class DefaultDispatcher
