package ch.cybeno.immoapp.data.di

import kotlin.annotation.AnnotationRetention
import javax.inject.Qualifier

/**
 * Kept in class files for Dagger; not readable through reflection at runtime.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
/**
 * A qualifier for the main dispatcher.
 */
annotation class MainDispatcher
