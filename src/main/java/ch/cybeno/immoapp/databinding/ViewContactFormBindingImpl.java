/*
 * Concrete binding for the contact form that turns the isLoading flag into view state. The
 * constructor collects the layout's views into a 27-slot array, hands them to the base class and
 * schedules a first refresh. setIsLoading and invalidateAll set bits in mDirtyFlags while holding
 * the object lock, then ask for a rebind. executeBindings later takes and clears those bits. If
 * either low bit was set, it applies the flag to the submit button's enabled state and text and to
 * the progress indicator's visibility.
 */
package ch.cybeno.immoapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ch.cybeno.immoapp.R;

public class ViewContactFormBindingImpl extends ViewContactFormBinding {

    /**
     * No included layouts are registered, so the newsletter view is treated as a plain slot and
     * wrapped by hand in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0, 1 and 2 (root, button and
        // progress indicator) are not listed here because mapBindings locates those views by their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contact_form_newsletter, 3);
        sViewsWithIds.put(R.id.contact_form_title, 4);
        sViewsWithIds.put(R.id.nameGuideline, 5);
        sViewsWithIds.put(R.id.contact_form_first_name_layout, 6);
        sViewsWithIds.put(R.id.contact_form_first_name_value, 7);
        sViewsWithIds.put(R.id.contact_form_last_name_layout, 8);
        sViewsWithIds.put(R.id.contact_form_last_name_value, 9);
        sViewsWithIds.put(R.id.contact_form_email_layout, 10);
        sViewsWithIds.put(R.id.contact_form_email_value, 11);
        sViewsWithIds.put(R.id.contact_form_phone_layout, 12);
        sViewsWithIds.put(R.id.contact_form_phone_value, 13);
        sViewsWithIds.put(R.id.extendedFormGroup, 14);
        sViewsWithIds.put(R.id.streetGuideline, 15);
        sViewsWithIds.put(R.id.contact_form_street_layout, 16);
        sViewsWithIds.put(R.id.contact_form_street_value, 17);
        sViewsWithIds.put(R.id.contact_form_number_layout, 18);
        sViewsWithIds.put(R.id.contact_form_number_value, 19);
        sViewsWithIds.put(R.id.locationGuideline, 20);
        sViewsWithIds.put(R.id.contact_form_zip_layout, 21);
        sViewsWithIds.put(R.id.contact_form_zip_value, 22);
        sViewsWithIds.put(R.id.contact_form_city_layout, 23);
        sViewsWithIds.put(R.id.contact_form_city_value, 24);
        sViewsWithIds.put(R.id.contact_form_message_layout, 25);
        sViewsWithIds.put(R.id.contact_form_message_value, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The count 27 is the highest slot used, 26, plus one, so every slot from 0 to 26 has a place
     * in the array.
     */
    public ViewContactFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ViewContactFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from a fixed slot, so these indices must agree with sViewsWithIds
        // and the layout's tags. Zero local fields are passed because no observable objects are
        // tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputEditText) bindings[26]
            , (bindings[3] != null) ? ch.cybeno.immoapp.databinding.ViewContactNewsletterBinding.bind((android.view.View) bindings[3]) : null
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            );
        // Clears the tags that were used to locate these three views, now that the references are
        // stored.
        this.contactFormButton.setTag(null);
        this.contactFormLoading.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that a later lookup on the same root view can return
        // this instance.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones and replaces it with
        // 0x2. The scheduled first pass then shows the non-loading state, because isLoading starts
        // false.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 rather than OR-ing. Both this bit and the isLoading bit 0x1
     * fall inside the 0x3 mask that executeBindings tests, so either one causes a full refresh of
     * the three views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any bit is set. This includes the all-ones value the field
     * holds before invalidateAll runs in the constructor.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 5, which this binding routes to setIsLoading; any other id returns
     * false and changes nothing. For id 5, a non-Boolean value fails the cast and a null one fails
     * unboxing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setIsLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value before setting bit 0x1, then notifies observers of property 5 and asks for
     * a rebind. The views change only when executeBindings runs later.
     */
    @Override
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags inside the lock. A change that arrives while the views are being
     * updated therefore sets fresh bits and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are only used when no bit in the 0x3 mask is set, and in that case the
        // views are left untouched.
        int isLoadingViewVISIBLEViewINVISIBLE = 0;
        boolean isLoadingBooleanFalseIsLoading = false;
        // Read outside the lock, so the pass uses whatever value setIsLoading stored most
        // recently.
        boolean isLoading = mIsLoading;
        java.lang.String stringValueContactFormButtonAndroidStringContactFormCta = null;

        // Example: with flags 0x1 and isLoading true, the indicator becomes VISIBLE, enabled
        // becomes false and the text becomes the string resource named empty. With isLoading
        // false, the result is INVISIBLE, true and contact_form_cta.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if(isLoading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read isLoading ? View.VISIBLE : View.INVISIBLE
                isLoadingViewVISIBLEViewINVISIBLE = (isLoading) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                // read !isLoading
                isLoadingBooleanFalseIsLoading = !isLoading;
            if ((dirtyFlags & 0x3L) != 0) {
                if(isLoading) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read isLoading ? @string/empty : @string/contact_form_cta
                stringValueContactFormButtonAndroidStringContactFormCta = ((isLoading) ? (contactFormButton.getResources().getString(R.string.empty)) : (contactFormButton.getResources().getString(R.string.contact_form_cta)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // While loading, the button is disabled, so it ignores taps until isLoading is set
            // back to false.
            this.contactFormButton.setEnabled(isLoadingBooleanFalseIsLoading);
            // The text was resolved from the button's own resources above, so it follows the
            // resources of the button's current context.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactFormButton, stringValueContactFormButtonAndroidStringContactFormCta);
            // INVISIBLE, unlike GONE, keeps the indicator's space in the layout, so views
            // constrained to it keep their positions when loading toggles.
            this.contactFormLoading.setVisibility(isLoadingViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
