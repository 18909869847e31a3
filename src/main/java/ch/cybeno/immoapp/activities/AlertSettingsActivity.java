/*
 * Edits an existing search subscription passed in the intent: whether it is active, whether email
 * and push alerts are on, and its description. Switch changes are written straight into the
 * in-memory SearchSubscription. Only menuDone hands it to SearchSubcriptionsManager and finishes
 * with RESULT_OK, while the up arrow finishes with RESULT_CANCELED without that call.
 * setAlertStatus keeps the active switch, its label, the visibility of the option blocks and the
 * subscription's status in step. The push switch is accepted only while the search subscription
 * notification channel is enabled.
 */
package ch.cybeno.immoapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import ch.cybeno.common.hf.managers.SearchSubcriptionsManager;
import ch.cybeno.common.hf.utils.ToastUtils;
import ch.cybeno.common.hf.webservices.requestobjects.SearchSubscription;
import ch.cybeno.common.hf.webservices.requestobjects.SearchSubscriptionStatus;
import ch.cybeno.framework.helpers.ResourceUtil;
import ch.cybeno.immoapp.R;
import ch.cybeno.immoapp.fcm.FcmNotificationHelper;
import ch.cybeno.immoapp.utils.SearchCriteriaHelper;
import ch.cybeno.immoapp.utils.TrackingHelper;
import ch.cybeno.tracking.TrackingManager;
import ch.cybeno.tracking.models.ScreenViewEventModel;

