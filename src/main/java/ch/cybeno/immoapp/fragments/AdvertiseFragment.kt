/*
 * Fills the two lateinit fields that the base fragment reads in onViewCreated: the tracked start
 * page for listing a property and the localized toolbar title.
 */
package ch.cybeno.immoapp.fragments

import android.os.Bundle
import ch.cybeno.framework.helpers.ResourceUtil
import ch.cybeno.framework.helpers.UrlHelper
import ch.cybeno.immoapp.R

class AdvertiseFragment : BaseAdvertiseFragment() {
    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        currentUrl = UrlHelper("HF")
            .buildTrackableUrl("immobilien/inserieren/default").toString()
        toolbarTitle = ResourceUtil.getString(R.string.InsertionHomeTitle)
    }
}
