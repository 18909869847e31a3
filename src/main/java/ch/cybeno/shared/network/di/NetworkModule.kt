package ch.cybeno.shared.network.di

import ch.cybeno.shared.network.client.NetworkClientFactory
import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

// The engine, the auth manager and the device configuration are resolved from Koin
fun getNetworkModule(): Module = module {
        // One shared HttpClient for the app; create's parameters come from Koin, and bind lets it
        // be injected as HttpClient.
        singleOf(NetworkClientFactory::create) bind HttpClient::class
    }
