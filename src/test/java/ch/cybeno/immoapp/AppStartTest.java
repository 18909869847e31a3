package ch.cybeno.immoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;
import android.view.Menu;
import android.view.ViewGroup;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;
import ch.cybeno.framework.helpers.AppConfigurationHelper;
import ch.cybeno.immoapp.activities.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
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
        assertTrue(AppConfigurationHelper.getInstance().getStartupCounter() >= 1);
        Context context = ApplicationProvider.getApplicationContext();
        assertTrue(context.getSystemService(NotificationManager.class).getNotificationChannels().size() > 0);
        try (ActivityScenario<MainActivity> scenario = ActivityScenario.launch(MainActivity.class)) {
            AppHost.settle();
            scenario.onActivity(activity -> {
                BottomNavigationView bar = activity.findViewById(R.id.bottomBar);
                Menu menu = bar.getMenu();
                assertTrue(menu.size() >= 4);
                assertEquals(R.id.tab_search, bar.getSelectedItemId());
                assertEquals(R.id.tab_more, menu.getItem(menu.size() - 1).getItemId());
            });
            // re-created (rotation, language switch): the four tab fragments once, not twice
            scenario.recreate();
            AppHost.settle();
            scenario.onActivity(activity -> assertEquals(4, ((ViewGroup) activity.findViewById(R.id.main_container)).getChildCount()));
        }
    }
}
