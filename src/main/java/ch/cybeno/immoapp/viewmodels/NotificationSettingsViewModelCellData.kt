/*
 * Two kinds of row: a search subscription with a ready title string, and the marketing switch held
 * as string resource ids plus its current state.
 */
package ch.cybeno.immoapp.viewmodels

import androidx.annotation.StringRes
import ch.cybeno.common.hf.webservices.requestobjects.SearchSubscription

sealed class NotificationSettingsViewModelCellData {
    class SearchSubscriptionItem(
        val title: String,
        val searchSubscription: SearchSubscription
    ): NotificationSettingsViewModelCellData() {
    }

    class Marketing(
        @StringRes val titleKey: Int,
        @StringRes val descriptionKey: Int,
        val isEnabled: Boolean
    ): NotificationSettingsViewModelCellData() {}
}
