/*
 * Shows notification settings as groups of rows built from a view model's data source, and passes
 * the user's actions back to that view model. The activity registers itself as the view model's
 * listener. Each onDataSourceChanged call then rebuilds the whole screen, and showError shows a
 * short toast. Subscription rows open AlertSettingsActivity for editing, and a successful return
 * tells the view model that the alerts changed. Toggle rows report each switch change to the view
 * model.
 */
package ch.cybeno.immoapp.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import ch.cybeno.common.hf.activities.BaseActivity
import ch.cybeno.common.hf.fcm.FirebaseTopicMessagingClient
import ch.cybeno.common.hf.managers.SearchSubcriptionsManager
import ch.cybeno.framework.helpers.PreferencesHelper
import ch.cybeno.immoapp.R
import ch.cybeno.immoapp.databinding.ActivityNotificationSettingsBinding
import ch.cybeno.immoapp.managers.PushNotificationManager
import ch.cybeno.immoapp.viewmodels.NotificationSettingsViewModel
import ch.cybeno.immoapp.viewmodels.NotificationSettingsViewModelCellData
import ch.cybeno.immoapp.viewmodels.NotificationSettingsViewModelListener
import com.google.android.material.switchmaterial.SwitchMaterial
import java.io.Serializable

class NotificationSettingsActivity : BaseActivity(), NotificationSettingsViewModelListener {

    /**
     * The view model and its push and subscription managers are built when the activity object is
     * created, so each new activity instance starts with its own view model state.
     */
    private val viewModel = NotificationSettingsViewModel(
        PushNotificationManager(
            FirebaseTopicMessagingClient(),
            PreferencesHelper.getInstance()
        ),
        SearchSubcriptionsManager.getInstance()
    )

    private lateinit var binding: ActivityNotificationSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setTitle(R.string.notification_settings_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The listener is set before viewModel.onCreate so that any data source change or error
        // the view model reports during onCreate already reaches this activity.
        viewModel.listener = this
        viewModel.onCreate()
    }

    override fun onDataSourceChanged() {
        // Every change rebuilds the screen from scratch, and clearing first keeps the old groups
        // from staying above the new ones.
        binding.notificationSettingsContent.removeAllViews()
        viewModel.dataSource.forEach { group ->
            val groupView = layoutInflater.inflate(R.layout.item_settings_group, null)
            groupView.findViewById<TextView>(R.id.settings_group_title).setText(group.headerKey)
            group.items.forEach { item ->
                val itemView = when (item) {
                    is NotificationSettingsViewModelCellData.SearchSubscriptionItem -> {
                        val view = layoutInflater.inflate(R.layout.item_settings_with_edit, null)
                        view.findViewById<TextView>(R.id.settings_item_title).setText(item.title)
                        // The subscription goes out as a Serializable extra, so the cast throws if
                        // its type does not implement Serializable. Request code 2000 is the one
                        // onActivityResult checks.
                        view.setOnClickListener {
                            val intent = Intent(it.context, AlertSettingsActivity::class.java)
                            intent.putExtra(
                                "EXTRA_SEARCH_SUBSCRIPTION_TO_EDIT",
                                item.searchSubscription as Serializable
                            )
                            startActivityForResult(intent, 2000)
                        }
                        view
                    }
                    is NotificationSettingsViewModelCellData.Marketing -> {
                        val view = layoutInflater.inflate(R.layout.item_settings_with_toggle, null)
                        view.findViewById<TextView>(R.id.settings_item_title)
                            .setText(item.titleKey)
                        view.findViewById<TextView>(R.id.settings_item_description)
                            .setText(item.descriptionKey)
                        // The switch state is set before the change listener is attached, so
                        // filling in the stored value does not call didToggleSwitch.
                        view.findViewById<SwitchMaterial>(R.id.settings_item_toggle).isChecked =
                            item.isEnabled
                        view.findViewById<SwitchMaterial>(R.id.settings_item_toggle)
                            .setOnCheckedChangeListener { _, isChecked ->
                                viewModel.didToggleSwitch(item, isChecked)
                            }
                        view
                    }
                }
                groupView.findViewById<ViewGroup>(R.id.settings_group_list)
                    .addView(itemView)
            }
            binding.notificationSettingsContent.addView(groupView)
        }
    }

    override fun showError(@StringRes messageKey: Int) {
        Toast.makeText(this, messageKey, Toast.LENGTH_SHORT).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed edits leave the view model untouched, and only RESULT_OK together
        // with code 2000 triggers didChangeAlertSettings.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            2000 -> {
                viewModel.didChangeAlertSettings()
            }
        }
    }
}
