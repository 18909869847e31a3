/*
 * Registers with Koin a factory for the EventTracker qualified by the SearchEvent name, built
 * through one AnalyticsModule instance; each read of the property builds a new Module and
 * AnalyticsModule.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.bind
import org.koin.dsl.module

public val ch_cybeno_product_homefinder_di_AnalyticsModule: Module get() = module {
    val analyticsModule = ch.cybeno.product.homefinder.di.AnalyticsModule()
    // Being a factory, each lookup creates a new tracker and resolves DateFormatter, Clock and
    // EventSender again.
    factory(qualifier=StringQualifier("ch.cybeno.product.homefinder.feature.search.analytics.SearchEvent")) { analyticsModule.searchEventTracker(get<ch.cybeno.shared.formatter.DateFormatter>(), get<kotlinx.datetime.Clock>(), get<ch.cybeno.shared.analytics.EventSender>()) } bind(ch.cybeno.shared.analytics.EventTracker::class)
}

public val ch.cybeno.product.homefinder.di.AnalyticsModule.module: Module get() = ch_cybeno_product_homefinder_di_AnalyticsModule
