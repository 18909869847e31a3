package ch.cybeno.immoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;
import ch.cybeno.framework.helpers.PreferencesHelper;
import ch.cybeno.immoapp.activities.DetailActivity;
import java.util.ArrayList;
import java.util.List;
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
    public void asksAfterDaysOfUseThenThumbsUpOpensStoreAndNeverAsksAgain() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), DetailActivity.class)
                .putIntegerArrayListExtra("EXTRA_DETAIL_PAGE_IDS", new ArrayList<>(List.of(1001, 1002)))
                .putExtra("EXTRA_DETAIL_PAGE_INDEX", 0);
        try (ActivityScenario<DetailActivity> scenario = ActivityScenario.launch(intent)) {
            AppHost.settle();
            scenario.onActivity(activity -> {
                Dialog before = ShadowDialog.getLatestDialog();
                // the app started today: the seven days of use have not passed
                activity.sentNative(new WebView(activity));
                assertSame(before, ShadowDialog.getLatestDialog());

                PreferencesHelper.getInstance().setLong("PREFERENCES_TRIGGER_TimeBasedPassedTrigger_THRESHOLD", System.currentTimeMillis() - 1);
                activity.sentNative(new WebView(activity));
                Dialog thumbs = ShadowDialog.getLatestDialog();
                assertNotSame(before, thumbs);
                assertTrue(thumbs.isShowing());
                thumbs.findViewById(R.id.app_rater_thumb_up).performClick();
                AlertDialog store = (AlertDialog) ShadowDialog.getLatestDialog();
                assertFalse(thumbs.isShowing());
                store.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                Intent market = shadowOf(activity).getNextStartedActivity();
                assertEquals("market://details?id=ch.cybeno.immoapp", market.getDataString());

                activity.sentNative(new WebView(activity));
                assertSame(store, ShadowDialog.getLatestDialog());
            });
        }
    }
}
