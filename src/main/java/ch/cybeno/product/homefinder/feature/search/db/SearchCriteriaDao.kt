/*
 * Declares the Room access methods for the `search_criteria` table. Inserts abort on a key
 * conflict, reads arrive newest-first as a Flow, and the table can be trimmed or cleared. Because
 * `trim` keeps only the `maxSize` newest rows by timestamp, an insert followed by `trim` keeps the
 * table bounded.
 */
package ch.cybeno.product.homefinder.feature.search.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ch.cybeno.product.homefinder.feature.search.db.entity.SearchCriteriaEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SearchCriteriaDao {

	@Insert(onConflict = OnConflictStrategy.ABORT)
	suspend fun insert(searchCriteriaEntity: SearchCriteriaEntity)

	@Insert(onConflict = OnConflictStrategy.ABORT)
	suspend fun insertAll(searchCriteriaEntities: List<SearchCriteriaEntity>)

	@Query("SELECT * FROM search_criteria ORDER BY timestamp DESC")
	fun getLatestSearches(): Flow<List<SearchCriteriaEntity>>

	/**
	 * Delete all rows except the most recent [maxSize] entries.
	 */
	@Query("""
        DELETE FROM search_criteria
        WHERE id NOT IN (
            SELECT id FROM search_criteria
            ORDER BY timestamp DESC
            LIMIT :maxSize
        )
    """)
	/**
	 * SQLite treats `LIMIT 0` as an empty subquery, so `trim(0)` deletes every row. A negative
	 * limit means no limit, so `trim(-1)` deletes nothing.
	 */
	suspend fun trim(maxSize: Int)

	@Query("DELETE FROM search_criteria")
	suspend fun deleteAll()

}
