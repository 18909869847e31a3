/*
 * One group of rows under a header given as a string resource id.
 */
package ch.cybeno.immoapp.viewmodels

import androidx.annotation.StringRes

class NotificationSettingsViewModelSection(
    @StringRes val headerKey: Int,
    var items: List<NotificationSettingsViewModelCellData>
)
