/*
 * Models each row the result list can show as one sealed subtype: a loader, a listing ad with its
 * position, a banner view, an info box, or the sorting header with an optional count and a filter
 * flag.
 */
package ch.cybeno.immoapp.feature.result_list.model

import android.view.View
import ch.cybeno.common.hf.webservices.responseobjects.AdBase
import ch.cybeno.common.hf.webservices.responseobjects.InfoboxDetails

sealed class ResultListItemCellData {
    object ActivityLoaderCellData: ResultListItemCellData()
    class CybenoAdCellData(val index: Int, val adBase: AdBase): ResultListItemCellData()
    class GoogleAdCellData(val bannerView: View): ResultListItemCellData()
    class InfoboxCellData(val infoboxDetails: InfoboxDetails): ResultListItemCellData()
    data class SortingCellData(val sortType: ResultListSortType, val resultCount: Int?, val showFilter: Boolean): ResultListItemCellData()
}
