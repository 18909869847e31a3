/*
 * Generic RecyclerView adapter in which subclasses pick a layout resource for each position, used
 * directly as the view type, and build a holder for it; the adapter inflates that layout, creates
 * the holder and binds the item taken from the current list.
 */
package ch.cybeno.framework.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ch.cybeno.framework.adapter.viewholders.CybenoViewHolderBase

abstract class CybenoListAdapter<T>(
    differ: DiffUtil.ItemCallback<T> = DefaultItemCallback()
) : ListAdapter<T, CybenoViewHolderBase<T>>(differ) {

    abstract fun layout(position: Int): Int

    abstract fun viewHolder(layout: Int, view: View): CybenoViewHolderBase<T>

    override fun onCreateViewHolder(viewGroup: ViewGroup, layout: Int): CybenoViewHolderBase<T> {
        val inflate = LayoutInflater.from(viewGroup.context)
            .inflate(layout, viewGroup, false)
        return viewHolder(layout, inflate)
    }

    override fun onBindViewHolder(holder: CybenoViewHolderBase<T>, position: Int) {
        // An out-of-range position yields null and skips binding, leaving whatever the holder last
        // showed.
        val data = objectFromPosition(position) ?: return
        holder.bindData(data)
    }

    override fun getItemViewType(position: Int): Int = layout(position)

    protected fun objectFromPosition(position: Int): T? = currentList.getOrNull(position)


    private class DefaultItemCallback<T> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = oldItem == newItem

        // Always false, so equal items still rebind each time a list is submitted.
        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = false

    }
}
