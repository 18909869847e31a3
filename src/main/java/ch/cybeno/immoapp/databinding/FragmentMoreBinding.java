/*
 * Holds direct references to the views of the more screen: three fragment containers, several
 * LinearLayout blocks, a log-in/out text with its title, and a version label. inflate creates the
 * layout detached, attaches it to a parent only on request, and passes the root to bind. bind
 * checks the ten required children one after another in a fixed order and throws a
 * NullPointerException naming the first one absent. A binding is therefore only built when every
 * field is non-null. The root is reachable only through getRoot, not through a public field.
 */
package ch.cybeno.immoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.cybeno.immoapp.R;

public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding holds the container views, not the fragments they host.
   */
  @NonNull
  public final FragmentContainerView CybenoAppFragment;

  @NonNull
  public final FragmentContainerView CybenoLegalFragment;

  @NonNull
  public final FragmentContainerView LanguageSwitcherFragment;

  @NonNull
  public final LinearLayout accountDeletion;

  @NonNull
  public final LinearLayout blockLeaveFeedback;

  @NonNull
  public final LinearLayout blockNotificationSettings;

  @NonNull
  public final TextView btnLogInOut;

  @NonNull
  public final TextView logInOutTitle;

  @NonNull
  public final LinearLayout moreDeveloperSettings;

  @NonNull
  public final TextView versionTextView;

  /**
   * Private so that instances exist only after bind has found every view.
   */
  private FragmentMoreBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView CybenoAppFragment,
      @NonNull FragmentContainerView CybenoLegalFragment,
      @NonNull FragmentContainerView LanguageSwitcherFragment,
      @NonNull LinearLayout accountDeletion, @NonNull LinearLayout blockLeaveFeedback,
      @NonNull LinearLayout blockNotificationSettings, @NonNull TextView btnLogInOut,
      @NonNull TextView logInOutTitle, @NonNull LinearLayout moreDeveloperSettings,
      @NonNull TextView versionTextView) {
    this.rootView = rootView;
    this.CybenoAppFragment = CybenoAppFragment;
    this.CybenoLegalFragment = CybenoLegalFragment;
    this.LanguageSwitcherFragment = LanguageSwitcherFragment;
    this.accountDeletion = accountDeletion;
    this.blockLeaveFeedback = blockLeaveFeedback;
    this.blockNotificationSettings = blockNotificationSettings;
    this.btnLogInOut = btnLogInOut;
    this.logInOutTitle = logInOutTitle;
    this.moreDeveloperSettings = moreDeveloperSettings;
    this.versionTextView = versionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so bind always sees this layout's root. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path, with id still
    // set to the id just tried.
    missingId: {
      // Lookup order decides which id is reported when several are missing. For example, with both
      // accountDeletion and versionTextView absent, the message names accountDeletion.
      id = R.id.CybenoAppFragment;
      FragmentContainerView CybenoAppFragment = ViewBindings.findChildViewById(rootView, id);
      if (CybenoAppFragment == null) {
        break missingId;
      }

      id = R.id.CybenoLegalFragment;
      FragmentContainerView CybenoLegalFragment = ViewBindings.findChildViewById(rootView, id);
      if (CybenoLegalFragment == null) {
        break missingId;
      }

      id = R.id.LanguageSwitcherFragment;
      FragmentContainerView LanguageSwitcherFragment = ViewBindings.findChildViewById(rootView, id);
      if (LanguageSwitcherFragment == null) {
        break missingId;
      }

      id = R.id.accountDeletion;
      LinearLayout accountDeletion = ViewBindings.findChildViewById(rootView, id);
      if (accountDeletion == null) {
        break missingId;
      }

      id = R.id.blockLeaveFeedback;
      LinearLayout blockLeaveFeedback = ViewBindings.findChildViewById(rootView, id);
      if (blockLeaveFeedback == null) {
        break missingId;
      }

      id = R.id.blockNotificationSettings;
      LinearLayout blockNotificationSettings = ViewBindings.findChildViewById(rootView, id);
      if (blockNotificationSettings == null) {
        break missingId;
      }

      id = R.id.btnLogInOut;
      TextView btnLogInOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLogInOut == null) {
        break missingId;
      }

      id = R.id.logInOutTitle;
      TextView logInOutTitle = ViewBindings.findChildViewById(rootView, id);
      if (logInOutTitle == null) {
        break missingId;
      }

      id = R.id.moreDeveloperSettings;
      LinearLayout moreDeveloperSettings = ViewBindings.findChildViewById(rootView, id);
      if (moreDeveloperSettings == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new FragmentMoreBinding((LinearLayout) rootView, CybenoAppFragment,
          CybenoLegalFragment, LanguageSwitcherFragment, accountDeletion, blockLeaveFeedback,
          blockNotificationSettings, btnLogInOut, logInOutTitle, moreDeveloperSettings,
          versionTextView);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
