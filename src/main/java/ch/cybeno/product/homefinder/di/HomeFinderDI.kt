/*
 * Starts dependency injection for the home finder: getModules joins the shared module, the
 * hand-written view model module and the annotated module, and start adds the host's auth, device
 * configuration and search criteria provider as singletons. Since start calls startKoin, it is
 * meant to run once; calling it again while Koin is running fails.
 */
package ch.cybeno.product.homefinder.di

import android.app.Application
import ch.cybeno.product.homefinder.feature.search.analytics.SearchEvent
import ch.cybeno.product.homefinder.feature.search.ui.SearchViewModel
import ch.cybeno.product.homefinder.feature.search.ui.history.SearchHistoryViewModel
import ch.cybeno.product.homefinder.feature.search.ui.localizer.FilterLocalizerViewModel
import ch.cybeno.product.homefinder.feature.search.usecase.GetPlatformSearchCriteria
import ch.cybeno.shared.analytics.EventSender
import ch.cybeno.shared.analytics.EventTracker
import ch.cybeno.shared.auth.CybenoAuth
import ch.cybeno.shared.config.DeviceConfiguration
import ch.cybeno.shared.di.getSharedModule
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.ksp.generated.module

data object HomeFinderDI {

    /**
     * getSharedModule receives the application and event sender, while the other two modules take
     * no arguments and draw what they need from the container.
     */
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
        startKoin {
            modules(getModules(application, eventSender))
            // Each of these singles returns the exact object the caller passed in, so the host and
            // injected classes share the same auth, configuration and provider instances.
            modules(module {
                single<CybenoAuth> { auth }
                single<DeviceConfiguration> { deviceConfiguration }
                single<GetPlatformSearchCriteria> { getPlatformSearchCriteria }
            })
        }
    }
}

/**
 * A function, so every call of getHomeFinderModule builds a new Module rather than returning one shared
 * instance.
 */
fun getHomeFinderModule(): Module = module {
        // The tracker is looked up under the same SearchEvent qualifier that AnalyticsModule
        // registers, and getAll passes in every filter validator registered in the container.
        viewModel {
            SearchViewModel(
                eventTracker = get<EventTracker<SearchEvent>>(named<SearchEvent>()),
                observeResultCountUseCase = get(),
                filterValidators = getAll(),
                searchHistoryRepository = get()
            )
        }

        // Uses the same qualified tracker as SearchViewModel, and getAll collects every registered
        // filter localizer.
        viewModel {
            SearchHistoryViewModel(
                eventTracker = get<EventTracker<SearchEvent>>(named<SearchEvent>()),
                filterLocalizers = getAll(),
                searchHistoryRepository = get()
            )
        }

        // viewModelOf resolves each FilterLocalizerViewModel constructor parameter from the
        // container by its type.
        viewModelOf(::FilterLocalizerViewModel)
    }
