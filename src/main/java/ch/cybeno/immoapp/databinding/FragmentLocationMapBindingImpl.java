/*
 * Implements the location map binding by tracking which of its six variables changed in a bit
 * mask. When the library runs executeBindings, only those changes are pushed into the views. Each
 * setter stores its value, sets its bit under the object's lock, notifies observers with the
 * variable's id and requests a rebind. executeBindings then snapshots and clears the mask under
 * the same lock and updates only the views whose bits are set. Bit 0x40 marks a full invalidation,
 * which refreshes every view. Click listeners pass through small reusable wrappers that are
 * created on first use and cleared to null when the variable is null.
 */
package ch.cybeno.immoapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ch.cybeno.immoapp.R;

public class FragmentLocationMapBindingImpl extends FragmentLocationMapBinding {

  /**
   * There are no included layouts, so view lookup needs only the id table below.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views without binding expressions are found by id and put at fixed slots of the bindings
    // array: the map view at 5, the navigation arrow at 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mapView, 5);
    sViewsWithIds.put(R.id.navigation_arrow, 6);
  }

  @NonNull
  private final ConstraintLayout rootLayout;
  /**
   * These wrappers are kept across rebinds, so a new listener value reuses the same object instead
   * of allocating a new one each pass.
   */
  private OnClickListenerImpl onContactAdvertiserClickListener;
  private OnClickListenerImpl1 onAddressDirectionClickListener;

