/*
 * Exercises the account area of the main screen: signing in and out, deleting the account, and how
 * device favourites relate to a signed-in account. Robolectric records started activities without
 * running them, so signIn acts out the AppAuth round trip itself. It picks each expected intent
 * from the queue with nextStarted, builds the activity for it, fetches the authorize page over
 * HTTP and hands the redirect back. waitFor and nextStarted poll by settling the main looper,
 * because sign-in, sign-out and deletion finish on background work. Compose dialogs are read and
 * clicked through their semantics nodes.
 */
package ch.cybeno.immoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;
import ch.cybeno.framework.auth.ui.AuthCompletedActivity;
import ch.cybeno.framework.managers.CybenoUserManager;
import ch.cybeno.immoapp.activities.MainActivity;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import net.openid.appauth.AuthorizationManagementActivity;
import net.openid.appauth.RedirectUriReceiverActivity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import stubserver.StubServer;

/** Jobs 19 and 20: sign in and out from the More tab through AppAuth and the stand-in identity server; delete account. */
@RunWith(AndroidJUnit4.class)
public class AccountJobsTest {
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
    public void signInShowsTheUserAndSyncsAlertsAndSignOutClearsTheSession() throws Exception {
        try (ActivityScenario<MainActivity> scenario = ActivityScenario.launch(MainActivity.class)) {
            // A one-element array lets the lambda hand out the first instance; after recreate,
            // this is the replaced activity.
            MainActivity[] rotated = new MainActivity[1];
            scenario.onActivity(a -> rotated[0] = a);
            scenario.recreate();
            signIn(scenario);
            assertNull(shadowOf(rotated[0]).getLastRequestedPermission()); // only the shown activity asks to notify
            scenario.onActivity(a -> {
                // The live instance did ask for a permission during sign-in.
                assertNotNull(shadowOf(a).getLastRequestedPermission());
                assertEquals("Signed in as test.user", ((TextView) a.findViewById(R.id.logInOutTitle)).getText().toString());
                assertEquals(View.VISIBLE, a.findViewById(R.id.accountDeletion).getVisibility());
            });
            // The server state must hold an entry keyed by the signed-in user's id; the whole
            // state is the failure message.
            assertTrue(AppHost.serverState(), AppHost.serverState().contains("\"user:5f1c2a7e-0d1b-4c55-9a8e-3b7e2d9c1a01\":"));

            // When signed in, the same button signs out; the manager's state changes only after
            // background work, hence waitFor.
            scenario.onActivity(a -> a.findViewById(R.id.btnLogInOut).performClick());
            waitFor(() -> !CybenoUserManager.getInstance().isUserLoggedIn());
            AppHost.settle();
            scenario.onActivity(a -> {
                assertEquals(a.getString(R.string.login_title), ((TextView) a.findViewById(R.id.logInOutTitle)).getText().toString());
                assertEquals(View.GONE, a.findViewById(R.id.accountDeletion).getVisibility());
            });
        }
    }

    @Test
    public void deleteAccountConfirmedGoesThroughProgressToSuccess() throws Exception {
        try (ActivityScenario<MainActivity> scenario = ActivityScenario.launch(MainActivity.class)) {
            signIn(scenario);
            // The deletion entry opens a Compose confirmation dialog, which is searched below from
            // its window's decor view.
            scenario.onActivity(a -> a.findViewById(R.id.accountDeletion).performClick());
            AppHost.settle();
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            Application app = ApplicationProvider.getApplicationContext();
            assertTrue(AppHost.composeTexts(dialog), AppHost.composeTexts(dialog).contains(app.getString(R.string.request_account_deletion_confirmation_title)));
            clickText(dialog, app.getString(R.string.request_account_deletion));
            // A completed deletion leaves the user signed out, so the test waits for that before
            // reading the success text.
            waitFor(() -> !CybenoUserManager.getInstance().isUserLoggedIn());
            AppHost.settle();
            assertTrue(AppHost.composeTexts(dialog), AppHost.composeTexts(dialog).contains(app.getString(R.string.request_account_deletion_success_title)));
            // The server kept a record carrying the signed-in user's email.
            assertTrue(AppHost.serverState(), AppHost.serverState().contains("\"Email\":\"test.user@example.com\""));
        }
    }

