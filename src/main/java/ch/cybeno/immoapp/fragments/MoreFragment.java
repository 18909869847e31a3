/*
 * Builds the "more" tab: a toolbar, a log-in/log-out button with a greeting, an account-deletion
 * entry for logged-in users, entries for notification settings, feedback and developer settings, a
 * version line, and child legal and app fragments. initUser refreshes the login-dependent views on
 * view creation and on every resume. It also runs on UserEvent posts from EventBus, registered
 * between onStart and onStop, and on CybenoUserManager login-state callbacks, registered between
 * onResume and onPause. Legal-section clicks arrive through LegalSectionListener, and consent
 * settings are handed to an externally set CMPListener. A screen-view event is sent whenever the
 * fragment becomes unhidden.
 */
package ch.cybeno.immoapp.fragments;

import dagger.hilt.android.AndroidEntryPoint;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import ch.cybeno.common.hf.events.UserEvent;
import ch.cybeno.common.hf.managers.UserManager;
import ch.cybeno.framework.activities.CybenoWebView;
import ch.cybeno.framework.auth.usecase.LogInUseCase;
import ch.cybeno.framework.auth.usecase.LogOutUseCase;
import ch.cybeno.framework.cmp.CMPHelper;
import ch.cybeno.framework.feature.auth.delete_account.DeleteAccountDialogFragment;
import ch.cybeno.framework.fragments.CybenoLegalFragment;
import ch.cybeno.framework.helpers.AppConfigurationHelper;
import ch.cybeno.framework.helpers.EnvironmentHelper;
import ch.cybeno.framework.helpers.IntentHelper;
import ch.cybeno.framework.helpers.ResourceUtil;
import ch.cybeno.framework.helpers.TimeUtil;
import ch.cybeno.framework.managers.CybenoUserManager;
import ch.cybeno.framework.model.UiData;
import ch.cybeno.immoapp.R;
import ch.cybeno.immoapp.activities.NotificationSettingsActivity;
import ch.cybeno.immoapp.developer.DeveloperSettingsActivity;
import ch.cybeno.immoapp.utils.TrackingHelper;
import ch.cybeno.tracking.TrackingManager;
import ch.cybeno.tracking.models.ScreenViewEventModel;
import ch.cybeno.tracking.models.custom.FunnelActionEventModel;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hilt entry point naming BaseFragment as its base; it listens to the legal child fragment and to
 * CybenoUserManager login changes.
 */
@AndroidEntryPoint(ch.cybeno.common.hf.fragments.BaseFragment.class)
public class MoreFragment extends Hilt_MoreFragment implements CybenoLegalFragment.LegalSectionListener, CybenoUserManager.CybenoUserManagerStateChangeListener {

    @Inject
    TrackingHelper trackingHelper;
    @Inject
    TrackingManager trackingManager;
    @Inject
    CMPHelper cmpHelper;
    @Inject
    LogInUseCase logInUseCase;
    @Inject
    LogOutUseCase logOutUseCase;
    /**
     * Assigned from outside; while it is null, the consent-settings entry does nothing.
     */
    public CMPListener cmpListener = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        Toolbar toolbar = view.findViewById(R.id.toolbarAsActionbar);
        toolbar.setTitle(R.string.tab_more);

        initUser(view);

        // The legal child is looked up by container ID; if it is not found, no listener is set and
        // its clicks never reach this fragment.
        Fragment legalFragment = getChildFragmentManager().findFragmentById(R.id.CybenoLegalFragment);
        if (legalFragment != null) {
            ((CybenoLegalFragment) legalFragment).setListener(this);
        }
        TextView btnLogInOut = view.findViewById(R.id.btnLogInOut);
        btnLogInOut.setOnClickListener((x) -> startLoginOrLogout());

        View notificationSettings = view.findViewById(R.id.blockNotificationSettings);
        notificationSettings.setOnClickListener((x) -> startNotificationSettings());

        View blockLeaveFeedback = view.findViewById(R.id.blockLeaveFeedback);
        blockLeaveFeedback.setOnClickListener((x) -> startEmailClientToSendFeedback());

