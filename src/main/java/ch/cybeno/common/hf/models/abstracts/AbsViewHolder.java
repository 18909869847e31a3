/*
 * Base RecyclerView holder for models extending AbsModel; it keeps the row view it was built with
 * and returns it from getBind, leaving setData to subclasses.
 */
package ch.cybeno.common.hf.models.abstracts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ch.cybeno.common.hf.models.interfaces.IViewHolder;

public abstract class AbsViewHolder<M extends AbsModel> extends RecyclerView.ViewHolder implements IViewHolder<M> {

    View itemView;
    public AbsViewHolder(final View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    @Override
    public View getBind() {
        return itemView;
    }
}
