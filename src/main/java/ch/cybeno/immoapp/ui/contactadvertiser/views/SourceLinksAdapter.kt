/*
 * Shows a list of source links as rows: rows with a URL are tinted green, show an icon and are
 * clickable, while rows without one keep their default look. The adapter gives every row the same
 * view holder type and passes it the click callback. Each holder records its title colors and icon
 * visibility once, when it is created. A recycled row bound to a link with no URL is reset to
 * those recorded values.
 */
package ch.cybeno.immoapp.ui.contactadvertiser.views

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import ch.cybeno.framework.adapter.CybenoListAdapter
import ch.cybeno.framework.adapter.viewholders.CybenoViewHolderBase
import ch.cybeno.immoapp.R
import ch.cybeno.immoapp.data.contactadvertiser.source.remote.model.SourceLink

class SourceLinksAdapter(private val onSourceClicked: (SourceLink) -> Unit) : CybenoListAdapter<SourceLink>() {

    override fun viewHolder(layout: Int, view: View): CybenoViewHolderBase<SourceLink>
            = SourceLinkViewHolder(view, onSourceClicked)

    override fun layout(position: Int) = R.layout.item_source_link

    private class SourceLinkViewHolder(view: View, val onSourceClicked: (SourceLink) -> Unit) : CybenoViewHolderBase<SourceLink>(view) {

        /**
         * These are read before any binding has changed the view, so the else branch can undo an
         * earlier URL styling.
         */
        private val defaultTitleColors = view.findViewById<TextView>(R.id.source_link_title).textColors
        private val defaultIconVisibility = view.findViewById<View>(R.id.source_link_icon).visibility

        override fun bindData(data: SourceLink) = with(view()) {
            findViewById<TextView>(R.id.source_link_title).apply {
                text = data.title
                if (data.url != null) {
                    setTextColor(ContextCompat.getColor(this@SourceLinkViewHolder.context(), R.color.dark_green_100))
                    this@with.findViewById<View>(R.id.source_link_icon).visibility = View.VISIBLE
                    this@with.setOnClickListener {
                        onSourceClicked(data)
                    }
                } else {
                    setTextColor(defaultTitleColors)
                    this@with.findViewById<View>(R.id.source_link_icon).visibility = defaultIconVisibility
                    // Removing the listener stops a recycled row from still calling back with the
                    // link it showed before.
                    this@with.setOnClickListener(null)
                }
            }
            // Returns Unit so that the expression body does not return the TextView from apply.
            Unit
        }
    }
}
