/*
 * View holder that ignores bound data, leaving its inflated layout as is.
 */
package ch.cybeno.framework.adapter.viewholders

import android.view.View

class EmptyViewHolder<T>(view: View) : CybenoViewHolderBase<T>(view) {
    override fun bindData(data: T) {}
}
