package ch.cybeno.immoapp.data.di

import kotlin.annotation.AnnotationRetention
import javax.inject.Qualifier

/**
 * BINARY retention suffices, since Dagger reads qualifiers at compile time.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
/**
 * A qualifier for the IO dispatcher.
 */
annotation class IoDispatcher
