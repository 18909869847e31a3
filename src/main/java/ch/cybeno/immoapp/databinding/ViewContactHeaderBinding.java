/*
 * Declares the typed handle for the contact header layout, exposing its title, price and month
 * text views, the thumbnail container and the thumbnail image. A single bindable
 * HeaderDataViewState supplies the content; its setter is abstract and the concrete subclass
 * pushes the state into the views. Instances come from the static inflate and bind factories,
 * which all target view_contact_header. The overloads that take no component use the default one.
 */
package ch.cybeno.immoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.cybeno.immoapp.R;
import ch.cybeno.immoapp.ui.contactadvertiser.entity.HeaderDataViewState;

public abstract class ViewContactHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView contactHeaderMonth;

  @NonNull
  public final TextView contactHeaderPrice;

  @NonNull
  public final RelativeLayout contactHeaderThumbnail;

  @NonNull
  public final ImageView contactHeaderThumbnailImage;

  @NonNull
  public final TextView contactHeaderTitle;

  /**
   * Holds the last state passed to setHeaderDataViewState. It is null until set, and a null state
   * gives the views null texts.
   */
  @Bindable
  protected HeaderDataViewState mHeaderDataViewState;

  /**
   * Stores the views looked up by the subclass; the binding component, root and local field count
   * go straight to ViewDataBinding.
   */
  protected ViewContactHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contactHeaderMonth, TextView contactHeaderPrice,
      RelativeLayout contactHeaderThumbnail, ImageView contactHeaderThumbnailImage,
      TextView contactHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactHeaderMonth = contactHeaderMonth;
    this.contactHeaderPrice = contactHeaderPrice;
    this.contactHeaderThumbnail = contactHeaderThumbnail;
    this.contactHeaderThumbnailImage = contactHeaderThumbnailImage;
    this.contactHeaderTitle = contactHeaderTitle;
  }

  /**
   * Null is allowed: the subclass then sets null texts, passes placeholder 0 to the thumbnail and
   * false for the month view's visibility.
   */
  public abstract void setHeaderDataViewState(@Nullable HeaderDataViewState headerDataViewState);

  @Nullable
  public HeaderDataViewState getHeaderDataViewState() {
    return mHeaderDataViewState;
  }

  @NonNull
  public static ViewContactHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewContactHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the view_contact_header layout id and the caller's component to inflateInternal,
    // which inflates the layout and returns the matching binding.
    return ViewDataBinding.<ViewContactHeaderBinding>inflateInternal(inflater, R.layout.view_contact_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewContactHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewContactHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<ViewContactHeaderBinding>inflateInternal(inflater, R.layout.view_contact_header, null, false, component);
  }

  public static ViewContactHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewContactHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind inherited from ViewDataBinding looks up the binding for this layout id; the
    // result is cast back to this type.
    return (ViewContactHeaderBinding)bind(component, view, R.layout.view_contact_header);
  }
}
