/*
 * Builds the Android part of the Koin graph from the running Application. The app object serves as
 * Application and Context, HTTP goes through an OkHttp engine that follows redirects, and
 * location, intent-sender launching and number formatting each get one shared instance. These
 * singles resolve Context, IntentSenderLauncher and DeviceConfiguration with get(), so each must
 * be registered in the same Koin graph.
 */
@file:JvmName("PlatformModule_androidKt")

package ch.cybeno.shared.di

import android.app.Application
import android.content.Context

import ch.cybeno.shared.config.DeviceConfiguration
import ch.cybeno.shared.formatter.AndroidNumberFormatter
import ch.cybeno.shared.formatter.NumberFormatter
import ch.cybeno.shared.launcher.IntentSenderLauncher
import ch.cybeno.shared.location.AndroidLocationManager
import ch.cybeno.shared.location.LocationManager

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp

import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

fun platformModule(application: Application) = module {
    // binds registers this one object under both types, so get<Context>() returns the Application
    // itself.
    single { application } binds arrayOf(
        Application::class,
        Context::class,
    )
    single<HttpClientEngine> {
        OkHttp.create {
            config {
                followRedirects(true)
            }
        }
    } bind HttpClientEngine::class
    // One instance, so the permission activity hands its result to the waiting manager.
    single {
        AndroidLocationManager(
            get<Context>(),
            get<IntentSenderLauncher>(),
        )
    } bind LocationManager::class
    single { IntentSenderLauncher(get<Context>()) }
    single { AndroidNumberFormatter(get<DeviceConfiguration>()) } bind NumberFormatter::class
}
