/*
 * Holder contract: expose the row view and fill it from a model and position.
 */
package ch.cybeno.common.hf.models.interfaces;

import android.view.View;

import ch.cybeno.common.hf.models.abstracts.AbsModel;

public interface IViewHolder<M extends AbsModel> {
    public View getBind();
        public void setData(M m, int position);
}
