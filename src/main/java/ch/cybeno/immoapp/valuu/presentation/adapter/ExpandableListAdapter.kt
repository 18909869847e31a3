/*
 * Shows a RecyclerView list of header rows that open in place to reveal their child rows. The
 * adapter edits models directly. Tapping a collapsed header first collapses everything, then
 * inserts that header's childList right after it and marks it expanded. Tapping an expanded header
 * removes all child rows, so at most one header is open at a time. Every change redraws the whole
 * list, and headers without children get no icon and no tap action.
 */
package ch.cybeno.immoapp.valuu.presentation.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import ch.cybeno.immoapp.R
import ch.cybeno.immoapp.valuu.presentation.adapter.ExpandableModel.Type.CHILD
import ch.cybeno.immoapp.valuu.presentation.adapter.ExpandableModel.Type.PARENT

/**
 * Adapter with Header row which expands on tap and hides on tap again.
 */
class ExpandableListAdapter(
    var models: MutableList<ExpandableModel>,
    val listener: ExpandableListListener? = null
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * The view type is the model's type field, taken from getItemViewType. Any type other than
     * PARENT gets the child layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder: ViewHolder

        viewHolder = when (viewType) {
            PARENT -> {
                val view = inflater.inflate(R.layout.item_expandable_header, parent, false)
                HeaderViewHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.item_expandable_cell_row, parent, false)
                ChildViewHolder(view)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = models[position]
        when (model.type) {
            PARENT -> {
                val headerViewHolder = holder as HeaderViewHolder
                // title is a string resource id, and value is formatted into the percentage
                // string.
                headerViewHolder.title.setText(model.title)
                headerViewHolder.value.setText(
                    holder.itemView.context.getString(
                        R.string.valuu_offerPercentage,
                        model.value
                    )
                )

                // A header with no children hides its icon and clears any click listener left over
                // from a recycled view. It also moves the guideline to the end (100 %).
                if (model.childList.isEmpty()) {
                    headerViewHolder.icon.visibility = View.GONE
                    holder.itemView.setOnClickListener(null)
                    headerViewHolder.guideline.setGuidelinePercent(1.0f)
                } else {
                    headerViewHolder.icon.visibility = View.VISIBLE
                    // Restores the layout's own guideline position, which an earlier childless
                    // header bound to this view may have moved.
                    headerViewHolder.guideline.setGuidelinePercent(headerViewHolder.defaultGuidePercent)
                    // Expanded headers get the black_6 background, an icon turned to -90 degrees
                    // and a bold title. Collapsed headers get black_8, 90 degrees and normal text.
                    if (model.isExpanded) {
                        holder.itemView.setBackgroundColor(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.black_6
                            )
                        )
                        headerViewHolder.icon.rotation = -90f
                        headerViewHolder.title.setTypeface(null, Typeface.BOLD)
                    } else {
                        holder.itemView.setBackgroundColor(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.black_8
                            )
                        )
                        headerViewHolder.icon.rotation = 90f
                        headerViewHolder.title.setTypeface(null, Typeface.NORMAL)
                    }

                    holder.itemView.setOnClickListener {
                        // The expanded state is read from models at tap time. The captured
                        // position stays valid because every change calls notifyDataSetChanged,
                        // which rebinds all rows.
                        if (models[position].isExpanded) {
                            collapseRows()
                            listener?.onCollapse()
                        } else {
                            // Expands by title, so the header is found again after collapseRows
                            // has removed child rows and shifted the indices.
                            expandRow(model.title)
                            listener?.onExpand()
                        }
                    }
                }
            }

            CHILD -> {
                val childViewHolder = holder as ChildViewHolder

                childViewHolder.title.setText(model.title)
                // The icon is cleared when null so that a recycled view does not keep the previous
                // row's image.
                if (model.icon != null) {
                    childViewHolder.icon.setImageResource(model.icon)
                } else {
                    childViewHolder.icon.setImageDrawable(null)
                }
                childViewHolder.value.setText(
                    holder.itemView.context.getString(
                        R.string.valuu_offerPercentage,
                        model.value
                    )
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return models.size
    }

    override fun getItemViewType(position: Int): Int {
        return models[position].type
    }

    /**
     * For example, with models [A, B, C], tapping B when it has two children gives [A, B, b1, b2,
     * C]. If no model has the title, all rows stay collapsed.
     */
    private fun expandRow(parentTitle: Int?) {
        collapseRows()
        val result = models.withIndex().firstOrNull {
            parentTitle != null && it.value.title == parentTitle
        } ?: return

        // Children are inserted at increasing indices right after the parent, so they keep their
        // childList order.
        var parentIndex = result.index
        val parent = result.value
        val actualChildList = parent.childList

        if (parent.type == PARENT) {
            parent.isExpanded = true
            for (child in actualChildList) {
                models.add(++parentIndex, child)
            }
            notifyDataSetChanged()
        }
    }

    private fun collapseRows() {
        // Clears every expanded flag and removes every CHILD row, wherever it sits in the list.
        val expandedParent = models.filter { it.isExpanded }

        for (parent in expandedParent) {
            parent.isExpanded = false
        }

        val childItems = models.filter { it.type == CHILD }

        for (child in childItems) {
            // ExpandableModel does not override equals, so remove deletes this exact object.
            models.remove(child)
        }

        notifyDataSetChanged()
    }

    class ChildViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {
        internal val title: TextView = view.findViewById(R.id.cell_row_title)
        internal val value: TextView = view.findViewById(R.id.cell_row_value)
        internal val icon: ImageView = view.findViewById(R.id.cell_row_icon)
    }

    class HeaderViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {
        internal val title: TextView = view.findViewById(R.id.header_title)
        internal val value: TextView = view.findViewById(R.id.header_value)
        internal val icon: ImageView = view.findViewById(R.id.header_expansion_icon)
        internal val guideline: Guideline = view.findViewById(R.id.guideline)
        /**
         * Read once at construction, before any binding can change the guideline, so it keeps the
         * layout's original percentage.
         */
        internal val defaultGuidePercent: Float =
            (guideline.layoutParams as ConstraintLayout.LayoutParams).guidePercent
    }


}
