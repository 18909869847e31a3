/*
 * Launches the about screen against the local test server and waits for network answers to be
 * processed. It then checks that the portal list holds more than one entry with laid-out rows, and
 * that a screen_view for the about page reached the analytics log with the anonymous login status.
 * One server serves the whole class.
 */
package ch.cybeno.immoapp;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;
import ch.cybeno.immoapp.activities.AboutActivity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLog;
import stubserver.StubServer;

/** Job 29: AboutActivity hosts AboutFragment, which lists the portals that supportedportals answers. */
@RunWith(AndroidJUnit4.class)
public class AboutTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started before any activity launches, because the app takes the server address from the
        // system properties that this call sets.
        server = AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void listsTheSupportedPortals() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AboutActivity.class);
        try (ActivityScenario<AboutActivity> scenario = ActivityScenario.launch(intent)) {
            AppHost.settle();
            scenario.onActivity(activity -> {
                RecyclerView portals = activity.findViewById(R.id.rvwResultList);
                assertTrue(portals.getAdapter().getItemCount() > 1);
                // Child count and row height show that rows were actually laid out, not just
                // counted by the adapter.
                assertTrue(portals.getChildCount() > 1 && portals.getChildAt(0).getHeight() > 0);
                // its screen view reaches the analytics sender with the page and the app's default parameters
                assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.startsWith("event screen_view")
                        && log.msg.contains("screen_class=/immobilien/more/about") && log.msg.contains("login_status=anonymous")));
            });
        }
    }
}
