/*
 * Opens the result list screen for a search from whichever activity is currently shown, and does
 * nothing when there is none. Invoking it passes a title, the criteria and a not-from-subscription
 * flag as extras. The criteria are converted by the mapper into the web-service criteria type and
 * serialized as JSON.
 */
package ch.cybeno.immoapp.utils

import android.content.Intent
import ch.cybeno.framework.helpers.ContextHelper
import ch.cybeno.immoapp.R
import ch.cybeno.immoapp.feature.result_list.ui.ResultActivity
import ch.cybeno.immoapp.kmp.mapper.SearchCriteriaKmpToSearchCriteriaMapper
import ch.cybeno.product.homefinder.feature.search.model.SearchCriteria
import ch.cybeno.product.homefinder.feature.search.model.SearchLocation

object SearchResultOpener : (SearchCriteria) -> Unit {

  private val mapper = SearchCriteriaKmpToSearchCriteriaMapper()

  override fun invoke(searchCriteria: SearchCriteria) {
    val activity = ContextHelper.getCurrentActivity() ?: return

    val intent = Intent(activity, ResultActivity::class.java)
    // A position search shows the localized current-location label; a text query shows the query
    // text itself.
    val title = when (val location = searchCriteria.location) {
        is SearchLocation.Position -> activity.getString(R.string.current_location)
        is SearchLocation.Query -> location.query
    }
    intent.putExtra("EXTRA_RESULTS_TITLE", title)
    intent.putExtra(
        "EXTRA_RESULTS_SEARCH_CRITERIA_JSON",
        ch.cybeno.common.hf.webservices.requestobjects.SearchCriteria.toJson(mapper.map(searchCriteria))
    )
    intent.putExtra("EXTRA_RESULTS_IS_FROM_SUBSCRIPTION", false)

    activity.startActivityForResult(intent, 2)
  }
}
