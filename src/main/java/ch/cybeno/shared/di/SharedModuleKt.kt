/*
 * Assembles the root Koin module from the system clock, the caller's EventSender and the
 * annotation-scanned, view-model, network, platform and storage modules. The application passed in
 * reaches only the platform module.
 */
@file:JvmName("SharedModuleKt")

package ch.cybeno.shared.di

import android.app.Application

import ch.cybeno.shared.analytics.EventSender
import ch.cybeno.shared.network.di.getNetworkModule
import ch.cybeno.shared.storage.di.getStorageModule

import kotlinx.datetime.Clock

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.ksp.generated.module

fun getSharedModule(application: Application, eventSender: EventSender): Module = module {
    // Registered under Clock, so anything that asks Koin for a Clock gets the real system time.
    single { Clock.System } bind Clock::class
    single { eventSender } bind EventSender::class
    includes(
        GeneratedSharedModule().module,
        getViewModelModule(),
        getNetworkModule(),
        platformModule(application),
        getStorageModule(),
    )
}
