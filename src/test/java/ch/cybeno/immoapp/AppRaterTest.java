/*
 * Follows the rating prompt that sending a contact form can trigger on the detail page of ad 1002.
 * No prompt appears while the time threshold lies ahead, and a thumbs dialog appears once the
 * stored threshold is moved into the past. After thumbs up, a store dialog appears whose positive
 * button opens the store listing, and a later form brings no prompt. sendContactForm waits until
 * the server has stored the nth form before any check runs.
 */
package ch.cybeno.immoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ActivityScenario;
import androidx.test.ext.junit.runners.AndroidJUnit4;
import ch.cybeno.framework.helpers.PreferencesHelper;
import ch.cybeno.immoapp.activities.DetailActivity;
import ch.cybeno.immoapp.ui.contactadvertiser.ContactAdvertiserView;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import stubserver.StubServer;

/** Job 25: a contact form sent from the detail page asks for a rating once the days of use have passed. */
@RunWith(AndroidJUnit4.class)
public class AppRaterTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aSentContactFormAsksAfterDaysOfUseThenThumbsUpOpensStoreAndNeverAsksAgain() throws Exception {
        try (ActivityScenario<DetailActivity> scenario = ActivityScenario.launch(DetailJobsTest.detailIntent(0, 1002))) {
            AppHost.settle();
            // the app started today: the seven days of use have not passed
            sendContactForm(scenario, 1);
            // Whatever dialog is latest has no thumbs-up view, so no rating prompt appeared.
            assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.app_rater_thumb_up));

            // Moving the stored threshold to one millisecond before now makes the time trigger
            // count as passed.
            PreferencesHelper.getInstance().setLong("PREFERENCES_TRIGGER_TimeBasedPassedTrigger_THRESHOLD", System.currentTimeMillis() - 1);
            sendContactForm(scenario, 2);
            Dialog thumbs = ShadowDialog.getLatestDialog();
            assertTrue(thumbs.isShowing());
            scenario.onActivity(activity -> {
                thumbs.findViewById(R.id.app_rater_thumb_up).performClick();
                AlertDialog store = (AlertDialog) ShadowDialog.getLatestDialog();
                assertFalse(thumbs.isShowing());
                store.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                // Idling the main looper lets the store dialog's click start its intent before the
                // intent is read.
                shadowOf(Looper.getMainLooper()).idle();
                Intent market = shadowOf(activity).getNextStartedActivity();
                assertEquals("market://details?id=ch.cybeno.immoapp", market.getDataString());
            });

            sendContactForm(scenario, 3);
            // After thumbs up, a further form brings no prompt.
            assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.app_rater_thumb_up));
        }
    }

    /** Opens the detail page's contact form, fills it in and sends it as the test's nth form. */
    private static void sendContactForm(ActivityScenario<DetailActivity> scenario, int nth) throws Exception {
        // The contact button sits on the first fragment, the detail page.
        scenario.onActivity(activity -> activity.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.contactButton).performClick());
        AppHost.settle();
        scenario.onActivity(activity -> {
            View form = null;
            // The form is the fragment that is a ContactAdvertiserView, or the last such fragment
            // if there are several.
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof ContactAdvertiserView) form = f.requireView();
            String[] values = {"Anna", "Muster", "anna@example.com", "044 123 45 67", "Seestrasse", "5", "8002", "Zürich"};
            // Values and ids pair up by index, so both arrays must keep the same length and order.
            int[] ids = {R.id.contact_form_first_name_value, R.id.contact_form_last_name_value, R.id.contact_form_email_value, R.id.contact_form_phone_value,
                    R.id.contact_form_street_value, R.id.contact_form_number_value, R.id.contact_form_zip_value, R.id.contact_form_city_value};
            for (int i = 0; i < ids.length; i++) ((EditText) form.findViewById(ids[i])).setText(values[i]);
            form.findViewById(R.id.contact_form_button).performClick();
        });
        // Waits until the server state holds the guid key nth times. The split yields occurrences
        // plus one pieces, so for nth 2 settling stops at two stored forms, or after 30 rounds.
        AppHost.settleUntilServerHolds("\"TransactionGuid\"", nth);
    }
}
