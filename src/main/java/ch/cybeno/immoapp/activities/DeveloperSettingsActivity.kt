/*
 * Builds a developer settings screen that shows a list with two rows: the current environment, and
 * an ad-id picker seeded from the last stored ad id. The nested adapter chooses a layout from each
 * item's model type, then a view holder from that layout. The activity itself is the picker's
 * listener. When an id is chosen there, it opens DetailActivity showing just that one ad.
 */
package ch.cybeno.immoapp.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import ch.cybeno.framework.adapter.CybenoListAdapter
import ch.cybeno.framework.adapter.viewholders.CybenoViewHolderBase
import ch.cybeno.framework.adapter.viewholders.EmptyViewHolder
import ch.cybeno.framework.adapter.viewholders.EnvironmentSettingModel
import ch.cybeno.framework.adapter.viewholders.EnvironmentSettingViewHolder
import ch.cybeno.framework.adapter.viewholders.SelectSpecificAdId
import ch.cybeno.framework.adapter.viewholders.SelectSpecificAdIdViewHolder
import ch.cybeno.framework.adapter.viewholders.SelectSpecificAdIdViewHolderListener
import ch.cybeno.framework.helpers.EnvironmentHelper
import ch.cybeno.framework.helpers.PreferencesHelper
import ch.cybeno.immoapp.R
import ch.cybeno.immoapp.databinding.ActivityDeveloperSettingsBinding

class DeveloperSettingsActivity: AppCompatActivity(), SelectSpecificAdIdViewHolderListener {
    private lateinit var binding: ActivityDeveloperSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDeveloperSettingsBinding.inflate(this.layoutInflater)
        setContentView(binding.root)

        supportActionBar?.title = "Developer Settings"

        // The activity is passed as the listener, so a selection in the ad-id row comes back
        // through onSelectedAdId.
        binding.developerSettingsList.adapter = DeveloperSettingsAdapter(this).apply {
            // getEnvironment() is force-unwrapped, so a null environment crashes the screen here.
            // The stored ad id is read with 0 given as the default.
            val settingsModels = listOf(
                EnvironmentSettingModel(EnvironmentHelper.getEnvironment()!!),
                SelectSpecificAdId(PreferencesHelper.getInstance().getInt("PREFERENCES_LAST_SELECTED_AD_ID", 0))
            )

            this.submitList(settingsModels)
        }
    }

    class DeveloperSettingsAdapter(private val listener: SelectSpecificAdIdViewHolderListener): CybenoListAdapter<Any>() {
        /**
         * The layout depends only on the item's class. A position out of range gives null from
         * getOrNull, and null or any other class throws.
         */
        override fun layout(position: Int): Int {
            return when (currentList.getOrNull(position)) {
                is EnvironmentSettingModel ->
                    R.layout.holder_developer_environment
                is SelectSpecificAdId ->
                    R.layout.holder_developer_select_specific_ad
                else ->
                    throw Exception()
            }
        }

        /**
         * Each layout from layout() is mapped back to its holder, and any other id falls back to
         * EmptyViewHolder instead of throwing. Only the ad-id holder gets the listener.
         */
        override fun viewHolder(layout: Int, view: View): CybenoViewHolderBase<Any> {
            return when (layout) {
                R.layout.holder_developer_environment ->
                    EnvironmentSettingViewHolder(view)
                R.layout.holder_developer_select_specific_ad ->
                    SelectSpecificAdIdViewHolder(view, listener)
                else ->
                    EmptyViewHolder(view)
            }
        }
    }

    override fun onSelectedAdId(adId: Int) {
        // Detail pages take a list of ids plus a start index, so a single-element list with index
        // 0 opens exactly the chosen ad.
        val intent = Intent(this, DetailActivity::class.java).apply {
            this.putExtra("EXTRA_DETAIL_PAGE_INDEX", 0)
            this.putIntegerArrayListExtra("EXTRA_DETAIL_PAGE_IDS", arrayListOf(adId))
        }

        this.startActivity(intent)
    }
}
