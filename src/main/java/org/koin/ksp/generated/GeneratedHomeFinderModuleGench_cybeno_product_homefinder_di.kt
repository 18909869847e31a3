/*
 * Assembles a Koin dependency module for the home finder search feature, pulling in the analytics
 * and database modules and registering filter localizers, filter state validators, search history
 * and search repositories, search criteria mappers, a portal cache, a network client and a result
 * count use case. Localizers and the search history repository are singletons, and every other
 * definition is a factory. Definitions are bound to their interfaces so callers ask for the
 * abstraction. Mappers that share the Mapper or OptionalMapper types are told apart by string
 * qualifiers, and the consumers request them by those exact strings.
 */
package org.koin.ksp.generated

import ch.cybeno.product.homefinder.db.DbModule
import ch.cybeno.product.homefinder.di.AnalyticsModule
import ch.cybeno.product.homefinder.di.GeneratedHomeFinderModule
import ch.cybeno.product.homefinder.feature.search.network.client.SearchNetworkClient
import ch.cybeno.product.homefinder.feature.search.network.client.SearchNetworkClientImpl
import ch.cybeno.product.homefinder.feature.search.repository.SearchHistoryRepository
import ch.cybeno.product.homefinder.feature.search.repository.SearchHistoryRepositoryImpl
import ch.cybeno.product.homefinder.feature.search.repository.SearchRepository
import ch.cybeno.product.homefinder.feature.search.repository.SearchRepositoryImpl
import ch.cybeno.product.homefinder.feature.search.repository.SupportedPortalCache
import ch.cybeno.product.homefinder.feature.search.repository.SupportedPortalCacheImpl
import ch.cybeno.product.homefinder.feature.search.repository.mapper.SearchCriteriaEntityToSearchCriteriaMapper
import ch.cybeno.product.homefinder.feature.search.repository.mapper.SearchCriteriaToSearchCriteriaDtoMapper
import ch.cybeno.product.homefinder.feature.search.repository.mapper.SearchCriteriaToSearchCriteriaEntityMapper
import ch.cybeno.product.homefinder.feature.search.ui.localizer.AmenitiesFilterLocalizer
import ch.cybeno.product.homefinder.feature.search.ui.localizer.AvailabilityFilterLocalizer
import ch.cybeno.product.homefinder.feature.search.ui.localizer.DealTypeFilterLocalizer
import ch.cybeno.product.homefinder.feature.search.ui.localizer.FilterLocalizer
import ch.cybeno.product.homefinder.feature.search.ui.localizer.FloorFilterLocalizer
import ch.cybeno.product.homefinder.feature.search.ui.localizer.ListingAgeFilterLocalizer
import ch.cybeno.product.homefinder.feature.search.ui.localizer.ListingSourceFilterLocalizer
import ch.cybeno.product.homefinder.feature.search.ui.localizer.LivingSpaceFilterLocalizer
import ch.cybeno.product.homefinder.feature.search.ui.localizer.PriceFilterLocalizer
import ch.cybeno.product.homefinder.feature.search.ui.localizer.PropertySubtypeFilterLocalizer
import ch.cybeno.product.homefinder.feature.search.ui.localizer.PropertyTypeFilterLocalizer
import ch.cybeno.product.homefinder.feature.search.ui.localizer.RadiusFilterLocalizer
import ch.cybeno.product.homefinder.feature.search.ui.localizer.RoomsFilterLocalizer
import ch.cybeno.product.homefinder.feature.search.usecase.ObserveResultCountUseCase
import ch.cybeno.product.homefinder.feature.search.usecase.ObserveResultCountUseCaseImpl
import ch.cybeno.product.homefinder.feature.search.validator.AmenitiesFilterStateValidator
import ch.cybeno.product.homefinder.feature.search.validator.AvailabilityFilterStateValidator
import ch.cybeno.product.homefinder.feature.search.validator.DealTypeFilterStateValidator
import ch.cybeno.product.homefinder.feature.search.validator.FilterStateValidator
import ch.cybeno.product.homefinder.feature.search.validator.FloorFilterStateValidator
import ch.cybeno.product.homefinder.feature.search.validator.ListingAgeFilterStateValidator
import ch.cybeno.product.homefinder.feature.search.validator.ListingSourceFilterStateValidator
import ch.cybeno.product.homefinder.feature.search.validator.LivingSpaceFilterStateValidator
import ch.cybeno.product.homefinder.feature.search.validator.PriceFilterStateValidator
import ch.cybeno.product.homefinder.feature.search.validator.PropertySubtypeFilterStateValidator
import ch.cybeno.product.homefinder.feature.search.validator.PropertyTypeFilterStateValidator
import ch.cybeno.product.homefinder.feature.search.validator.RadiusFilterStateValidator
import ch.cybeno.product.homefinder.feature.search.validator.RoomsFilterStateValidator
import ch.cybeno.shared.mapper.Mapper
import ch.cybeno.shared.mapper.OptionalMapper
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Declared with a getter, not an initializer, so every read runs the module builder again and
 * returns a new Module object holding the same definitions.
 */
