/*
 * Drives DetailActivity as the result list starts it and checks what its pages show, the screens
 * its buttons start and the contact form's send path. detailIntent builds the launch intent from a
 * start index and ad ids, and DataUpgradeTest reuses it. Clicks run inside onActivity so they
 * happen on the main thread, and each is followed by AppHost.settle so that loading and server
 * calls end before the next assertion. Intents the detail starts are caught through Robolectric's
 * shadow, and each is launched later in its own scenario, after the detail scenario has closed.
 */
package ch.cybeno.immoapp;

import static ch.cybeno.immoapp.ResultJobsTest.logged;
import static ch.cybeno.immoapp.ResultJobsTest.screenText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import ch.cybeno.immoapp.activities.CybenoRatingActivity;
import ch.cybeno.immoapp.activities.LocationActivity;
import ch.cybeno.immoapp.activities.MainActivity;
import ch.cybeno.immoapp.activities.TrackableFullScreenGalleryActivity;
import ch.cybeno.immoapp.feature.result_list.ui.ResultActivity;
import ch.cybeno.immoapp.ui.contactadvertiser.ContactAdvertiserView;
import com.google.android.material.textfield.TextInputLayout;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.ItemizedOverlayWithFocus;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;
import ch.cybeno.immoapp.activities.DetailActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import stubserver.StubServer;

/** Jobs 12-14: the detail pager as the result list opens it, its side screens, partner links with consent and the contact form. */
@RunWith(AndroidJUnit4.class)
public class DetailJobsTest {
    /**
     * Shared by all tests of the class; started before the first and stopped after the last.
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

    /** The intent ResultListFragment.startDetailActivity builds. */
    static Intent detailIntent(int index, Integer... ids) {
        // The index picks the first page and the ids fill the pager in order; detailIntent(0,
        // 1001, 1004) opens ad 1001 with 1004 as the next page. The varargs are copied into an
        // ArrayList because putIntegerArrayListExtra takes one.
        return new Intent(ApplicationProvider.getApplicationContext(), DetailActivity.class)
                .putExtra("EXTRA_DETAIL_PAGE_INDEX", index)
                .putIntegerArrayListExtra("EXTRA_DETAIL_PAGE_IDS", new ArrayList<>(List.of(ids)));
    }

