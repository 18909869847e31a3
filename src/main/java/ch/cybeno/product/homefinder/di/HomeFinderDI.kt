package ch.cybeno.product.homefinder.di

import android.app.Application
import ch.cybeno.product.homefinder.feature.search.usecase.GetPlatformSearchCriteria
import ch.cybeno.shared.analytics.EventSender
import ch.cybeno.shared.auth.CybenoAuth
import ch.cybeno.shared.config.DeviceConfiguration
import ch.cybeno.shared.di.getSharedModule
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.ksp.generated.module

data object HomeFinderDI {

    fun getModules(application: Application, eventSender: EventSender): List<Module> = listOf(
        getSharedModule(application, eventSender),
        getHomeFinderModule(),
        GeneratedHomeFinderModule().module,
    )

    fun start(
        application: Application,
        auth: CybenoAuth,
        deviceConfiguration: DeviceConfiguration,
        getPlatformSearchCriteria: GetPlatformSearchCriteria,
        eventSender: EventSender,
    ) {
        // startKoin may run only once per process; a second call throws, so start must not be
        // called twice.
        startKoin {
            modules(getModules(application, eventSender))
            // Instances owned by the host app are registered as given; Koin never creates or
            // replaces them.
            modules(module {
                single<CybenoAuth> { auth }
                single<DeviceConfiguration> { deviceConfiguration }
                single<GetPlatformSearchCriteria> { getPlatformSearchCriteria }
            })
        }
    }
}
