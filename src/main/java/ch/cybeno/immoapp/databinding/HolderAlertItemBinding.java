/*
 * Inflates or wraps the alert list-item layout and exposes its four text lines, icons, swipe
 * action blocks and SwipeLayout as typed fields. inflate creates the tree and passes it to bind.
 * bind finds each of the thirteen children below the root in alphabetical order and throws on the
 * first one that is missing. This means a binding that is returned always holds non-null
 * references to every field.
 */
package ch.cybeno.immoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.cybeno.immoapp.R;

import com.daimajia.swipe.SwipeLayout;

/**
 * Every field is final and set once in the private constructor, so a binding stays tied to the
 * single view tree it was built from.
 */
public final class HolderAlertItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alert;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout blockSwipeDelete;

  @NonNull
  public final LinearLayout blockSwipeSettings;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView firstLine;

  @NonNull
  public final TextView fourthLine;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView secondLine;

  @NonNull
  public final ImageView setting;

  /**
   * SwipeLayout from an external swipe library; the delete and settings blocks are plain children
   * found by ID, and this class does not set up how they relate to the swipe.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView thirdLine;

  private HolderAlertItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView alert,
      @NonNull ImageView arrow, @NonNull LinearLayout blockSwipeDelete,
      @NonNull LinearLayout blockSwipeSettings, @NonNull LinearLayout bottomLayout,
      @NonNull ImageView delete, @NonNull TextView firstLine, @NonNull TextView fourthLine,
      @NonNull LinearLayout mainLayout, @NonNull TextView secondLine, @NonNull ImageView setting,
      @NonNull SwipeLayout swipeLayout, @NonNull TextView thirdLine) {
    this.rootView = rootView;
    this.alert = alert;
    this.arrow = arrow;
    this.blockSwipeDelete = blockSwipeDelete;
    this.blockSwipeSettings = blockSwipeSettings;
    this.bottomLayout = bottomLayout;
    this.delete = delete;
    this.firstLine = firstLine;
    this.fourthLine = fourthLine;
    this.mainLayout = mainLayout;
    this.secondLine = secondLine;
    this.setting = setting;
    this.swipeLayout = swipeLayout;
    this.thirdLine = thirdLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAlertItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderAlertItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root when it is inflated; attaching is done by
    // hand so it only happens when attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.holder_alert_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderAlertItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed alphabetical order, and each one sets id before it searches. If both
    // delete and thirdLine are missing, the break happens at delete, so delete is the view the
    // message names.
    missingId: {
      id = R.id.alert;
      ImageView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.blockSwipeDelete;
      LinearLayout blockSwipeDelete = ViewBindings.findChildViewById(rootView, id);
      if (blockSwipeDelete == null) {
        break missingId;
      }

      id = R.id.blockSwipeSettings;
      LinearLayout blockSwipeSettings = ViewBindings.findChildViewById(rootView, id);
      if (blockSwipeSettings == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.firstLine;
      TextView firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.fourthLine;
      TextView fourthLine = ViewBindings.findChildViewById(rootView, id);
      if (fourthLine == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.secondLine;
      TextView secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.thirdLine;
      TextView thirdLine = ViewBindings.findChildViewById(rootView, id);
      if (thirdLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type makes this cast throw ClassCastException.
      return new HolderAlertItemBinding((LinearLayout) rootView, alert, arrow, blockSwipeDelete,
          blockSwipeSettings, bottomLayout, delete, firstLine, fourthLine, mainLayout, secondLine,
          setting, swipeLayout, thirdLine);
    }
    // The int ID is turned into its resource name for the message; the exception type is
    // NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
