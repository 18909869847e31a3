package org.koin.ksp.generated

/**
 * Link to ch.cybeno.product.homefinder.db.HomeFinderDatabase
 */
public fun _KSP_ChCybenoProductHomefinderDbHomeFinderDatabase(): Unit { return }

/**
 * Link to ch.cybeno.product.homefinder.feature.search.db.SearchCriteriaDao
 */
public fun _KSP_ChCybenoProductHomefinderFeatureSearchDbSearchCriteriaDao(): Unit { return }

/**
 * Link to ch.cybeno.product.homefinder.feature.search.network.client.SearchNetworkClient
 */
public fun _KSP_ChCybenoProductHomefinderFeatureSearchNetworkClientSearchNetworkClient(): Unit { return }

/**
 * Link to ch.cybeno.product.homefinder.feature.search.repository.SearchHistoryRepository
 */
public fun _KSP_ChCybenoProductHomefinderFeatureSearchRepositorySearchHistoryRepository(): Unit { return }

/**
 * Link to ch.cybeno.product.homefinder.feature.search.repository.SearchRepository
 */
public fun _KSP_ChCybenoProductHomefinderFeatureSearchRepositorySearchRepository(): Unit { return }

/**
 * Link to ch.cybeno.product.homefinder.feature.search.repository.SupportedPortalCache
 */
public fun _KSP_ChCybenoProductHomefinderFeatureSearchRepositorySupportedPortalCache(): Unit { return }

/**
 * Link to ch.cybeno.product.homefinder.feature.search.ui.localizer.FilterLocalizer
 */
public fun _KSP_ChCybenoProductHomefinderFeatureSearchUiLocalizerFilterLocalizer(): Unit { return }

/**
 * Link to ch.cybeno.product.homefinder.feature.search.usecase.ObserveResultCountUseCase
 */
public fun _KSP_ChCybenoProductHomefinderFeatureSearchUsecaseObserveResultCountUseCase(): Unit { return }

/**
 * Link to ch.cybeno.product.homefinder.feature.search.validator.FilterStateValidator
 */
public fun _KSP_ChCybenoProductHomefinderFeatureSearchValidatorFilterStateValidator(): Unit { return }

/**
 * Link to ch.cybeno.shared.analytics.EventTracker, qualified by ch.cybeno.product.homefinder.feature.search.analytics.SearchEvent
 */
public fun _KSP_ChCybenoSharedAnalyticsEventTracker_Q_ChCybenoProductHomefinderFeatureSearchAnalyticsSearchEvent(): Unit { return }

/**
 * Link to ch.cybeno.shared.mapper.Mapper, qualified by ch.cybeno.product.homefinder.feature.search.repository.mapper.SearchCriteriaEntityToSearchCriteriaMapper
 */
public fun _KSP_ChCybenoSharedMapperMapper_Q_ChCybenoProductHomefinderFeatureSearchRepositoryMapperSearchCriteriaEntityToSearchCriteriaMapper(): Unit { return }

/**
 * Link to ch.cybeno.shared.mapper.Mapper, qualified by ch.cybeno.product.homefinder.feature.search.repository.mapper.SearchCriteriaToSearchCriteriaEntityMapper
 */
public fun _KSP_ChCybenoSharedMapperMapper_Q_ChCybenoProductHomefinderFeatureSearchRepositoryMapperSearchCriteriaToSearchCriteriaEntityMapper(): Unit { return }

/**
 * Link to ch.cybeno.shared.mapper.OptionalMapper, qualified by ch.cybeno.product.homefinder.feature.search.repository.mapper.SearchCriteriaToSearchCriteriaDtoMapper
 */
public fun _KSP_ChCybenoSharedMapperOptionalMapper_Q_ChCybenoProductHomefinderFeatureSearchRepositoryMapperSearchCriteriaToSearchCriteriaDtoMapper(): Unit { return }
