/*
 * Base view holder that exposes its item view and context to subclasses and requires them to bind
 * one item of type T.
 */
package ch.cybeno.framework.adapter.viewholders

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class CybenoViewHolderBase<T>(
    private val view: View
) : RecyclerView.ViewHolder(view) {

    protected fun view(): View {
        return view
    }

    protected fun context(): Context {
        return view.context
    }

    abstract fun bindData(data: T)
}
