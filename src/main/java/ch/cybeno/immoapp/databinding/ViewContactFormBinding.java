/*
 * Declares the typed handle for the contact form layout. It holds final references to the form's
 * title and to paired input layouts and text fields for first name, last name, email, phone,
 * street, number, zip, city and message. It also holds the submit button, a progress indicator,
 * three guidelines, one group and a nested newsletter binding that may be null. The only bindable
 * state is the isLoading flag, whose setter is abstract so the concrete subclass can turn it into
 * view updates. Callers get an instance from the static inflate or bind factories, which all
 * target view_contact_form, and then reach views through the public fields.
 */
package ch.cybeno.immoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.cybeno.immoapp.R;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every view field is final and assigned once in the constructor, so a binding instance always
 * points at the same view objects for its whole life.
 */
public abstract class ViewContactFormBinding extends ViewDataBinding {
  @NonNull
  public final Button contactFormButton;

  @NonNull
  public final TextInputLayout contactFormCityLayout;

  @NonNull
  public final TextInputEditText contactFormCityValue;

  @NonNull
  public final TextInputLayout contactFormEmailLayout;

  @NonNull
  public final TextInputEditText contactFormEmailValue;

  @NonNull
  public final TextInputLayout contactFormFirstNameLayout;

  @NonNull
  public final TextInputEditText contactFormFirstNameValue;

  @NonNull
  public final TextInputLayout contactFormLastNameLayout;

  @NonNull
  public final TextInputEditText contactFormLastNameValue;

  @NonNull
  public final CircularProgressIndicator contactFormLoading;

  @NonNull
  public final TextInputLayout contactFormMessageLayout;

  @NonNull
  public final TextInputEditText contactFormMessageValue;

  /**
   * The only view reference that may be null: the concrete subclass passes null here when the
   * layout holds no view for this slot, so callers must check it before use.
   */
  @Nullable
  public final ViewContactNewsletterBinding contactFormNewsletter;

  @NonNull
  public final TextInputLayout contactFormNumberLayout;

  @NonNull
  public final TextInputEditText contactFormNumberValue;

  @NonNull
  public final TextInputLayout contactFormPhoneLayout;

  @NonNull
  public final TextInputEditText contactFormPhoneValue;

  @NonNull
  public final TextInputLayout contactFormStreetLayout;

  @NonNull
  public final TextInputEditText contactFormStreetValue;

  @NonNull
  public final TextView contactFormTitle;

  @NonNull
  public final TextInputLayout contactFormZipLayout;

  @NonNull
  public final TextInputEditText contactFormZipValue;

  @NonNull
  public final Group extendedFormGroup;

  @NonNull
  public final Guideline locationGuideline;

  @NonNull
  public final Guideline nameGuideline;

  @NonNull
  public final Guideline streetGuideline;

  /**
   * Backing value for the isLoading data binding variable. It is written by the subclass's
   * setIsLoading, read back by getIsLoading, and false until first set.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * Receives views the subclass has already looked up and stores each one unchanged; the binding
   * component, root and local field count go straight to ViewDataBinding.
   */
  protected ViewContactFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button contactFormButton, TextInputLayout contactFormCityLayout,
      TextInputEditText contactFormCityValue, TextInputLayout contactFormEmailLayout,
      TextInputEditText contactFormEmailValue, TextInputLayout contactFormFirstNameLayout,
      TextInputEditText contactFormFirstNameValue, TextInputLayout contactFormLastNameLayout,
      TextInputEditText contactFormLastNameValue, CircularProgressIndicator contactFormLoading,
      TextInputLayout contactFormMessageLayout, TextInputEditText contactFormMessageValue,
      ViewContactNewsletterBinding contactFormNewsletter, TextInputLayout contactFormNumberLayout,
      TextInputEditText contactFormNumberValue, TextInputLayout contactFormPhoneLayout,
      TextInputEditText contactFormPhoneValue, TextInputLayout contactFormStreetLayout,
      TextInputEditText contactFormStreetValue, TextView contactFormTitle,
      TextInputLayout contactFormZipLayout, TextInputEditText contactFormZipValue,
      Group extendedFormGroup, Guideline locationGuideline, Guideline nameGuideline,
      Guideline streetGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactFormButton = contactFormButton;
    this.contactFormCityLayout = contactFormCityLayout;
    this.contactFormCityValue = contactFormCityValue;
    this.contactFormEmailLayout = contactFormEmailLayout;
    this.contactFormEmailValue = contactFormEmailValue;
    this.contactFormFirstNameLayout = contactFormFirstNameLayout;
    this.contactFormFirstNameValue = contactFormFirstNameValue;
    this.contactFormLastNameLayout = contactFormLastNameLayout;
    this.contactFormLastNameValue = contactFormLastNameValue;
    this.contactFormLoading = contactFormLoading;
    this.contactFormMessageLayout = contactFormMessageLayout;
    this.contactFormMessageValue = contactFormMessageValue;
    this.contactFormNewsletter = contactFormNewsletter;
    this.contactFormNumberLayout = contactFormNumberLayout;
    this.contactFormNumberValue = contactFormNumberValue;
    this.contactFormPhoneLayout = contactFormPhoneLayout;
    this.contactFormPhoneValue = contactFormPhoneValue;
    this.contactFormStreetLayout = contactFormStreetLayout;
    this.contactFormStreetValue = contactFormStreetValue;
    this.contactFormTitle = contactFormTitle;
    this.contactFormZipLayout = contactFormZipLayout;
    this.contactFormZipValue = contactFormZipValue;
    this.extendedFormGroup = extendedFormGroup;
    this.locationGuideline = locationGuideline;
    this.nameGuideline = nameGuideline;
    this.streetGuideline = streetGuideline;
  }

  /**
   * The subclass stores the flag, marks the binding dirty and schedules a rebind, so the button
   * and indicator change only when the scheduled pass runs, not during this call.
   */
  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the inflated layout is added to
   * root, as with LayoutInflater.
   */
  @NonNull
  public static ViewContactFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the view_contact_form layout id and the caller's component to inflateInternal, which
   * inflates the layout and returns the binding registered for it.
   */
  @NonNull
  @Deprecated
  public static ViewContactFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewContactFormBinding>inflateInternal(inflater, R.layout.view_contact_form, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ViewContactFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewContactFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewContactFormBinding>inflateInternal(inflater, R.layout.view_contact_form, null, false, component);
  }

  /**
   * Wraps a view_contact_form hierarchy that is already inflated, using the default binding
   * component.
   */
  public static ViewContactFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The static bind inherited from ViewDataBinding looks up the binding for this layout id; the
   * result is cast back to this type.
   */
  @Deprecated
  public static ViewContactFormBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewContactFormBinding)bind(component, view, R.layout.view_contact_form);
  }
}
