/*
 * Checks what the app writes to the index map read from FirebaseAppIndex. Opening ad 1001's detail
 * page indexes it, favouriting adds a favourite entry and unfavouriting removes it. Then, with an
 * alert stored on the server, the UPDATE_INDEX broadcast makes the app index the stored favourite
 * and the alert again.
 */
package ch.cybeno.immoapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;
import ch.cybeno.immoapp.activities.DetailActivity;
import ch.cybeno.immoapp.activities.MainActivity;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.Indexable;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import stubserver.StubServer;

/**
 * Job 27: a viewed ad is indexed, favouriting and unfavouriting it on the detail page updates the index, and
 * Firebase's UPDATE_INDEX broadcast reaches AppIndexingUpdateReceiver, which indexes the stored favourites and alerts.
 */
@RunWith(AndroidJUnit4.class)
public class AppIndexingTest {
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
    public void viewedAdAndFavouritesAreIndexedAndTheUpdateBroadcastIndexesTheFavouritesAndAlerts() throws Exception {
        // The map itself is held, so entries written later show up in it without reading it again.
        Map<String, Indexable> index = FirebaseAppIndex.getInstance().indexed;
        try (ActivityScenario<DetailActivity> scenario = ActivityScenario.launch(DetailJobsTest.detailIntent(0, 1001))) {
            AppHost.settle();
            assertTrue(index.keySet().toString(), index.keySet().stream().anyMatch(url -> url.endsWith("/web/details/1001")));
            scenario.onActivity(activity -> favourite(activity));
            assertTrue(index.keySet().stream().anyMatch(url -> url.contains("favorite?id=1001")));
            scenario.onActivity(activity -> favourite(activity));
            assertFalse(index.keySet().stream().anyMatch(url -> url.contains("favorite?id=1001")));
            // A third toggle leaves 1001 favourited, so the broadcast part has a stored favourite
            // to index; settling lets the change finish.
            scenario.onActivity(activity -> favourite(activity));
            AppHost.settle();
        }
        AppHost.putAlert("m-27", "Wohnen in Bern");
        try (ActivityScenario<MainActivity> scenario = ActivityScenario.launch(MainActivity.class)) {
            AppHost.settle();
            // Cleared after the launch settles, so the assertions below see only what the
            // broadcast wrote.
            index.clear();
            Context context = ApplicationProvider.getApplicationContext();
            // setPackage limits the broadcast to this app's own receivers.
            context.sendBroadcast(new Intent("com.google.firebase.appindexing.UPDATE_INDEX").setPackage(context.getPackageName()));
            AppHost.settle();
            assertTrue(index.keySet().stream().anyMatch(url -> url.contains("favorite?id=1001")));
            // The alert shows up as an entry whose description reads "Search alert".
            assertTrue(index.values().stream()
                    .anyMatch(entry -> entry.url.contains("searchsubscriptionlist") && "Search alert".equals(entry.description)));
        }
    }

    /**
     * Clicks the favourite button of the first fragment, which is expected to be the detail page.
     */
    private static void favourite(DetailActivity activity) {
        activity.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.fav).performClick();
    }
}
