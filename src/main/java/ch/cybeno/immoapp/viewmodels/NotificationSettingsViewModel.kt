/*
 * Builds the sectioned rows of a notification settings screen and tells a listener when they
 * change. onCreate and didChangeAlertSettings both rebuild the shared dataSource list: clear it,
 * refill it from the subscription manager and the marketing flag, then call onDataSourceChanged.
 * Toggling the marketing switch calls the push manager. Only on failure is the list rebuilt from
 * stored state and an error shown. Set the listener before onCreate, or the first rebuild is not
 * reported.
 */
package ch.cybeno.immoapp.viewmodels

import ch.cybeno.common.hf.managers.SearchSubcriptionsManager
import ch.cybeno.framework.helpers.ResourceUtil
import ch.cybeno.framework.utils.GenericResult
import ch.cybeno.immoapp.R
import ch.cybeno.immoapp.managers.PushNotificationManager

class NotificationSettingsViewModel(
    private val pushNotificationManager: PushNotificationManager,
    private val searchSubscriptionsManager: SearchSubcriptionsManager
) {
    var listener: NotificationSettingsViewModelListener? = null
    /**
     * recreateDataSource changes this list in place rather than assigning a new one, so a view
     * that holds this same reference sees the new rows after onDataSourceChanged.
     */
    var dataSource: MutableList<NotificationSettingsViewModelSection> = mutableListOf()

    fun onCreate() {
        recreateDataSource()
    }

    fun didChangeAlertSettings() {
        recreateDataSource()
    }

    fun didToggleSwitch(item: NotificationSettingsViewModelCellData, isEnabled: Boolean) {
        // Only the Marketing cell reacts to a toggle; toggles on search subscription rows are
        // ignored here.
        when (item) {
            is NotificationSettingsViewModelCellData.Marketing -> pushNotificationManager.toggleMarketingNotifications(isEnabled) { result ->
                when(result) {
                    is GenericResult.Success -> {}
                    is GenericResult.Failure -> {
                        // Rebuilding reads areMarketingNotificationsEnabled again, so the switch
                        // goes back to the stored value instead of the one the user just set.
                        recreateDataSource()
                        listener?.showError(R.string.error_general)
                    }
                }
            }
            else -> {}
        }
    }

    private fun recreateDataSource() {
        dataSource.clear()
        dataSource.addAll(createSections())
        listener?.onDataSourceChanged()
    }

    private fun createSections(): List<NotificationSettingsViewModelSection> {
        val sections = mutableListOf<NotificationSettingsViewModelSection>()

        // The !! throws if the manager returns null; an empty list just leaves out the search
        // subscription section.
        val pushes = searchSubscriptionsManager.getAvailableSearchSubcription()!!
        if(pushes.isNotEmpty()) {
            // Only subscriptions without a description consume a number from the fallback counter
            var index = 0
            // Example: descriptions [null, "A", null] give fallback text formatted with 0, then
            // "A", then fallback text formatted with 1.
            val cellData = pushes.map { pushNotification ->
                NotificationSettingsViewModelCellData.SearchSubscriptionItem(
                    pushNotification.information.description ?: ResourceUtil.getString(R.string.index_searchsubscription_description).format(index++),
                    pushNotification
                )
            }
            sections.add(NotificationSettingsViewModelSection(R.string.notification_settings_search_subs_header, cellData))
        }

        val isMarketingNotificationEnabled = pushNotificationManager.areMarketingNotificationsEnabled()
        val marketingSection = listOf(
            NotificationSettingsViewModelCellData.Marketing(
                R.string.notification_settings_marketing_title,
                R.string.notification_settings_marketing_description,
                isMarketingNotificationEnabled
            )
        )

        // This section is always added, so dataSource is never empty after a rebuild.
        sections.add(NotificationSettingsViewModelSection(R.string.notification_settings_other_header, marketingSection))

        return sections
    }
}
