package ch.cybeno.immoapp;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;
import ch.cybeno.common.hf.managers.FavoriteManager;
import ch.cybeno.common.hf.webservices.responseobjects.AdBase;
import ch.cybeno.immoapp.activities.MainActivity;
import com.google.firebase.appindexing.FirebaseAppIndex;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import stubserver.StubServer;

/** Job 27: Firebase's UPDATE_INDEX broadcast reaches AppIndexingUpdateReceiver, which indexes the stored favourites and alerts. */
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
    public void updateIndexBroadcastIndexesTheFavouritesAndAlerts() throws Exception {
        // an alert this device saved earlier
        AppHost.putApi("synchronizesearchsubscriptionlist", "{\"IsSynchronized\":false,\"ResponseType\":\"Compact\",\"SearchSubscriptionList\":[{"
                + "\"SearchSubscriptionMobileGID\":\"m-27\",\"Status\":0,\"SearchCriteria\":{\"LocationSearchString\":\"Bern\",\"DealType\":10,"
                + "\"SearchType\":\"LocationStringSearch\"},\"Information\":{\"Description\":\"Wohnen in Bern\"}}]}");
        try (ActivityScenario<MainActivity> scenario = ActivityScenario.launch(MainActivity.class)) {
            AppHost.settle();
            AdBase ad = new AdBase();
            ad.setAdId(1001);
            scenario.onActivity(activity -> FavoriteManager.getInstance().save(ad));
            AppHost.settle();
            Context context = ApplicationProvider.getApplicationContext();
            context.sendBroadcast(new Intent("com.google.firebase.appindexing.UPDATE_INDEX").setPackage(context.getPackageName()));
            AppHost.settle();
            assertTrue(FirebaseAppIndex.getInstance().indexed.keySet().stream().anyMatch(url -> url.contains("favorite?id=1001")));
            assertTrue(FirebaseAppIndex.getInstance().indexed.values().stream()
                    .anyMatch(entry -> entry.url.contains("searchsubscriptionlist") && "Search alert".equals(entry.description)));
        }
    }
}