    @Test
    public void detailShowsTheAdFromTheServerAndPagesToTheNext() throws Exception {
        try (ActivityScenario<DetailActivity> scenario = ActivityScenario.launch(detailIntent(0, 1001, 1004))) {
            AppHost.settle();
            // screenText, from ResultJobsTest, gathers the text on screen after the settle.
            String first = screenText();
            assertTrue(first.contains("Hofwiesenstrasse 112"));
            // On failure the message shows the whole screen text; the newlines in "Rooms\n2.5\n"
            // tie the label to its value.
            assertTrue(first, first.contains("Rooms\n2.5\n") && first.contains("Apartment for rent with 2.5 rooms"));
            scenario.onActivity(activity -> {
                // A height above zero proves the pager and the next-page button were laid out, not
                // only inflated.
                assertTrue(activity.findViewById(R.id.viewPager).getHeight() > 0 && activity.findViewById(R.id.pageNext).getHeight() > 0);
                TextView price = activity.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.price);
                // The price must be visible and contain "2,430", with a comma grouping the
                // thousands.
                assertTrue(price.isShown() && price.getText().toString().contains("2,430"));
            });
            // The next-page button moves the pager to index 1, which is ad 1004.
            scenario.onActivity(activity -> activity.findViewById(R.id.pageNext).performClick());
            AppHost.settle();
            String second = screenText();
            assertTrue(second.contains("Badenerstrasse 82"));
            // The date must be two-digit day, two-digit month and four-digit year separated by
            // dots; (?s) lets .* run over the line breaks between views.
            assertTrue(second, second.matches("(?s).*Available: \\d\\d\\.\\d\\d\\.\\d{4}\\b.*"));
        }
    }

    @Test
    public void sideScreensOpenFromTheDetailWithTheAd() throws Exception {
        // Holds the intents caught inside the first scenario, in order rating, location, gallery
        // and similar search, so each can be launched after that scenario closes.
        Intent[] started = new Intent[4];
        // A stored consent string is put in place before the launch because the moving-service
        // link checked below must carry it as cmpimport.
        ApplicationProvider.getApplicationContext().getSharedPreferences("consentmanager", Context.MODE_PRIVATE).edit().putString("cmpString", "CONSENT1").commit();
        try (ActivityScenario<DetailActivity> scenario = ActivityScenario.launch(detailIntent(0, 1002))) {
            AppHost.settle();
            scenario.onActivity(activity -> {
                View page = activity.getSupportFragmentManager().getFragments().get(0).requireView();
                page.findViewById(R.id.blockRating).performClick();
                // getNextStartedActivity takes the oldest started intent off the shadow's queue,
                // so reading it right after each click pairs each intent with its button.
                started[0] = shadowOf(activity).getNextStartedActivity();
                page.findViewById(R.id.location).performClick();
                started[1] = shadowOf(activity).getNextStartedActivity();
                page.findViewById(R.id.image).performClick();
                started[2] = shadowOf(activity).getNextStartedActivity();
                page.findViewById(R.id.searchSimilar).performClick();
                // The similar-search click starts two activities: the ResultActivity intent comes
                // off the queue first, and the MainActivity one next.
                Intent similar = started[3] = shadowOf(activity).getNextStartedActivity();
                assertEquals(ResultActivity.class.getName(), similar.getComponent().getClassName());
                assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
                // The search criteria travel as JSON and must name the ad's city.
                assertTrue(similar.getStringExtra("EXTRA_RESULTS_SEARCH_CRITERIA_JSON").contains("Zürich"));
                page.findViewById(R.id.movingServiceLink).performClick();
                // The web view URL must end with the ad's zip and the consent string stored above.
                assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("ch.cybeno.homefinder.webview.url").endsWith("/web/moving?zip=8004&cmpimport=CONSENT1"));
            });
        }
        try (ActivityScenario<CybenoRatingActivity> rating = ActivityScenario.launch(started[0])) {
            AppHost.settle();
            // The rating screen must show the purchase figure for this ad, with thousands grouped.
            rating.onActivity(activity -> assertTrue(((TextView) activity.findViewById(R.id.purchase)).getText().toString().contains("1,090")));
        }
        try (ActivityScenario<LocationActivity> location = ActivityScenario.launch(started[1])) {
            AppHost.settle();
            location.onActivity(activity -> {
                MapView map = activity.findViewById(R.id.mapView);
                // The first overlay's first item is the ad's pin, and its latitude is compared to
                // within 1e-6.
                GeoPoint pin = (GeoPoint) ((ItemizedOverlayWithFocus<?>) map.getOverlays().get(0)).getItem(0).getPoint();
                assertEquals(47.36737, pin.getLatitude(), 1e-6);
                assertTrue(activity.findViewById(R.id.addressBlock).getHeight() > 0 && activity.findViewById(R.id.contactFormButton).isShown());
            });
            // screenText is read while the location screen is in front, so the address is the one
            // it shows.
            assertTrue(screenText().contains("Hofwiesenstrasse 61"));
        }
        try (ActivityScenario<TrackableFullScreenGalleryActivity> gallery = ActivityScenario.launch(started[2])) {
            AppHost.settle();
            gallery.onActivity(activity -> {
                ViewPager pager = activity.findViewById(R.id.galleryPager);
                // Four pictures give four pages; moving to page 1 must log a screen view for the
                // picture view path, which logged checks below.
                assertEquals(4, pager.getAdapter().getCount());
                pager.setCurrentItem(1);
            });
            assertTrue(logged("screen_view", "/immobilien/detailpage/pictureview"));
        }
        try (ActivityScenario<ResultActivity> results = ActivityScenario.launch(started[3])) {
            AppHost.settle();
            // The similar search must list the ad at this address.
            assertTrue(screenText().contains("Hofwiesenstrasse 61"));
        }
        // Ad 1013 is opened on its own for its direction button, which starts a geo URI built from
        // the ad's coordinates.
        try (ActivityScenario<DetailActivity> scenario = ActivityScenario.launch(detailIntent(0, 1013))) {
            AppHost.settle();
            scenario.onActivity(activity -> {
                activity.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.direction).performClick();
                // Only the prefix up to "?" is checked, so the query after it may vary.
                assertTrue(shadowOf(activity).getNextStartedActivity().getData().toString().startsWith("geo:46.95351,7.43212?"));
            });
        }
    }

    @Test
    public void contactFormRefusesABadEmailThenSendsThroughTheWorker() throws Exception {
        try (ActivityScenario<DetailActivity> scenario = ActivityScenario.launch(detailIntent(0, 1002))) {
            AppHost.settle();
            scenario.onActivity(activity -> activity.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.contactButton).performClick());
            AppHost.settle();
            // A one-element array lets the lambdas hand the form view to later steps, since a
            // lambda can only capture effectively final locals.
            View[] form = new View[1];
            scenario.onActivity(activity -> {
                // The form is found by its fragment type, not by its place in the list.
                for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof ContactAdvertiserView) form[0] = f.requireView();
                View source = ((RecyclerView) form[0].findViewById(R.id.contact_source_list)).getChildAt(0);
                // The first contact source must be shown and laid out before it is tapped to
                // select it.
                assertTrue(source.isShown() && source.getHeight() > 0);
                source.performClick();
                type(form[0], R.id.contact_form_first_name_value, "Anna");
                type(form[0], R.id.contact_form_last_name_value, "Muster");
                // An address with no domain, which the form must refuse.
                type(form[0], R.id.contact_form_email_value, "anna@");
                type(form[0], R.id.contact_form_phone_value, "044 123 45 67");
                type(form[0], R.id.contact_form_street_value, "Seestrasse");
                type(form[0], R.id.contact_form_number_value, "5");
                type(form[0], R.id.contact_form_zip_value, "8002");
                type(form[0], R.id.contact_form_city_value, "Zürich");
                form[0].findViewById(R.id.contact_form_button).performClick();
            });
            // Settles until the server state holds the source entry for ad 1002, so the first
            // submit has been handled before the error is checked.
            AppHost.settleUntilServerHolds("\"1002:source\":1", 1);
            // The refused address shows an error on its layout and is not found in the server
            // state.
            assertTrue(((TextInputLayout) form[0].findViewById(R.id.contact_form_email_layout)).isErrorEnabled());
            assertFalse(AppHost.serverState().contains("anna@example.com"));
            scenario.onActivity(activity -> {
                // Only the email is corrected; the other fields keep what was typed before.
                type(form[0], R.id.contact_form_email_value, "anna@example.com");
                form[0].findViewById(R.id.contact_form_button).performClick();
            });
            // The test name says the send goes through a worker, so the test settles until the
            // server holds the address instead of checking at once.
            AppHost.settleUntilServerHolds("anna@example.com", 1);
            assertTrue(AppHost.serverState().contains("anna@example.com"));
            scenario.onActivity(activity -> {
                View dismiss = activity.findViewById(R.id.snackbar_dismiss);
                assertTrue(dismiss.isShown());
                TextView sent = ((View) dismiss.getParent()).findViewById(R.id.snackbar_text); // Snackbar's own message view has this id too
                // The confirmation text must be visible, laid out and not empty.
                assertTrue(sent.isShown() && sent.getHeight() > 0 && sent.length() > 0);
                // Reopens the form from the ad page to check the entered data is kept for the next
                // contact.
                activity.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.contactButton).performClick();
            });
            AppHost.settle();
            scenario.onActivity(activity -> {
                List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
                // The reopened form is again the last fragment.
                View again = fragments.get(fragments.size() - 1).requireView();
                assertEquals("Anna", ((EditText) again.findViewById(R.id.contact_form_first_name_value)).getText().toString());
            });
        }
    }

    /**
     * Fills a field with setText; no key events are sent.
     */
    private static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }
}
