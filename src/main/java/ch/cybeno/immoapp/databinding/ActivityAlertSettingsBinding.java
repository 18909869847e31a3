/*
 * View binding for activity_alert_settings: it inflates the layout and exposes thirteen named
 * views as public fields, including three SwitchButtons, an EditText and an ImageView named clear.
 * bind() resolves twelve ids in turn and stops at the first absent one, throwing a
 * NullPointerException with that resource's name. Only when all twelve lookups succeed is the
 * binding built. The public root field is the root LinearLayout itself, cast rather than looked
 * up.
 */
package ch.cybeno.immoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.cybeno.immoapp.R;

import com.kyleduo.switchbutton.SwitchButton;

public final class ActivityAlertSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the same object as the public root field.
   */
  private final LinearLayout rootView;

  public final TextView activeTitle;

  public final RelativeLayout blockActive;

  public final LinearLayout blockDes;

  public final RelativeLayout blockEmail;

  public final RelativeLayout blockPush;

  public final ImageView clear;

  public final EditText editText;

  public final TextView maxLengths;

  /**
   * Not a looked-up child: bind() assigns the root LinearLayout here, so this equals getRoot().
   */
  public final LinearLayout root;

  public final SwitchButton switchButtonActive;

  public final SwitchButton switchButtonEmail;

  public final SwitchButton switchButtonPush;

  public final RelativeLayout titleOption;

  /**
   * Private: instances come only from bind(), which passes a non-null view for every argument.
   */
  private ActivityAlertSettingsBinding(LinearLayout rootView,
      TextView activeTitle, RelativeLayout blockActive,
      LinearLayout blockDes, RelativeLayout blockEmail,
      RelativeLayout blockPush, ImageView clear, EditText editText,
      TextView maxLengths, LinearLayout root,
      SwitchButton switchButtonActive, SwitchButton switchButtonEmail,
      SwitchButton switchButtonPush, RelativeLayout titleOption) {
    this.rootView = rootView;
    this.activeTitle = activeTitle;
    this.blockActive = blockActive;
    this.blockDes = blockDes;
    this.blockEmail = blockEmail;
    this.blockPush = blockPush;
    this.clear = clear;
    this.editText = editText;
    this.maxLengths = maxLengths;
    this.root = root;
    this.switchButtonActive = switchButtonActive;
    this.switchButtonEmail = switchButtonEmail;
    this.switchButtonPush = switchButtonPush;
    this.titleOption = titleOption;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAlertSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAlertSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; attaching is done manually below
    // only when requested.
    View root = inflater.inflate(R.layout.activity_alert_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. For example, if both editText and titleOption are absent, the
   * message names editText because that lookup fails first and the block is left at once.
   */
  public static ActivityAlertSettingsBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.activeTitle;
      TextView activeTitle = ViewBindings.findChildViewById(rootView, id);
      if (activeTitle == null) {
        break missingId;
      }

      id = R.id.blockActive;
      RelativeLayout blockActive = ViewBindings.findChildViewById(rootView, id);
      if (blockActive == null) {
        break missingId;
      }

      id = R.id.blockDes;
      LinearLayout blockDes = ViewBindings.findChildViewById(rootView, id);
      if (blockDes == null) {
        break missingId;
      }

      id = R.id.blockEmail;
      RelativeLayout blockEmail = ViewBindings.findChildViewById(rootView, id);
      if (blockEmail == null) {
        break missingId;
      }

      id = R.id.blockPush;
      RelativeLayout blockPush = ViewBindings.findChildViewById(rootView, id);
      if (blockPush == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.maxLengths;
      TextView maxLengths = ViewBindings.findChildViewById(rootView, id);
      if (maxLengths == null) {
        break missingId;
      }

      // Placed after the maxLengths lookup, so a missing earlier view is reported as a
      // NullPointerException before a non-LinearLayout root would raise a ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.switchButtonActive;
      SwitchButton switchButtonActive = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonActive == null) {
        break missingId;
      }

      id = R.id.switchButtonEmail;
      SwitchButton switchButtonEmail = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonEmail == null) {
        break missingId;
      }

      id = R.id.switchButtonPush;
      SwitchButton switchButtonPush = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonPush == null) {
        break missingId;
      }

      id = R.id.titleOption;
      RelativeLayout titleOption = ViewBindings.findChildViewById(rootView, id);
      if (titleOption == null) {
        break missingId;
      }

      // Casts rootView again, so the private rootView and the public root field refer to the same
      // LinearLayout.
      return new ActivityAlertSettingsBinding((LinearLayout) rootView, activeTitle, blockActive,
          blockDes, blockEmail, blockPush, clear, editText, maxLengths, root, switchButtonActive,
          switchButtonEmail, switchButtonPush, titleOption);
    }
    // Reached only through a break, with id holding the failing lookup. getResourceName turns that
    // int into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
