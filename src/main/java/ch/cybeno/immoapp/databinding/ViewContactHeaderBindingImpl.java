/*
 * Concrete binding that copies a HeaderDataViewState into the header views. Construction gathers
 * six view slots, marks the binding dirty and schedules a refresh. setHeaderDataViewState stores
 * the new state, sets a dirty bit and schedules another refresh. executeBindings reads title,
 * price, price type, image URL and placeholder from the state, passes setVisibleOrGone whether the
 * price type is non-null, and hands the URL and placeholder to loadThumbnail.
 */
package ch.cybeno.immoapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ch.cybeno.immoapp.R;

public class ViewContactHeaderBindingImpl extends ViewContactHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the thumbnail container is found by id, in slot 5. Slots 0 to 4 (root, image,
        // title, price and month) are located by their binding tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contact_header_thumbnail, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewContactHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, one for each view listed in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewContactHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: month from slot 4, price
        // from 3, container from 5, image from 1 and title from 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that were used to find the tagged views. The container was found by id,
        // so its tag is left unchanged.
        this.contactHeaderMonth.setTag(null);
        this.contactHeaderPrice.setTag(null);
        this.contactHeaderThumbnailImage.setTag(null);
        this.contactHeaderTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass; with no state set yet, every text becomes null and the month
        // view's visibility flag is false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2. Together with the state bit 0x1, this forms the
                // 0x3 mask that executeBindings checks before touching any view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, including the all-ones initial value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2 is accepted, and it is cast to HeaderDataViewState. A value of another
     * type throws, while null is allowed and clears the header; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setHeaderDataViewState((ch.cybeno.immoapp.ui.contactadvertiser.entity.HeaderDataViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeaderDataViewState(@Nullable ch.cybeno.immoapp.ui.contactadvertiser.entity.HeaderDataViewState HeaderDataViewState) {
        // Stores the state first, then sets bit 0x1 under the lock, notifies observers of property
        // 2 and requests a rebind, so the views pick up the new state on the next pass.
        this.mHeaderDataViewState = HeaderDataViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a state set during the update triggers
     * another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headerDataViewStatePriceType = null;
        int headerDataViewStateImagePlaceholder = 0;
        ch.cybeno.immoapp.ui.contactadvertiser.entity.HeaderDataViewState headerDataViewState = mHeaderDataViewState;
        java.lang.String headerDataViewStatePrice = null;
        boolean headerDataViewStatePriceTypeJavaLangObjectNull = false;
        java.lang.String headerDataViewStateImageUrl = null;
        java.lang.String headerDataViewStateTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state every local keeps its default: null strings, placeholder 0 and
                // a false price-type check.
                if (headerDataViewState != null) {
                    // read headerDataViewState.price
                    headerDataViewStatePrice = headerDataViewState.getPrice();
                    // read headerDataViewState.imageUrl
                    headerDataViewStateImageUrl = headerDataViewState.getImageUrl();
                    // read headerDataViewState.priceType
                    headerDataViewStatePriceType = headerDataViewState.getPriceType();
                    // read headerDataViewState.title
                    headerDataViewStateTitle = headerDataViewState.getTitle();
                    // read headerDataViewState.imagePlaceholder
                    headerDataViewStateImagePlaceholder = headerDataViewState.getImagePlaceholder();
                }


                // read headerDataViewState.priceType != null
                headerDataViewStatePriceTypeJavaLangObjectNull = (headerDataViewStatePriceType) != (null);
        }
        // Example: a state with a null price type and a price set passes false to setVisibleOrGone
        // for the month view and sets its text to null, while the price and title still receive
        // their values.
        if ((dirtyFlags & 0x3L) != 0) {

            ch.cybeno.immoapp.ui.extension.BindingAdaptersKt.setVisibleOrGone(this.contactHeaderMonth, headerDataViewStatePriceTypeJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactHeaderMonth, headerDataViewStatePriceType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactHeaderPrice, headerDataViewStatePrice);
            // loadThumbnail always receives a placeholder, which is 0 when the state is null,
            // alongside a URL that may be null.
            ch.cybeno.immoapp.ui.extension.BindingAdaptersKt.loadThumbnail(this.contactHeaderThumbnailImage, headerDataViewStateImageUrl, headerDataViewStateImagePlaceholder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactHeaderTitle, headerDataViewStateTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
