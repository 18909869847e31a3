/*
 * View holder for an empty-list screen: a subclass converts the bound item into a model of string
 * and drawable resources, which fills the header, body, icon and action button, and a button press
 * hands the original item back to the listener.
 */
package ch.cybeno.framework.adapter.viewholders

import android.view.View
import androidx.annotation.StringRes
import ch.cybeno.framework.databinding.ItemEmptyListScreenBinding

abstract class CybenoEmptyListViewHolder(
    view: View,
    private val listener: Listener
) : CybenoViewHolderBase<Any>(view) {
    val binding = ItemEmptyListScreenBinding.bind(view)

    class CybenoEmptyListModel(
            @StringRes val headerText: Int, @StringRes val bodyText: Int, @StringRes val actionButtonText: Int,
            val drawable: Int, val customBodyText : String? = null
    )

    interface Listener {
        fun didPressEmptyListActionButton(model: Any)
    }

    override fun bindData(data: Any) {
        val emptyListModel = getModel(data)

        binding.tvEmptyListHeader.setText(emptyListModel.headerText)
        binding.tvEmptyListBody.setText(emptyListModel.bodyText)
        // Custom text is appended after a blank line, so it must follow the setText call above or
        // it would be overwritten.
        emptyListModel.customBodyText?.let{
            binding.tvEmptyListBody.append("\n\n" + it)
        }
        binding.ivEmptyListIcon.setImageResource(emptyListModel.drawable)
        binding.btnEmptyListAction.setText(emptyListModel.actionButtonText)
        binding.btnEmptyListAction.setOnClickListener { listener.didPressEmptyListActionButton(data) }
    }

    protected abstract fun getModel(data: Any): CybenoEmptyListModel

}
