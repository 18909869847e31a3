/*
 * Root annotated Koin module: it includes the analytics and database modules and scans the
 * homefinder package for further annotated components.
 */
package ch.cybeno.product.homefinder.di

import ch.cybeno.product.homefinder.db.DbModule
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module(
    includes = [
        AnalyticsModule::class,
        DbModule::class,
    ]
)
@ComponentScan("ch.cybeno.product.homefinder")
class GeneratedHomeFinderModule
