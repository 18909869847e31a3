/*
 * Declares the Room database at schema version 1 with the single search_criteria table and an
 * exported schema; Room builds its implementation through HomeFinderDatabaseConstructor, and
 * callers reach rows only through searchCriteriaDao.
 */
package ch.cybeno.product.homefinder.db

import androidx.room.ConstructedBy
import androidx.room.Database
import androidx.room.RoomDatabase
import ch.cybeno.product.homefinder.feature.search.db.SearchCriteriaDao
import ch.cybeno.product.homefinder.feature.search.db.entity.SearchCriteriaEntity

@Database(
    entities = [
        SearchCriteriaEntity::class,
    ],
    version = 1,
    exportSchema = true,
)
@ConstructedBy(HomeFinderDatabaseConstructor::class)
abstract class HomeFinderDatabase : RoomDatabase() {

    abstract val searchCriteriaDao: SearchCriteriaDao
}
