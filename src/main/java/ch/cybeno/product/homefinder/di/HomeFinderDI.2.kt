package ch.cybeno.product.homefinder.di

import ch.cybeno.product.homefinder.feature.search.analytics.SearchEvent
import ch.cybeno.product.homefinder.feature.search.ui.SearchViewModel
import ch.cybeno.product.homefinder.feature.search.ui.history.SearchHistoryViewModel
import ch.cybeno.product.homefinder.feature.search.ui.localizer.FilterLocalizerViewModel
import ch.cybeno.shared.analytics.EventTracker
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * A getter, so every read of homeFinderModule builds a new Module rather than returning one shared
 * instance.
 */
val homeFinderModule: Module
    get() = module {
        // The tracker is resolved by the named<SearchEvent>() qualifier; an EventTracker
        // registered without that qualifier will not match. getAll() yields an empty list when
        // nothing is registered.
        viewModel {
            SearchViewModel(
                tracker = get<EventTracker<SearchEvent>>(named<SearchEvent>()),
                observeResultCountUseCase = get(),
                filterStateValidators = getAll(),
                searchHistoryRepository = get()
            )
        }

        viewModel {
            SearchHistoryViewModel(
                tracker = get<EventTracker<SearchEvent>>(named<SearchEvent>()),
                filterLocalizers = getAll(),
                searchHistoryRepository = get()
            )
        }

        viewModelOf(::FilterLocalizerViewModel)
    }