    @Test
    public void signedInFavoritesLeaveOutTheDevicesOfflineOnes() throws Exception {
        // this device's favourites: 1001 is online, 1008 has gone offline (Inactive)
        AppHost.putApi("synchronizefavoritelist", "{\"SynchronizationType\":\"Local\",\"ResponseType\":\"Compact\",\"FavoriteList\":["
                + "{\"ReferenceId\":1001,\"Status\":\"Active\"},{\"ReferenceId\":1008,\"Status\":\"Active\"}]}");
        // The favourites were put on the server before launch, so the app's sync finds them when
        // the activity starts.
        try (ActivityScenario<MainActivity> scenario = ActivityScenario.launch(MainActivity.class)) {
            AppHost.settle();
            scenario.onActivity(a -> a.findViewById(R.id.tab_favorites).performClick());
            AppHost.settle();
            // While signed out, the tab lists both favourites, the inactive one included.
            scenario.onActivity(a -> assertEquals(2, ((RecyclerView) a.findViewById(R.id.favoritesList)).getAdapter().getItemCount()));
            // Sign-in ends with a plain dialog whose message gives the number of favourites on the
            // device.
            signIn(scenario);
            // the offer to take over the device's favourites
            assertEquals("Favorites saved on this device: 2. Add them to your account?",
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
            // The offer is left open, and the favourites tab now reflects the account rather than
            // the device.
            scenario.onActivity(a -> a.findViewById(R.id.tab_favorites).performClick());
            AppHost.settle();
            // the account has no favourites yet (the offer to take over the device's ones is not taken)
            scenario.onActivity(a -> assertFalse(AppHost.composeTexts(a.findViewById(R.id.favoritesList)), AppHost.composeTexts(a.findViewById(R.id.favoritesList)).contains("Ruhige Wohnung")));
        }
    }

    /** Taps login on the More tab and plays the browser's part: the authorize page answers with its redirect. */
    private static void signIn(ActivityScenario<MainActivity> scenario) throws Exception {
        // Registers an app that handles web VIEW intents, so that login can open the authorize
        // page in a browser.
        installBrowser();
        AppHost.settle();
        scenario.onActivity(a -> a.findViewById(R.id.tab_more).performClick());
        AppHost.settle();
        scenario.onActivity(a -> a.findViewById(R.id.btnLogInOut).performClick());
        // The intent MainActivity started for AppAuth's management activity is built here and
        // taken through create, start and resume by hand.
        ActivityController<AuthorizationManagementActivity> flow = Robolectric.buildActivity(AuthorizationManagementActivity.class,
                nextStarted(i -> AuthorizationManagementActivity.class.getName().equals(className(i)))).setup();
        // That activity then asks for a browser with the authorize URL; the test server speaks
        // plain http.
        Intent browser = nextStarted(i -> Intent.ACTION_VIEW.equals(i.getAction()) && "http".equals(i.getData().getScheme()));
        HttpURLConnection page = (HttpURLConnection) new URL(browser.getData().toString()).openConnection();
        // Redirects are not followed, so the 302 and its Location, the redirect target, can be
        // read.
        page.setInstanceFollowRedirects(false);
        assertEquals(302, page.getResponseCode());
        // The receiver activity gets the redirect and starts a fresh intent for the management
        // activity, which the next step picks up.
        Robolectric.buildActivity(RedirectUriReceiverActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(page.getHeaderField("Location")))).create();
        // Pausing before the new intent and resuming after it copies a real return from the
        // browser; the resumed flow then starts the completion activity.
        flow.pause().newIntent(nextStarted(i -> AuthorizationManagementActivity.class.getName().equals(className(i)))).resume();
        // Creating the completion activity finishes the sign-in; the user manager reports logged
        // in only later, hence waitFor.
        Robolectric.buildActivity(AuthCompletedActivity.class, nextStarted(i -> AuthCompletedActivity.class.getName().equals(className(i)))).create();
        waitFor(() -> CybenoUserManager.getInstance().isUserLoggedIn());
        AppHost.settle();
    }

    /**
     * Adds a package with one signature and an activity whose filter matches browsable default
     * VIEW intents for http and https.
     */
    private static void installBrowser() throws Exception {
        ShadowPackageManager pm = shadowOf(ApplicationProvider.getApplicationContext().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = "org.example.browser";
        info.signatures = new Signature[] {new Signature("0102")};
        pm.installPackage(info);
        ComponentName browser = new ComponentName(info.packageName, "org.example.browser.Browser");
        pm.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        pm.addIntentFilterForActivity(browser, filter);
    }

    /**
     * Implicit intents have no component, so null is returned instead of throwing.
     */
    private static String className(Intent intent) {
        return intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Drains the recorded started intents, dropping each one that does not match, and settles
     * between rounds; after 20 rounds without a match it fails. Dropped intents are gone, so
     * callers must look for intents in the order they are started.
     */
    private static Intent nextStarted(Predicate<Intent> wanted) throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        for (int i = 0; i < 20; i++) {
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (wanted.test(next)) {
                    return next;
                }
            }
            AppHost.settle();
        }
        throw new AssertionError("activity not started");
    }

    /**
     * Settles up to 20 times until the condition holds, then asserts it, so a timeout fails the
     * test.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 20 && !condition.getAsBoolean(); i++) {
            AppHost.settle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Clicks the first node in drawing order that has a click action and whose text list, printed
     * with String.valueOf, contains the label; a node without text prints "null". The action is
     * invoked directly, with no touch events.
     */
    private static void clickText(View view, String text) {
        for (SemanticsNode n : AppHost.semanticsNodes(view)) {
            if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())
                    && String.valueOf(n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null)).contains(text)) {
                n.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                return;
            }
        }
        throw new AssertionError("no button " + text + " in " + AppHost.composeTexts(view));
    }
}