val ch_cybeno_product_homefinder_di_GeneratedHomeFinderModule : Module get() = module {
        // Loading this module also loads the analytics and database definitions, so the
        // unqualified get() calls below can be answered by types those modules provide.
        includes(AnalyticsModule().module, DbModule().module)
        // Each of the twelve localizers is a single, created once per Koin container on first use.
        // Each is also bound to FilterLocalizer, so all of them can be gathered by that shared
        // type. Each get() resolves by the constructor parameter's declared type with no
        // qualifier.
        single(qualifier = null) { AvailabilityFilterLocalizer(get()) }.bind(FilterLocalizer::class)
        single(qualifier = null) { PropertyTypeFilterLocalizer() }.bind(FilterLocalizer::class)
        single(qualifier = null) { ListingSourceFilterLocalizer() }.bind(FilterLocalizer::class)
        single(qualifier = null) { AmenitiesFilterLocalizer() }.bind(FilterLocalizer::class)
        // Two unqualified dependencies are resolved by type. If either type has no definition in
        // this or an included module, resolution fails at runtime when the localizer is first
        // created.
        single(qualifier = null) { PriceFilterLocalizer(get(),get()) }.bind(FilterLocalizer::class)
        single(qualifier = null) { RoomsFilterLocalizer(get()) }.bind(FilterLocalizer::class)
        single(qualifier = null) { ListingAgeFilterLocalizer() }.bind(FilterLocalizer::class)
        single(qualifier = null) { DealTypeFilterLocalizer() }.bind(FilterLocalizer::class)
        single(qualifier = null) { RadiusFilterLocalizer() }.bind(FilterLocalizer::class)
        single(qualifier = null) { FloorFilterLocalizer() }.bind(FilterLocalizer::class)
        single(qualifier = null) { LivingSpaceFilterLocalizer(get()) }.bind(FilterLocalizer::class)
        single(qualifier = null) { PropertySubtypeFilterLocalizer() }.bind(FilterLocalizer::class)
        // The second constructor parameter keeps its default value
        single(qualifier = null) { SearchHistoryRepositoryImpl(dataStore=get(),getPlatformSearchCriteria=get(),searchCriteriaDao=get(),toEntityMapper=get(StringQualifier("ch.cybeno.product.homefinder.feature.search.repository.mapper.SearchCriteriaToSearchCriteriaEntityMapper")),fromEntityMapper=get(StringQualifier("ch.cybeno.product.homefinder.feature.search.repository.mapper.SearchCriteriaEntityToSearchCriteriaMapper"))) }.bind(SearchHistoryRepository::class)
        // A factory creates a new cache instance on every resolution, so no state is shared
        // between callers through Koin.
        factory(qualifier = null) { SupportedPortalCacheImpl(get()) }.bind(SupportedPortalCache::class)
        // Both criteria mappers bind to the same Mapper type, so the qualifier is what keeps one
        // from being resolved in place of the other. The qualifier text is the fully qualified
        // class name.
        factory(qualifier = StringQualifier("ch.cybeno.product.homefinder.feature.search.repository.mapper.SearchCriteriaToSearchCriteriaEntityMapper")) { SearchCriteriaToSearchCriteriaEntityMapper(get()) }.bind(Mapper::class)
        factory(qualifier = StringQualifier("ch.cybeno.product.homefinder.feature.search.repository.mapper.SearchCriteriaEntityToSearchCriteriaMapper")) { SearchCriteriaEntityToSearchCriteriaMapper() }.bind(Mapper::class)
        // Bound to OptionalMapper, not Mapper, and requested by this qualifier as the fourth
        // SearchRepositoryImpl argument.
        factory(qualifier = StringQualifier("ch.cybeno.product.homefinder.feature.search.repository.mapper.SearchCriteriaToSearchCriteriaDtoMapper")) { SearchCriteriaToSearchCriteriaDtoMapper() }.bind(OptionalMapper::class)
        // The first three arguments resolve unqualified by type. Only the DTO mapper needs its
        // qualifier. Each resolution builds a new repository, while the singleton dependencies it
        // receives are shared.
        factory(qualifier = null) { SearchRepositoryImpl(get(),get(),get(),get(StringQualifier("ch.cybeno.product.homefinder.feature.search.repository.mapper.SearchCriteriaToSearchCriteriaDtoMapper"))) }.bind(SearchRepository::class)
        // The twelve validators are factories bound to FilterStateValidator. A caller that gathers
        // them gets new instances on each resolution, unlike the localizers.
        factory(qualifier = null) { PropertyTypeFilterStateValidator() }.bind(FilterStateValidator::class)
        factory(qualifier = null) { PriceFilterStateValidator() }.bind(FilterStateValidator::class)
        factory(qualifier = null) { PropertySubtypeFilterStateValidator() }.bind(FilterStateValidator::class)
        factory(qualifier = null) { RadiusFilterStateValidator() }.bind(FilterStateValidator::class)
        factory(qualifier = null) { FloorFilterStateValidator() }.bind(FilterStateValidator::class)
        factory(qualifier = null) { LivingSpaceFilterStateValidator() }.bind(FilterStateValidator::class)
        // One dependency is resolved by type, so this validator is created fresh each time, but it
        // may receive a shared singleton.
        factory(qualifier = null) { AvailabilityFilterStateValidator(get()) }.bind(FilterStateValidator::class)
        factory(qualifier = null) { ListingSourceFilterStateValidator(get(),get()) }.bind(FilterStateValidator::class)
        factory(qualifier = null) { RoomsFilterStateValidator() }.bind(FilterStateValidator::class)
        factory(qualifier = null) { AmenitiesFilterStateValidator() }.bind(FilterStateValidator::class)
        factory(qualifier = null) { ListingAgeFilterStateValidator() }.bind(FilterStateValidator::class)
        factory(qualifier = null) { DealTypeFilterStateValidator() }.bind(FilterStateValidator::class)
        // Each client instance gets two dependencies resolved by type. As a factory it is rebuilt
        // on every injection.
        factory(qualifier = null) { SearchNetworkClientImpl(get(),get()) }.bind(SearchNetworkClient::class)
        // The use case is a factory with two type-resolved dependencies. Each consumer gets its
        // own instance.
        factory(qualifier = null) { ObserveResultCountUseCaseImpl(get(),get()) }.bind(ObserveResultCountUseCase::class)
    }

/**
 * The receiver is not used, so every GeneratedHomeFinderModule instance returns the same
 * definitions. Each read also goes through the top-level getter and builds a new Module.
 */
val GeneratedHomeFinderModule.module : Module get() = ch_cybeno_product_homefinder_di_GeneratedHomeFinderModule