import com.kyleduo.switchbutton.SwitchButton;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint(ch.cybeno.common.hf.activities.BaseActivity.class)
public class AlertSettingsActivity  extends Hilt_AlertSettingsActivity {
    SearchCriteriaHelper searchCriteriaHelper;
    /**
     * The subscription being edited; it stays null when the intent carries no such extra.
     */
    SearchSubscription searchSubscription;
    @Inject TrackingHelper trackingHelper;
    @Inject TrackingManager trackingManager;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_settings);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.Alert_Settings);
        }
        trackingManager.sendEvent(new ScreenViewEventModel("/immobilien/searchsubscriptions/settings", "property market | search subscription page", "search subscription page", trackingHelper.getScreenViewProperties()));
        searchSubscription = (SearchSubscription) getIntent().getSerializableExtra("EXTRA_SEARCH_SUBSCRIPTION_TO_EDIT");
        // Without a subscription or its information block, no listeners are attached and the
        // screen shows only the layout defaults.
        if (searchSubscription == null) {
            return;
        }
        if (searchSubscription.getInformation() == null) {
            return;
        }
        searchCriteriaHelper = new SearchCriteriaHelper(this);
        // This call also sets switchButtonActive, but its listener is attached only further down,
        // so the initial state does not force email and push on.
        setAlertStatus(searchSubscription, searchSubscription.isActive());

        SwitchButton btnEmail = findViewById(R.id.switchButtonEmail);
        btnEmail.setChecked(searchSubscription.getInformation().getEmailActive());
        btnEmail.setOnCheckedChangeListener((buttonView, isChecked) -> setEmailNotificationStatus(searchSubscription, isChecked));

        SwitchButton btnPush = findViewById(R.id.switchButtonPush);
        btnPush.setChecked(searchSubscription.getInformation().getPushNotificationActive());
        btnPush.setOnCheckedChangeListener((buttonView, isChecked) -> {
            FcmNotificationHelper fcmNotificationHelper = FcmNotificationHelper.getInstance();
            // The channel is checked on every toggle, so a change made in system settings takes
            // effect without reopening the screen.
            boolean pushNotificationsEnabled = fcmNotificationHelper.isSearchSubscriptionNotificationChannelEnabled(AlertSettingsActivity.this);
            // Turning push on while the channel is disabled shows the settings dialog and puts the
            // switch back to off instead of storing true.
            if (isChecked && !pushNotificationsEnabled) {
                showPushNotificationDeniedDialog();
                btnPush.setChecked(false);
                return;
            }
            setPushNotificationStatus(searchSubscription, isChecked);
        });

        SwitchButton btnActive = findViewById(R.id.switchButtonActive);
        btnActive.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setAlertStatus(searchSubscription, isChecked);
            // Activating turns both alert channels on and syncs their switches; deactivating
            // leaves the email and push flags unchanged and only hides their blocks.
            if (isChecked) {
                setEmailNotificationStatus(searchSubscription, true);
                setPushNotificationStatus(searchSubscription, true);
                btnEmail.setChecked(true);
                btnPush.setChecked(true);
            }
        });

        final EditText editText = findViewById(R.id.editText);
        // A null or empty description becomes "", so the counter and clear icon are always
        // computed from a non-null string.
        final String input = !TextUtils.isEmpty(searchSubscription.getInformation().getDescription())
                ? searchSubscription.getInformation().getDescription() : "";
        // The watcher is attached after setText, so the initial text does not reach
        // afterTextChanged; the counter is updated here instead.
        updateCharCounterView(input);
        editText.setText(input);
        ImageView clear = findViewById(R.id.clear);
        // Clearing the field fires the watcher, which resets the counter and hides the clear icon.
        clear.setOnClickListener(v -> editText.setText(""));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The counter uses the trimmed text: "Zurich  " shows 6 even though the field
                // holds 8 characters.
                updateCharCounterView(editable.toString().trim());
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_alert_settings, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId()== android.R.id.home) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }

        if (item.getItemId() == R.id.menuDone) {
            onPressedDone();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Handle the situation where the push notification channel has been denied
    // allow user to open the channel setting
    private void showPushNotificationDeniedDialog() {
        // The dialog cannot be dismissed by tapping outside, so the user has to choose one of the
        // two buttons.
        new AlertDialog.Builder(this)
                .setMessage(R.string.Alert_Settings_push_notification_message)
                .setCancelable(false)
                .setPositiveButton(R.string.Alert_Settings_title_options, (dialog, id) -> {
                    Intent intent = new Intent();
                    // Opens the system notification settings page for this app's package, where
                    // the user can enable the channel.
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                    startActivity(intent);
                })
                .setNegativeButton(R.string.marketing_notification_decline, (dialog, id) -> dialog.dismiss())
                .create()
                .show();
    }

    private void onPressedDone() {
        // The title is trimmed, so a whitespace-only description is rejected with a toast and the
        // screen stays open.
        String title = ((EditText) findViewById(R.id.editText)).getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort(R.string.Alert_Settings_Missing_Title_Error);
        } else {
            if (searchSubscription.getInformation() != null) {
                searchSubscription.getInformation().setDescription(title);
            }
            // The whole subscription is sent in one call, including the status and channel flags
            // changed earlier by the switches.
            SearchSubcriptionsManager.getInstance().updateStatusSearchSubscriptions(searchSubscription);
            setResult(RESULT_OK);
            finish();
        }
    }

    private void updateCharCounterView(final String newDescription) {
        TextView maxLengthTv = findViewById(R.id.maxLengths);
        // The string resource receives the current length and the limit 50, so "Zurich" yields 6
        // and 50; the limit is only displayed here.
        maxLengthTv.setText(String.format(ResourceUtil.getString(R.string.Alert_Settings_maxlengths), newDescription.length(), 50));
        ImageView clear = findViewById(R.id.clear);
        if (TextUtils.isEmpty(newDescription)) {
            clear.setVisibility(View.GONE);
        } else {
            clear.setVisibility(View.VISIBLE);
        }
    }

    private void setEmailNotificationStatus(final SearchSubscription searchSubscription, boolean status) {
        // Relies on getInformation() being non-null, which onCreate checks before attaching any
        // listener that calls this.
        searchSubscription.getInformation().setEmailActive(status);
    }

    private void setPushNotificationStatus(final SearchSubscription searchSubscription, boolean status) {
        searchSubscription.getInformation().setPushNotificationActive(status);
    }

    /**
     * Shows the option blocks and sets status Active when status is true; otherwise it hides them
     * and sets status Inactive.
     */
    private void setAlertStatus(final SearchSubscription searchSubscription, boolean status) {
        final TextView activeTitle = findViewById(R.id.activeTitle);
        SwitchButton activeButton = findViewById(R.id.switchButtonActive);
        final View titleOption = findViewById(R.id.titleOption);
        final View blockPush = findViewById(R.id.blockPush);
        final View blockEmail = findViewById(R.id.blockEmail);
        final View blockDes = findViewById(R.id.blockDes);
        if (status) {
            titleOption.setVisibility(View.VISIBLE);
            blockPush.setVisibility(View.VISIBLE);
            blockEmail.setVisibility(View.VISIBLE);
            blockDes.setVisibility(View.VISIBLE);
            activeTitle.setText(ResourceUtil.getString(R.string.Alert_Settings_Deactive));
            searchSubscription.setStatus(SearchSubscriptionStatus.Active);
        } else {
            titleOption.setVisibility(View.GONE);
            blockPush.setVisibility(View.GONE);
            blockEmail.setVisibility(View.GONE);
            blockDes.setVisibility(View.GONE);
            activeTitle.setText(ResourceUtil.getString(R.string.Alert_Settings_Active));
            searchSubscription.setStatus(SearchSubscriptionStatus.Inactive);
        }
        // Setting the switch here keeps it in step when this method is called from code rather
        // than from a tap.
        activeButton.setChecked(status);
    }
}
