/*
 * Koin module that builds the one Room database from the Application through getDatabaseBuilder,
 * keeps it as a singleton, and hands out its search criteria DAO on each request.
 */
package ch.cybeno.product.homefinder.db

import android.app.Application
import ch.cybeno.product.homefinder.feature.search.db.SearchCriteriaDao
import org.koin.core.annotation.Factory
import org.koin.core.annotation.Module
import org.koin.core.annotation.Single

@Module
class DbModule {

    @Single
    fun homeFinderDb(
        application: Application,
    ): HomeFinderDatabase {
        return getDatabaseBuilder(application)
            .build()
    }

    @Factory
    fun searchCriteriaDao(database: HomeFinderDatabase): SearchCriteriaDao = database.searchCriteriaDao
}
