/*
 * Starts the global Koin context with the shared module, built from the application and the given
 * event sender.
 */
package ch.cybeno.shared.di

import android.app.Application

import ch.cybeno.shared.analytics.EventSender

import org.koin.core.context.startKoin

data object SharedDI {
    fun start(application: Application, eventSender: EventSender) {
        startKoin {
            modules(getSharedModule(application, eventSender))
        }
    }
}
