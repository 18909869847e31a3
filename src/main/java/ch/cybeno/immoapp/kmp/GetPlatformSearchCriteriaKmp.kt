/*
 * Reads the search criteria stored on the device and converts each into the shared search criteria
 * model.
 */
package ch.cybeno.immoapp.kmp

import android.app.Application
import ch.cybeno.common.hf.databaseutil.SearchCriteriaDao
import ch.cybeno.immoapp.kmp.mapper.SearchCriteriaToSearchCriteriaKmpMapper
import ch.cybeno.product.homefinder.feature.search.model.SearchCriteria
import ch.cybeno.product.homefinder.feature.search.usecase.GetPlatformSearchCriteria
import javax.inject.Inject

class GetPlatformSearchCriteriaKmp @Inject constructor(application: Application): GetPlatformSearchCriteria {

    /**
     * The DAO is built on the first invoke call, not at injection.
     */
    private val dao by lazy { SearchCriteriaDao(application) }

    override suspend fun invoke(): List<SearchCriteria> {
        // A fresh mapper is created on every call.
        val mapper = SearchCriteriaToSearchCriteriaKmpMapper()
        // Criteria keep their stored order, and an empty store yields an empty list.
        return dao.searchCriterias.map { criteria ->
            mapper.map(criteria)
        }
    }
}
