/*
 * Declares the typed view fields and the bindable variables for the location map screen. The views
 * are an address block with street and address text, a navigation arrow, a map view and a contact
 * button. The variables are two click listeners, two visibility flags and two strings. They are
 * set through abstract setters whose implementation records the change and schedules a rebind,
 * while the getters here just return the last value stored. Instances come from the static inflate
 * or bind methods, which go through the data binding library with the fragment_location_map
 * layout. The overloads taking a component are deprecated; the others pass the default component.
 */
package ch.cybeno.immoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.cybeno.immoapp.R;

import org.osmdroid.views.MapView;

public abstract class FragmentLocationMapBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final ConstraintLayout addressBlock;

  @NonNull
  public final Button contactFormButton;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView navigationArrow;

  @NonNull
  public final TextView street;

  /**
   * Bindable state is protected so the implementing subclass can write it in its setters and read
   * it when it applies bindings.
   */
  @Bindable
  protected View.OnClickListener mOnContactAdvertiserClick;

  @Bindable
  protected boolean mIsAddressDirectionVisible;

  @Bindable
  protected boolean mIsAdvertiserContactEnabled;

  @Bindable
  protected String mAddress;

  @Bindable
  protected View.OnClickListener mOnAddressDirectionClick;

  @Bindable
  protected String mStreet;

  /**
   * Called only by a subclass, with the views already resolved from the layout. _localFieldCount
   * is the number of observable fields that subclass tracks.
   */
  protected FragmentLocationMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, ConstraintLayout addressBlock, Button contactFormButton, MapView mapView,
      ImageView navigationArrow, TextView street) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.addressBlock = addressBlock;
    this.contactFormButton = contactFormButton;
    this.mapView = mapView;
    this.navigationArrow = navigationArrow;
    this.street = street;
  }

  /**
   * Setters are abstract so that storing a value can also mark it for the next binding pass. The
   * getters below read the stored value back without side effects.
   */
  public abstract void setOnContactAdvertiserClick(@Nullable View.OnClickListener OnContactAdvertiserClick);

  @Nullable
  public View.OnClickListener getOnContactAdvertiserClick() {
    return mOnContactAdvertiserClick;
  }

  /**
   * The two boolean flags are false until set, as with any Java field.
   */
  public abstract void setIsAddressDirectionVisible(boolean IsAddressDirectionVisible);

  public boolean getIsAddressDirectionVisible() {
    return mIsAddressDirectionVisible;
  }

  public abstract void setIsAdvertiserContactEnabled(boolean IsAdvertiserContactEnabled);

  public boolean getIsAdvertiserContactEnabled() {
    return mIsAdvertiserContactEnabled;
  }

  public abstract void setAddress(@Nullable String Address);

  @Nullable
  public String getAddress() {
    return mAddress;
  }

  public abstract void setOnAddressDirectionClick(@Nullable View.OnClickListener OnAddressDirectionClick);

  @Nullable
  public View.OnClickListener getOnAddressDirectionClick() {
    return mOnAddressDirectionClick;
  }

  public abstract void setStreet(@Nullable String Street);

  @Nullable
  public String getStreet() {
    return mStreet;
  }

  @NonNull
  public static FragmentLocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. attachToRoot is
    // passed straight through to the library.
    return ViewDataBinding.<FragmentLocationMapBinding>inflateInternal(inflater, R.layout.fragment_location_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocationMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root is standalone.
    return ViewDataBinding.<FragmentLocationMapBinding>inflateInternal(inflater, R.layout.fragment_location_map, null, false, component);
  }

  public static FragmentLocationMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocationMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind result for this layout id is narrowed to this type.
    return (FragmentLocationMapBinding)bind(component, view, R.layout.fragment_location_map);
  }
}
