/*
 * Developer screen listing three settings rows in one list: the current environment, an ad-id
 * picker seeded with the last stored id, and a Compose-rendered KmpIntegration row. Picking an ad
 * id opens DetailActivity on that single ad. The nested adapter maps each item to a layout id in
 * layout(), then maps that id to a holder in viewHolder(). The Compose row has no layout resource
 * and uses the sentinel -1, so onCreateViewHolder builds it directly.
 */
package ch.cybeno.immoapp.developer

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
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
import ch.cybeno.immoapp.activities.DetailActivity
import ch.cybeno.immoapp.databinding.ActivityDeveloperSettingsBinding
import ch.cybeno.immoapp.developer.holder.KmpIntegration
import ch.cybeno.immoapp.developer.holder.KmpIntegrationViewHolder

class DeveloperSettingsActivity : AppCompatActivity(), SelectSpecificAdIdViewHolderListener {

    private lateinit var binding: ActivityDeveloperSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeveloperSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.title = "Developer Settings"

        binding.developerSettingsList.adapter = DeveloperSettingsAdapter(
            listener = this,
        ).apply {
            submitList(
                listOf(
                    EnvironmentSettingModel(
                        currentEnvironment = EnvironmentHelper.getEnvironment()!!,
                    ),
                    SelectSpecificAdId(
                        lastSelectedAdId = PreferencesHelper.getInstance()
                            .getInt("PREFERENCES_LAST_SELECTED_AD_ID", 0),
                    ),
                    KmpIntegration,
                ),
            )
        }
    }

    override fun onSelectedAdId(adId: Int) {
        // The detail screen gets a one-element id list and starts at index 0, so the chosen ad is
        // the only page.
        Intent(this, DetailActivity::class.java).run {
            putExtra("EXTRA_DETAIL_PAGE_INDEX", 0)
            putIntegerArrayListExtra("EXTRA_DETAIL_PAGE_IDS", arrayListOf(adId))
            startActivity(this)
        }
    }

    class DeveloperSettingsAdapter(
        private val listener: SelectSpecificAdIdViewHolderListener,
    ) : CybenoListAdapter<Any>() {

        override fun layout(position: Int): Int {
            // getOrNull turns an out-of-range position into null, which, like any item type not
            // listed, reaches the throwing branch.
            return when (currentList.getOrNull(position)) {
                is EnvironmentSettingModel -> R.layout.holder_developer_environment
                is SelectSpecificAdId -> R.layout.holder_developer_select_specific_ad
                is KmpIntegration -> HOLDER_VIEW_COMPOSE
                else -> throw Exception()
            }
        }

        /**
         * Turns the id chosen by layout() into a holder; the unchecked casts let model-specific
         * holders serve a list of Any, and unknown ids fall back to EmptyViewHolder.
         */
        override fun viewHolder(layout: Int, view: View): CybenoViewHolderBase<Any> {
            return when (layout) {
                R.layout.holder_developer_environment ->
                    EnvironmentSettingViewHolder(view) as CybenoViewHolderBase<Any>
                R.layout.holder_developer_select_specific_ad ->
                    SelectSpecificAdIdViewHolder(view, listener) as CybenoViewHolderBase<Any>
                HOLDER_VIEW_COMPOSE ->
                    KmpIntegrationViewHolder(view as ComposeView) as CybenoViewHolderBase<Any>
                else ->
                    EmptyViewHolder<Any>(view)
            }
        }

        override fun onCreateViewHolder(
            viewGroup: ViewGroup,
            layout: Int,
        ): CybenoViewHolderBase<Any> {
            // The sentinel -1 is not a layout resource, so a ComposeView is built in code rather
            // than inflated; all other ids go to the base class.
            return if (layout == HOLDER_VIEW_COMPOSE) {
                val view = ComposeView(viewGroup.context)
                KmpIntegrationViewHolder(view) as CybenoViewHolderBase<Any>
            } else {
                super.onCreateViewHolder(viewGroup, layout)
            }
        }

        companion object {
            /**
             * Android resource ids are positive, so -1 cannot clash with any R.layout value.
             */
            const val HOLDER_VIEW_COMPOSE = -1
        }
    }
}
