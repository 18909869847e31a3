/*
 * Binds one settings row: a fixed "Environment" title and the name of the model's current
 * environment.
 */
package ch.cybeno.framework.adapter.viewholders

import android.view.View
import android.widget.TextView
import ch.cybeno.framework.R
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Shows the environment the app talks to.
 */
class EnvironmentSettingViewHolder(view: View) : CybenoViewHolderBase<Any>(view) {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface EnvironmentSettingViewHolderEntryPoint

    /**
     * The data must be an EnvironmentSettingModel or the cast throws ClassCastException; a layout
     * without a title or value view simply skips that text.
     */
    override fun bindData(data: Any) {
        val model = data as EnvironmentSettingModel
        view().findViewById<TextView>(R.id.title)?.text = "Environment"
        view().findViewById<TextView>(R.id.value)?.text = model.currentEnvironment.name
    }
}
