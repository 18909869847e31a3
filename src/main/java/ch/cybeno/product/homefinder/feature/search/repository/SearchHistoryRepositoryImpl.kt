/*
 * Keeps a history of search criteria in a local database, using two injected mappers to convert
 * between domain and entity forms. Before each read, save or clear, it copies searches from a
 * platform source into the database, until a data store flag records that the copy succeeded.
 * Saves insert and then trim to a configured limit. Database and mapping failures in saves, clears
 * and the copy are swallowed.
 */
package ch.cybeno.product.homefinder.feature.search.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import ch.cybeno.product.homefinder.feature.search.db.SearchCriteriaDao
import ch.cybeno.product.homefinder.feature.search.db.entity.SearchCriteriaEntity
import ch.cybeno.product.homefinder.feature.search.model.SearchCriteria
import ch.cybeno.product.homefinder.feature.search.repository.mapper.SearchCriteriaEntityToSearchCriteriaMapper
import ch.cybeno.product.homefinder.feature.search.repository.mapper.SearchCriteriaToSearchCriteriaEntityMapper
import ch.cybeno.product.homefinder.feature.search.usecase.GetPlatformSearchCriteria
import ch.cybeno.shared.mapper.Mapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Named
import org.koin.core.annotation.Singleton

@Singleton
class SearchHistoryRepositoryImpl(
    private val dataStore: DataStore<Preferences>,
    private val maxNumberOfListings: Int = 50,
    private val getPlatformSearchCriteria: GetPlatformSearchCriteria,
    private val searchCriteriaDao: SearchCriteriaDao,
    @Named(type = SearchCriteriaToSearchCriteriaEntityMapper::class)
    private val toEntityMapper: Mapper<SearchCriteria, SearchCriteriaEntity>,
    @Named(type = SearchCriteriaEntityToSearchCriteriaMapper::class)
    private val fromEntityMapper: Mapper<SearchCriteriaEntity, SearchCriteria>,
) : SearchHistoryRepository {

    /**
     * Null means the flag has not been read yet or was absent. While it stays null, each call
     * rereads the data store, so a copy that just succeeded is seen on the next call.
     */
    private var migrated: Boolean? = null
    private val historyMigratedToKMPKey = booleanPreferencesKey("search_history_migrated_to_kmp")

    override fun getSavedSearches(): Flow<List<SearchCriteria>> = flow {
        // Migration runs when the flow is collected, not when this method is called, and repeats
        // for each new collection until the flag is set.
        performMigrationIfNeeded()
        // Database or mapping errors end the flow without emitting; errors thrown by the
        // collector reach it unchanged.
        emitAll(
            searchCriteriaDao.getLatestSearches().map {
                it.map(fromEntityMapper::map)
            }.catch { }
        )
    }

    override suspend fun saveSearch(searchCriteria: SearchCriteria) {
        performMigrationIfNeeded()
        // Mapping or database errors are discarded, so the caller gets no sign that the search was
        // not stored.
        runCatching {
            searchCriteria
                .let(toEntityMapper::map)
                .let { searchCriteriaDao.insert(it) }
            // Trimming runs after the insert and receives the limit, which is 50 by default.
            searchCriteriaDao.trim(maxNumberOfListings)
        }
    }

    override suspend fun deleteAll() {
        performMigrationIfNeeded()
        // Failures while clearing are dropped, as in saveSearch.
        runCatching {
            searchCriteriaDao.deleteAll()
        }
    }

    // Copies the platform's stored searches into the database unless the data store marks them as already migrated.
    private suspend fun performMigrationIfNeeded() {
        if (migrated == null) {
            migrated = dataStore.data.first()[historyMigratedToKMPKey]
        }
        if (migrated == true) return

        // This call sits outside runCatching, so its exceptions reach the caller of whichever
        // public method triggered the migration.
        val platformSearchCriteria = getPlatformSearchCriteria()

        runCatching {
            platformSearchCriteria.map(toEntityMapper::map)
                .let { searchCriteriaDao.insertAll(it) }
            // The flag is written only after insertAll returns, so a failed insert leaves it unset
            // and the copy is retried on the next call.
            dataStore.edit { settings ->
                settings[historyMigratedToKMPKey] = true
            }
        }
    }
}