  public FragmentLocationMapBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills an array of 7 slots, one per view the constructor reads, with index 0 as
    // the root layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentLocationMapBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable local fields are registered, which matches onFieldChange always returning
    // false. Slots 1 to 4 hold the views that have expressions.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.Button) bindings[1]
        , (org.osmdroid.views.MapView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[3]
        );
    // Tags on the bound views are cleared after lookup. mapView and navigationArrow were found by
    // id and keep their tags.
    this.address.setTag(null);
    this.addressBlock.setTag(null);
    this.contactFormButton.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.street.setTag(null);
    // setRootTag ties the root view to this binding. invalidateAll then schedules the first pass,
    // which applies all six variables even if none was set.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, since 0x40 alone makes every mask in executeBindings match. It
        // also overwrites the all-ones starting value of mDirtyFlags.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including 0x40 from invalidateAll, means executeBindings still has work to
        // do.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Routes a variable by numeric id to its typed setter; an unknown id returns false and changes
    // nothing. The Boolean casts unbox, so a null value for id 3 or 4 throws a
    // NullPointerException.
    boolean variableSet = true;
    if (7 == variableId) {
      setOnContactAdvertiserClick((android.view.View.OnClickListener) variable);
    }
    else if (3 == variableId) {
      setIsAddressDirectionVisible((Boolean) variable);
    }
    else if (4 == variableId) {
      setIsAdvertiserContactEnabled((Boolean) variable);
    }
    else if (1 == variableId) {
      setAddress((java.lang.String) variable);
    }
    else if (6 == variableId) {
      setOnAddressDirectionClick((android.view.View.OnClickListener) variable);
    }
    else if (8 == variableId) {
      setStreet((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setOnContactAdvertiserClick(@Nullable android.view.View.OnClickListener OnContactAdvertiserClick) {
    this.mOnContactAdvertiserClick = OnContactAdvertiserClick;
    synchronized(this) {
      // Bit 0x1 makes the next pass reapply only the contact button's listener.
      mDirtyFlags |= 0x1L;
    }
    // Notifies with the same id that setVariable uses for this variable, then schedules a rebind
    // instead of touching the view now.
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  public void setIsAddressDirectionVisible(boolean IsAddressDirectionVisible) {
    this.mIsAddressDirectionVisible = IsAddressDirectionVisible;
    synchronized(this) {
      // Bit 0x2 drives only the address block's visibility.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  public void setIsAdvertiserContactEnabled(boolean IsAdvertiserContactEnabled) {
    this.mIsAdvertiserContactEnabled = IsAdvertiserContactEnabled;
    synchronized(this) {
      // Bit 0x4 drives only the contact button's visibility.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  public void setAddress(@Nullable java.lang.String Address) {
    this.mAddress = Address;
    synchronized(this) {
      // Bit 0x8 refreshes only the address text.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  public void setOnAddressDirectionClick(@Nullable android.view.View.OnClickListener OnAddressDirectionClick) {
    this.mOnAddressDirectionClick = OnAddressDirectionClick;
    synchronized(this) {
      // Bit 0x10 refreshes only the address block's click listener.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  public void setStreet(@Nullable java.lang.String Street) {
    this.mStreet = Street;
    synchronized(this) {
      // Bit 0x20 refreshes only the street text.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is no field change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is read and cleared in one locked step. A setter running during the pass
      // therefore sets a fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Variables are copied to locals so the whole pass works from one consistent set of values.
    android.view.View.OnClickListener onContactAdvertiserClick = mOnContactAdvertiserClick;
    boolean isAddressDirectionVisible = mIsAddressDirectionVisible;
    boolean isAdvertiserContactEnabled = mIsAdvertiserContactEnabled;
    java.lang.String address = mAddress;
    android.view.View.OnClickListener onAddressDirectionClick = mOnAddressDirectionClick;
    java.lang.String street = mStreet;
    OnClickListenerImpl onContactAdvertiserClickOnClick = null;
    OnClickListenerImpl1 onAddressDirectionClickOnClick = null;

    // Each mask joins a variable's bit with 0x40 (for example 0x41 = 0x1 | 0x40), so a block runs
    // when that variable changed or after invalidateAll.
    if ((dirtyFlags & 0x41L) != 0) {
      // read onContactAdvertiserClick != null
      boolean onContactAdvertiserClickJavaLangObjectNull = (onContactAdvertiserClick) != (null);

      if (onContactAdvertiserClickJavaLangObjectNull) {
        // A null listener skips this branch, leaving the local null, so the button's listener is
        // cleared further down.
        if(onContactAdvertiserClickListener == null) {
          onContactAdvertiserClickListener = new OnClickListenerImpl();
        }
        // For a non-null value setValue returns the wrapper itself, so the view keeps the same
        // wrapper, which forwards to the current listener.
        onContactAdvertiserClickOnClick = onContactAdvertiserClickListener.setValue(onContactAdvertiserClick);
      }
    }
    // Same pattern for the address block's listener, with mask 0x50 = 0x10 | 0x40.
    if ((dirtyFlags & 0x50L) != 0) {
      // read onAddressDirectionClick != null
      boolean onAddressDirectionClickJavaLangObjectNull = (onAddressDirectionClick) != (null);

      if (onAddressDirectionClickJavaLangObjectNull) {
        if(onAddressDirectionClickListener == null) {
          onAddressDirectionClickListener = new OnClickListenerImpl1();
        }
        onAddressDirectionClickOnClick = onAddressDirectionClickListener.setValue(onAddressDirectionClick);
      }
    }
    if ((dirtyFlags & 0x48L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, address);
    }
    // The visibility flag is handed to setVisibleOrGone together with the address block; 0x42 =
    // 0x2 | 0x40.
    if ((dirtyFlags & 0x42L) != 0) {
      // read BindingAdaptersKt.setVisibleOrGone(addressBlock, isAddressDirectionVisible)
      ch.cybeno.immoapp.ui.extension.BindingAdaptersKt.setVisibleOrGone(this.addressBlock, isAddressDirectionVisible);
    }
    if ((dirtyFlags & 0x50L) != 0) {
      // Listener and visibility of addressBlock use separate masks, so changing one does not
      // reapply the other.
      this.addressBlock.setOnClickListener(onAddressDirectionClickOnClick);
    }
    if ((dirtyFlags & 0x44L) != 0) {
      // read BindingAdaptersKt.setVisibleOrGone(contactFormButton, isAdvertiserContactEnabled)
      ch.cybeno.immoapp.ui.extension.BindingAdaptersKt.setVisibleOrGone(this.contactFormButton, isAdvertiserContactEnabled);
    }
    if ((dirtyFlags & 0x41L) != 0) {
      this.contactFormButton.setOnClickListener(onContactAdvertiserClickOnClick);
    }
    // 0x60 = street bit 0x20 | 0x40.
    if ((dirtyFlags & 0x60L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.street, street);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener value;
    /**
     * Returns null for a null value, so the result can go straight to setOnClickListener to clear
     * it.
     */
    public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards to the listener stored by the latest setValue. The wrapper is installed on a view
      // only while that value is non-null.
      this.value.onClick(arg0);
    }
  }
  /**
   * The same forwarding wrapper, kept as a separate class for the address block's listener.
   */
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener value;
    public OnClickListenerImpl1 setValue(android.view.View.OnClickListener value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onContactAdvertiserClick
      flag 1 (0x2L): isAddressDirectionVisible
      flag 2 (0x4L): isAdvertiserContactEnabled
      flag 3 (0x8L): address
      flag 4 (0x10L): onAddressDirectionClick
      flag 5 (0x20L): street
    flag mapping end*/
}
