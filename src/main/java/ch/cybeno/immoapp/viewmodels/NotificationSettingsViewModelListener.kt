/*
 * Lets the view model ask its screen to redraw rows or show an error.
 */
package ch.cybeno.immoapp.viewmodels

import androidx.annotation.StringRes

interface NotificationSettingsViewModelListener {
    fun onDataSourceChanged()
    fun showError(@StringRes messageKey: Int)
}
