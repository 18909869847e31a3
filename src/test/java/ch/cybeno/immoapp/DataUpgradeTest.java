/*
 * Checks the app's first start over data left by a previous version: favourites written through
 * DatabasePreviousVersion and a contact-form preference must reach the current stores. Both tests
 * use one StubServer, started through AppHost before the class and stopped after it. Each test
 * seeds the old store before it launches the activity that reads it: the old database before
 * MainActivity, the old SharedPreferences before DetailActivity. AppHost.settle after each launch
 * or click lets background work and server calls finish before assertions read views or managers.
 */
package ch.cybeno.immoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;
import ch.cybeno.common.hf.LegacySupport.DatabasePreviousVersion;
import ch.cybeno.common.hf.managers.FavoriteManager;
import ch.cybeno.common.hf.webservices.responseobjects.Favorite;
import ch.cybeno.immoapp.activities.DetailActivity;
import ch.cybeno.immoapp.activities.MainActivity;
import ch.cybeno.immoapp.orm.SyncType;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import stubserver.StubServer;

/** Job 28: the first start over an old version's data: immoapp.db's favourites and the old contact-form preferences move over. */
@RunWith(AndroidJUnit4.class)
public class DataUpgradeTest {
    /**
     * Shared by both tests; set in startServer before the first test and stopped in stopServer
     * after the last.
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

    /**
     * Builds an entity of the old schema with only its ad id and sync state set, the two fields
     * these tests vary.
     */
    private static ch.cybeno.immoapp.orm.Favorite oldFavorite(int adId, SyncType sync) {
        ch.cybeno.immoapp.orm.Favorite favorite = new ch.cybeno.immoapp.orm.Favorite();
        favorite.AdId = adId;
        favorite.SyncTypeID = sync;
        return favorite;
    }

    @Test
    public void firstStartImportsLocalAndSyncedFavouritesButNotDeletedOnes() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // The current database must not exist yet, so the launch below is a first start and not
        // one over data already imported.
        assertFalse(context.getDatabasePath("homefinder.sqlite").exists());
        DatabasePreviousVersion old = new DatabasePreviousVersion(context);
        old.getFavoriteDao().create(oldFavorite(1001, SyncType.Local));
        old.getFavoriteDao().create(oldFavorite(1002, SyncType.Synched));
        // Deleted marks a favourite removed before the upgrade, and the expected list below leaves
        // 1003 out.
        old.getFavoriteDao().create(oldFavorite(1003, SyncType.Deleted));
        old.close();

        try (ActivityScenario<MainActivity> scenario = ActivityScenario.launch(MainActivity.class)) {
            AppHost.settle();
            // The favourites tab is clicked only after the first settle, so the start-up work has
            // run before the list is built.
            scenario.onActivity(a -> a.findViewById(R.id.tab_favorites).performClick());
            AppHost.settle();
            // Ids are sorted so the manager's own order does not matter: 1001 and 1002 must be
            // there, and 1003 must not.
            List<Integer> shown = FavoriteManager.getInstance().findAllForFavDisplay().stream()
                    .map(Favorite::getReferenceId).sorted().collect(Collectors.toList());
            assertEquals(List.of(1001, 1002), shown);
            // listed with their ads, which the sync brought
            scenario.onActivity(a -> {
                // Two rows means both imported favourites are shown, not only stored.
                assertEquals(2, ((RecyclerView) a.findViewById(R.id.favoritesList)).getAdapter().getItemCount());
                String texts = AppHost.composeTexts(a.findViewById(R.id.favoritesList));
                // Either title is enough to show that ad text reached the rows; on failure the
                // message prints all the composed text.
                assertTrue(texts, texts.contains("Moderne WG-Zimmer") || texts.contains("Zentrale Wohnung"));
            });
        }
    }

    @Test
    public void oldContactFormDataPrefillsTheContactForm() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // The old store held this JSON Base64-encoded under a fixed key, and FullName is one
        // string that the form must split into first and last name.
        String json = "{\"Email\":\"anna@example.com\",\"FullName\":\"Anna Muster\",\"PhoneNumber\":\"044 123 45 67\",\"City\":\"Zürich\"}";
        context.getSharedPreferences("ch.cybeno.homefinder.contactadvertiserdata", Context.MODE_PRIVATE).edit()
                .putString("ch.cybeno.homefinder.userinformation", Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT))
                .commit();
        // Reuses DetailJobsTest's intent: page 0 of a one-ad pager on ad 1002.
        try (ActivityScenario<DetailActivity> scenario = ActivityScenario.launch(DetailJobsTest.detailIntent(0, 1002))) {
            AppHost.settle();
            // Fragment 0 is the ad page, and its contact button opens the form.
            scenario.onActivity(activity -> activity.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.contactButton).performClick());
            AppHost.settle();
            scenario.onActivity(activity -> {
                List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
                // The form is taken as the last fragment, the one added by the click.
                View form = fragments.get(fragments.size() - 1).requireView();
                // First and last name come from the one FullName value, split at its space into
                // the first word and the second.
                assertEquals("Anna", ((EditText) form.findViewById(R.id.contact_form_first_name_value)).getText().toString());
                assertEquals("Muster", ((EditText) form.findViewById(R.id.contact_form_last_name_value)).getText().toString());
                assertEquals("anna@example.com", ((EditText) form.findViewById(R.id.contact_form_email_value)).getText().toString());
            });
        }
        // the old preferences are gone once moved
        assertFalse(context.getSharedPreferences("ch.cybeno.homefinder.contactadvertiserdata", Context.MODE_PRIVATE).contains("ch.cybeno.homefinder.userinformation"));
    }
}
