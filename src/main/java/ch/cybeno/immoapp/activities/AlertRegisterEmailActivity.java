/*
 * Collects the email address for search subscription alerts and returns a result to the screen
 * that started it. onCreate sets the layout and title, asks for the notification permission when
 * the subscription channel is off, wires the keyboard Done action, and sends one screen-view
 * event. The keyboard action and the menuDone item both go through submitEmail, so both paths
 * apply the same empty and validity checks before the address is stored in the
 * SearchSubcriptionsManager singleton. The injected tracking fields are set by Hilt during
 * super.onCreate, so their use must stay after that call.
 */
package ch.cybeno.immoapp.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;

import androidx.core.app.ActivityCompat;

import ch.cybeno.common.hf.managers.SearchSubcriptionsManager;
import ch.cybeno.common.hf.utils.ToastUtils;
import ch.cybeno.immoapp.R;
import ch.cybeno.immoapp.fcm.FcmNotificationHelper;
import ch.cybeno.immoapp.utils.TrackingHelper;
import ch.cybeno.tracking.TrackingManager;
import ch.cybeno.tracking.models.ScreenViewEventModel;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * Lets the user enter the email address that search subscription alerts are sent to. It finishes
 * with RESULT_OK when the address is accepted, and RESULT_CANCELED when the user navigates up.
 */
@AndroidEntryPoint(ch.cybeno.common.hf.activities.BaseActivity.class)
public class AlertRegisterEmailActivity extends Hilt_AlertRegisterEmailActivity {
    private static final String TAG = AlertRegisterEmailActivity.class.getSimpleName();
    /**
     * Key of the extra put on the RESULT_OK intent, so the caller can tell that an address was
     * submitted.
     */
    public static final String INTENT_SUBMIT = "INTENT_SUBMIT";

    @Inject TrackingHelper trackingHelper;
    @Inject TrackingManager trackingManager;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_register_email);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.save_alert_toolbar_title);
        }

        // Runs before the views are wired, so the permission prompt can appear as soon as the
        // screen opens.
        checkPushNotificationsEnabled();

        final AutoCompleteTextView editText = findViewById(R.id.autoCompleteTextView);
        // Trigger the same submission steps when the user selects the option from the keyboard
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true consumes the Done action; any other IME action returns false and gets
            // the keyboard's default handling.
            if (actionId==EditorInfo.IME_ACTION_DONE) {
                submitEmail();
                return true;
            }
            return false;
        });

        // Search subscription page view
        trackingManager.sendEvent(new ScreenViewEventModel(
                "/immobilien/searchsubscriptions/emailregistration",
                "property market | search subscription page",
                "search subscription page",
                trackingHelper.getScreenViewProperties()));
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_alert_settings, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The up arrow leaves without touching the stored email and reports RESULT_CANCELED.
        if (item.getItemId()== android.R.id.home) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }

        if (item.getItemId() == R.id.menuDone) {
            submitEmail();
            return true;
        }
        // Items other than home and menuDone fall through to the base activity.
        return super.onOptionsItemSelected(item);
    }

    private void submitEmail() {
        final AutoCompleteTextView editText = findViewById(R.id.autoCompleteTextView);
        // Trimming makes whitespace-only input count as empty, so "   " becomes "" and shows the
        // no-input toast rather than the invalid-email one.
        String email = editText.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            ToastUtils.showShort(R.string.MsgNoInputEmail);
        } else if (SearchSubcriptionsManager.getInstance().isValidEmail(email)) {
            // The trimmed address is stored before the result is set, and only for input that
            // passed isValidEmail.
            SearchSubcriptionsManager.getInstance().updateEmail(email);
            Intent intent = new Intent();
            intent.putExtra(INTENT_SUBMIT, INTENT_SUBMIT);
            // The extra's value is the same string as its key.
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // On invalid input the activity stays open so the user can correct the address.
            ToastUtils.showShort(R.string.MsgInvalidEmail);
        }
    }

    private void checkPushNotificationsEnabled() {
        // Check if push notification channel is not enabled
        if (Build.VERSION.SDK_INT >= 33) {
            if (!FcmNotificationHelper.getInstance().isSearchSubscriptionNotificationChannelEnabled(this)) {
                // 456 is the request code that identifies this request in the permission result
                // callback.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 456);
            }
        }
    }
}
