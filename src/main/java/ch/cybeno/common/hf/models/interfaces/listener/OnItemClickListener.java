package ch.cybeno.common.hf.models.interfaces.listener;

import android.view.View;
import android.view.ViewGroup;

/**
 * Listener interface for clicks on items in a recyclerview.  The
 * parent, position, and item are provided to facilitate
 * <i>detailed and specific callbacks</i> to whichever activity
 * or fragment is listening.
 */
public interface OnItemClickListener {

    /**
     * Callback signaling that an item has been clicked, providing all the information
     * about the click which kicked of the callback.
     *
     * @param parent   {@link ViewGroup} where the
     *                 click took place.
     * @param v        {@link View} where the click took place.
     * @param id       {@link Object} providing the unique identifier of the
     *                 object click.
     * @param position {@link Integer} providing the index within a collection
     *                 of the object which was clicked.
     * @param data     {@link Object} data at the index of the object clicked.
     */
    void onItemClicked(ViewGroup parent, View v, Object id, int position, Object data);
}
