/*
 * Checks the first start: the application class, a startup count of one, and the notification
 * channels. It then checks the main screen: five bottom tabs, search selected, more last, and an
 * alert badge reading 1 although the stored alert has several new ads. It also checks that the
 * search mask's screen_view reached the analytics log and that recreating keeps four tab children.
 * A second test checks that a stored setting drops the advertise tab.
 */
package ch.cybeno.immoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;
import ch.cybeno.framework.helpers.AppConfigurationHelper;
import ch.cybeno.framework.helpers.PreferencesHelper;
import ch.cybeno.immoapp.activities.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLog;
import stubserver.StubServer;

/** Job 1: the host builds HFApplication from the manifest and starts MainActivity with its bottom bar. */
@RunWith(AndroidJUnit4.class)
public class AppStartTest {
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
    public void appStartsIntoTheSearchTabWithTheBottomBar() throws Exception {
        assertTrue(ApplicationProvider.getApplicationContext() instanceof HFApplication);
        assertEquals(1, AppConfigurationHelper.getInstance().getStartupCounter());
        Context context = ApplicationProvider.getApplicationContext();
        // Channels exist before any activity is launched.
        assertTrue(context.getSystemService(NotificationManager.class).getNotificationChannels().size() > 0);
        // The regex takes the NewAdCount digits from the alert sync answer; without that field,
        // replaceAll returns the whole answer and parseInt throws.
        String newAds = AppHost.putAlert("m-1", "Wohnen in Bern").replaceAll("(?s).*\"NewAdCount\":(\\d+).*", "$1");
        assertTrue(Integer.parseInt(newAds) > 1); // the badge counts alerts with new ads, not the ads
        try (ActivityScenario<MainActivity> scenario = ActivityScenario.launch(MainActivity.class)) {
            AppHost.settle();
            scenario.onActivity(activity -> {
                BottomNavigationView bar = activity.findViewById(R.id.bottomBar);
                Menu menu = bar.getMenu();
                assertEquals(5, menu.size());
                assertNotNull(menu.findItem(R.id.tab_advertise));
                assertEquals(R.id.tab_search, bar.getSelectedItemId());
                assertEquals(R.id.tab_more, menu.getItem(menu.size() - 1).getItemId());
                TextView badge = activity.findViewById(R.id.badgeCount);
                assertTrue(badge.isShown());
                assertEquals("1", badge.getText().toString());
            });
            // ShadowLog keeps Log output by tag; the screen_view line carries the page path and
            // the default site key.
            assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.startsWith("event screen_view ")
                    && l.msg.contains("/immobilien/searchmask") && l.msg.contains("site_key=property market")));
            // re-created (rotation, language switch): the four tab fragments once, not twice
            scenario.recreate();
            AppHost.settle();
            // Four children are expected; duplicated tab fragments after recreate would give
            // eight.
            scenario.onActivity(activity -> assertEquals(4, ((ViewGroup) activity.findViewById(R.id.main_container)).getChildCount()));
        }
    }

    @Test
    public void storedSettingsLeaveOutTheAdvertiseTab() {
        // Written before launch, so the activity starts with the setting already stored; the test
        // does not settle and asserts on the menu right after launch.
        PreferencesHelper.getInstance().setBoolean("settingsResponse_StuffleAcceptNewAds", false);
        try (ActivityScenario<MainActivity> scenario = ActivityScenario.launch(MainActivity.class)) {
            scenario.onActivity(activity -> {
                Menu menu = ((BottomNavigationView) activity.findViewById(R.id.bottomBar)).getMenu();
                assertEquals(4, menu.size());
                assertNull(menu.findItem(R.id.tab_advertise));
            });
        }
    }
}
