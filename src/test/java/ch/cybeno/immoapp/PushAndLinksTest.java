/*
 * Checks how the app handles pushes and incoming links. The first test creates
 * FcmMessagingService, posts a token and saves an alert on the server. It then sends one push as a
 * broadcast to Firebase's receiver and one straight to onMessageReceived, and follows the
 * notification and the dialog to the screens they start. The second test checks which links the
 * package manager resolves to the app and which activities a detail link starts. nextStarted
 * drains the app's queue of started activities, settling between rounds, and returns the first
 * intent that matches.
 */
package ch.cybeno.immoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;
import ch.cybeno.framework.activities.CybenoEmbeddedBrowserActivity;
import ch.cybeno.immoapp.activities.DetailActivity;
import ch.cybeno.immoapp.activities.MainActivity;
import ch.cybeno.immoapp.fcm.FcmMessagingService;
import ch.cybeno.immoapp.feature.result_list.ui.ResultActivity;
import com.google.firebase.messaging.RemoteMessage;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import stubserver.StubServer;

/** Jobs 23 and 24: pushes handed to FcmMessagingService as Firebase does, and VIEW intents on MainActivity. */
@RunWith(AndroidJUnit4.class)
public class PushAndLinksTest {
    /**
     * Shared by both tests; started before the first and stopped after the last.
     */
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
    public void pushTokenReachesTheServerAndPushesOpenTheAlertResultsOrTheMarketingPage() throws Exception {
        FcmMessagingService service = Robolectric.setupService(FcmMessagingService.class);
        // A new token must be posted to the server; the wait below ends once the server state
        // contains it.
        service.onNewToken("token-23");
        AppHost.settleUntilServerHolds("\"Token\":\"token-23\"", 1);
        assertTrue(AppHost.serverState(), AppHost.serverState().contains("\"Token\":\"token-23\""));
        // an alert this device saved earlier
        AppHost.putApi("synchronizesearchsubscriptionlist", "{\"IsSynchronized\":false,\"ResponseType\":\"Compact\",\"Token\":\"token-23\",\"SearchSubscriptionList\":[{"
                + "\"SearchSubscriptionMobileGID\":\"m-23\",\"Status\":0,\"SearchCriteria\":{\"LocationSearchString\":\"Basel\",\"DealType\":10,"
                + "\"SearchType\":\"LocationStringSearch\"},\"Information\":{\"Description\":\"Basel\",\"IsEmailActive\":true,"
                + "\"IsPushNotificationActive\":true}}]}");
        // The alert's activity id is read back from the server state; the push passes it as gid,
        // and the results intent must carry the same value.
        Matcher gid = Pattern.compile("\"SearchSubscriptionActivityGID\":\"([^\"]+)\"").matcher(AppHost.serverState());
        assertTrue(gid.find());
        try (ActivityScenario<MainActivity> main = ActivityScenario.launch(MainActivity.class)) {
            AppHost.settle();
            // as Play services delivers it: a broadcast to Firebase's receiver, which binds the app's messaging service
            Application app = ApplicationProvider.getApplicationContext();
            // Routes the receiver's bind for the messaging event to the service created above, so
            // that instance handles the push and not a new one.
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FcmMessagingService.class), service.onBind(new Intent("com.google.firebase.MESSAGING_EVENT")));
            // The extras carry the action id, the alert's gid and the gcm payload, whose loc-args
            // fill the localized text: Basel gives New ads for "Basel".
            app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName()).putExtra("actionid", "1").putExtra("gid", gid.group(1))
                    .putExtra("gcm", "{\"badge\":1,\"alert\":{\"loc-key\":\"Push_NewAdsForSearchSubscription\",\"loc-args\":[\"Basel\"]}}"));
            NotificationManager manager = app.getSystemService(NotificationManager.class);
            // Delivery passes through a broadcast, a bind and the service, so the test settles up
            // to 20 times until a notification appears.
            for (int i = 0; i < 20 && shadowOf(manager).getAllNotifications().isEmpty(); i++) {
                AppHost.settle();
            }
            List<Notification> shown = shadowOf(manager).getAllNotifications();
            assertEquals(1, shown.size());
            assertEquals("New ads for \"Basel\"", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            // The notification's pending intent is kept and launched after the marketing push, to
            // stand for a tap.
            Intent open = shadowOf(shown.get(0).contentIntent).getSavedIntent();

            Bundle marketing = new Bundle();
            marketing.putString("actionid", "128");
            marketing.putString("link", server.baseUrl() + "/web/promo");
            // This push goes straight to onMessageReceived with a title, a body and a link; the
            // test expects a dialog whose positive button opens the link in the embedded browser.
            marketing.putString("gcm.n.e", "1");
            marketing.putString("gcm.n.title", "Neu");
            marketing.putString("gcm.n.body", "Jetzt entdecken");
            service.onMessageReceived(new RemoteMessage(marketing));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Intent browser = nextStarted(i -> i.getComponent().getClassName().equals(CybenoEmbeddedBrowserActivity.class.getName()));
            assertEquals(server.baseUrl() + "/web/promo", browser.getStringExtra("ch.cybeno.homefinder.embeddedBrowser.url"));

            // Launching the saved intent stands for tapping the notification; MainActivity must
            // then start ResultActivity with the alert's gid.
            try (ActivityScenario<MainActivity> tapped = ActivityScenario.launch(open)) {
                AppHost.settle();
                Intent results = nextStarted(i -> i.getComponent().getClassName().equals(ResultActivity.class.getName()));
                assertEquals(gid.group(1), results.getStringExtra("EXTRA_NOTIFICATION_SEARCH_SUBSCRIPTION_GID"));
                try (ActivityScenario<ResultActivity> list = ActivityScenario.launch(results)) {
                    AppHost.settle();
                    // Opening the results must send a last view date for the alert to the server.
                    assertTrue(AppHost.serverState(), AppHost.serverState().contains("\"LastViewDate\":\""));
                }
            }
        }
    }

    @Test
    public void detailDeepLinkOpensTheSearchTabAndTheAd() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // the system hands a link only to a filter that admits it: not a path AppLaunchHelper does not route
        assertNull(app.getPackageManager().resolveActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.example.ch/immobilien/kaufen/basel/details/show/1018")).setPackage(app.getPackageName()), 0));
        // and each link the app builds itself, an index entry among them
        assertNotNull(app.getPackageManager().resolveActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.example.ch/web/de/immobilien/details/favorite?id=1001")).setPackage(app.getPackageName()), 0));
        // The locale and city in the path must not block the detail route; the ad id is the last
        // segment.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.ch/de/immobilien/marktplatz/zuerich/details/show/1004"))
                .setPackage(app.getPackageName());
        try (ActivityScenario<MainActivity> main = ActivityScenario.launch(link)) {
            AppHost.settle();
            // the task stack comes back top first
            Intent detail = nextStarted(i -> i.getComponent().getClassName().equals(DetailActivity.class.getName()));
            // The DetailActivity intent must come before this one, because nextStarted drops
            // everything it skips; this intent selects tab 0.
            Intent tab = nextStarted(i -> i.getComponent().getClassName().equals(MainActivity.class.getName()));
            // A default of -1 makes a missing extra fail the check.
            assertEquals(0, tab.getIntExtra("EXTRA_MAIN_TAB_SELECTION", -1));
            try (ActivityScenario<DetailActivity> ad = ActivityScenario.launch(detail)) {
                AppHost.settle();
                // The viewed ad must be recorded under Views with its id as the key.
                assertTrue(AppHost.serverState(), AppHost.serverState().matches("(?s).*\"Views\":\\{[^}]*\"1004\":.*"));
            }
        }
        // a link whose steps open nothing (an alerts link without its ssg) leaves the app open where it is
        Intent noSteps = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.ch/immobilien/result/searchsubscriptionlist"))
                .setPackage(app.getPackageName());
        try (ActivityScenario<MainActivity> main = ActivityScenario.launch(noSteps)) {
            AppHost.settle();
            // RESUMED shows that MainActivity stayed open and did not finish.
            assertEquals(Lifecycle.State.RESUMED, main.getState());
        }
    }

    /**
     * Each round drains every queued start and drops those that do not match, so calls must ask
     * for intents in the order they were started. Intents without a component are skipped because
     * the predicates read the class name.
     */
    private static Intent nextStarted(Predicate<Intent> wanted) throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        for (int i = 0; i < 20; i++) {
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && wanted.test(next)) {
                    return next;
                }
            }
            AppHost.settle();
        }
        // Reached after 20 rounds with settles between them and no match.
        throw new AssertionError("activity not started");
    }

}
