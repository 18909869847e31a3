/*
 * Declares the Koin module that provides HomeFinderDatabase as a singleton and SearchCriteriaDao
 * derived from it.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

public val ch_cybeno_product_homefinder_db_DbModule: Module get() = module {
    val dbModule = ch.cybeno.product.homefinder.db.DbModule()
    // createdAtStart=false delays building the database until it is first requested.
    single(createdAtStart=false, qualifier=null) { dbModule.homeFinderDb(get<android.app.Application>()) } bind(ch.cybeno.product.homefinder.db.HomeFinderDatabase::class)
    // As a factory, every injection asks dbModule for a DAO again, each time from the single
    // shared database.
    factory(qualifier=null) { dbModule.searchCriteriaDao(get<ch.cybeno.product.homefinder.db.HomeFinderDatabase>()) } bind(ch.cybeno.product.homefinder.feature.search.db.SearchCriteriaDao::class)
}

public val ch.cybeno.product.homefinder.db.DbModule.module: Module get() = ch_cybeno_product_homefinder_db_DbModule
