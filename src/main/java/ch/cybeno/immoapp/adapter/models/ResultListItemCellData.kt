/*
 * Models each row of the result list as one of four variants: a loading row, an ad with its list
 * index, a row wrapping a prebuilt banner View, or an infobox.
 */
package ch.cybeno.immoapp.adapter.models

import android.view.View
import ch.cybeno.common.hf.webservices.responseobjects.AdBase
import ch.cybeno.common.hf.webservices.responseobjects.InfoboxDetails

sealed class ResultListItemCellData {

    object ActivityLoaderCellData: ResultListItemCellData()

    class CybenoAdCellData(
        val index: Int,
        val adBase: AdBase
    ): ResultListItemCellData()

    class GoogleAdCellData(val bannerView: View): ResultListItemCellData()

    class InfoboxCellData(val infoboxDetails: InfoboxDetails): ResultListItemCellData()
}