        View developerSettings = view.findViewById(R.id.moreDeveloperSettings);
        developerSettings.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), DeveloperSettingsActivity.class);
            startActivity(intent);
        });
        // The developer settings entry is hidden unless the environment allows developer options;
        // its click listener is attached either way.
        if (EnvironmentHelper.getAreDeveloperOptionsAvailable()) {
            developerSettings.setVisibility(View.VISIBLE);
        } else {
            developerSettings.setVisibility(View.GONE);
        }

        TextView versionTextView = view.findViewById(R.id.versionTextView);
        versionTextView.setText(getVersionInfoText());

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when the same subscriber is registered twice, so registration is
        // guarded; onStop removes it again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is added before the isAdded check so that it always pairs with the removal
        // in onPause.
        CybenoUserManager.getInstance().addCybenoUserManagerStateChangeListener(this);

        // skip initialisation if the fragment is not attached
        if (!isAdded()) {
            return;
        }

        initUser(getView());
    }

    @Override
    public void onPause() {
        CybenoUserManager.getInstance().removeCybenoUserManagerStateChangeListener(this);
        super.onPause();
    }

    @Override
    public void userLoginStateDidChange(final boolean isUserLoggedIn) {
        // With no view there is nothing to refresh; the posted task reads getView again when it
        // runs on the UI thread.
        if (getView() != null) {
            // post the UI update to the view's message queue
            getView().post(() -> initUser(getView()));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only the change to visible is tracked; hiding sends nothing.
        if (hidden) {
            return;
        }

        ScreenViewEventModel screenViewEventModel = new ScreenViewEventModel("/immobilien/more", "property market | more page", "more page", trackingHelper.getScreenViewProperties());
        trackingManager.sendEvent(screenViewEventModel);
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);

        // Arguments are attached as each child fragment attaches, matched by the container ID it
        // was declared in; any other child gets none from here.
        if (childFragment.getId() == R.id.CybenoAppFragment) {
            Bundle args = new Bundle();
            args.putBoolean("EXTRA_SHOW_CARFINDER_APP", true);
            childFragment.setArguments(args);
        } else if (childFragment.getId() == R.id.CybenoLegalFragment) {
            Bundle args = new Bundle();
            args.putString("EXTRA_CYBENO_APP_CODE", "HF");
            childFragment.setArguments(args);
        }
    }

    private void initUser(View view) {
        // onResume and the login callbacks pass getView(), which can be null; in that case nothing
        // is updated.
        if (view == null) {
            return;
        }
        // initialize log in/log out button
        TextView btnLogInOut = view.findViewById(R.id.btnLogInOut);
        TextView loginTitle = view.findViewById(R.id.logInOutTitle);
        View deleteAccountLayout = view.findViewById(R.id.accountDeletion);

        // The greeting resource is a format string filled with the name taken from the user's
        // email, and the result is parsed as HTML.
        if (UserManager.getInstance().isUserLoggedIn()) {
            btnLogInOut.setText(R.string.LOG_OUT);
            loginTitle.setText(ResourceUtil.fromHtml(String.format(ResourceUtil.getString(R.string.login_title_logged), UserManager.getInstance().getUserNameFromEmail())));
            // The delete listener is attached only for logged-in users; logged-out users get the
            // row hidden instead.
            deleteAccountLayout.setOnClickListener(click -> showConfirmAccountDeletionDialog());
            deleteAccountLayout.setVisibility(View.VISIBLE);
        } else {
            btnLogInOut.setText(R.string.LOG_IN);
            loginTitle.setText(R.string.login_title);
            deleteAccountLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the %version% and %year% tokens in the app_version string with the bundle version
     * and the current year. String.replace substitutes every occurrence of each token.
     */
    private String getVersionInfoText() {
        String text = ResourceUtil.getString(R.string.app_version);
        text = text.replace("%version%", AppConfigurationHelper.getInstance().getBundleVersion());
        text = text.replace("%year%", TimeUtil.getCurrentYear());
        return text;
    }

    /**
     * Nothing here refreshes the views; the button text changes only when initUser runs from one
     * of its other triggers.
     */
    public void startLoginOrLogout() {
        if (CybenoUserManager.getInstance().isUserLoggedIn()) {
            logOutUseCase.invoke();
        } else {
            logInUseCase.invoke();
        }
    }

    public void startNotificationSettings() {
        Intent intent = new Intent(getActivity(), NotificationSettingsActivity.class);
        startActivity(intent);
    }

    private void startEmailClientToSendFeedback() {
        // Logged-out users send feedback with an empty email; logged-in users have their account
        // email passed along.
        String email = "";

        if (UserManager.getInstance().isUserLoggedIn()) {
            email = UserManager.getInstance().getEmail();
        }

        IntentHelper.openFeedBack(mActivity, email, null, null);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent userEvent) {
        // Delivered on the main thread; the refresh is skipped while the fragment is not attached.
        if (isAdded()) {
            initUser(getView());
        }
    }

    // CybenoLegalFragment.LegalSectionListener

    @Override
    public void onClickedTerms(Object param) {
        // The click is ignored when the fragment is detached, when param is not a String, when the
        // URL is empty or when there is no activity. Otherwise the URL opens in CybenoWebView
        // under the Terms of Use title.
        if (!isAdded()) {
            return;
        }

        if (param instanceof String) {
            String url = (String) param;
            if (mActivity != null && !TextUtils.isEmpty(url)) {
                CybenoWebView.start(mActivity, url, ResourceUtil.getString(R.string.Terms_of_Use));
            }
        }
    }

    @Override
    public void onClickedPrivacy(Object param) {
        // Same checks as onClickedTerms, with the Data Protection title.
        if (!isAdded()) {
            return;
        }

        if (param instanceof String) {
            String url = (String) param;
            if (mActivity != null && !TextUtils.isEmpty(url)) {
                CybenoWebView.start(mActivity, url, ResourceUtil.getString(R.string.Data_Protection));
            }
        }
    }

    @Override
    public void onClickedCMPSettings() {
        if (cmpListener != null) {
            cmpListener.openCMP();
        }
    }

    private void showConfirmAccountDeletionDialog() {
        // The click is tracked before the dialog opens, with the same page path and names as the
        // screen view in onHiddenChanged.
        trackingManager.sendEvent(new FunnelActionEventModel("/immobilien/more", "property market | more page", "more page", "click", "delete account menu item"));

        UiData uiData = new UiData("/immobilien/more", "property market | more page", "more page");

        // Shown in the child fragment manager under the tag delete_account.
        DeleteAccountDialogFragment.Companion.newInstance(uiData).show(getChildFragmentManager(), "delete_account");
    }

    /**
     * Callback for the consent-settings entry, assigned through cmpListener.
     */
    public interface CMPListener {
        void openCMP();
    }
}
