/*
 * Drives ResultActivity under Robolectric against a StubServer that AppHost starts once for the
 * class. Each test builds its launch intent with resultIntent, which opens MainActivity and
 * captures what SearchResultOpener starts. The test then launches that intent, calls
 * AppHost.settle so pending work finishes, and checks the list, sort sheet, map, cards and alert
 * flow. screenText, click and clickIcon reach every window root through WindowManagerGlobal and
 * walk both classic views and Compose semantics trees. Analytics checks read the FirebaseAnalytics
 * log tag that ShadowLog captures.
 */
package ch.cybeno.immoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.AutoCompleteTextView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;
import ch.cybeno.common.hf.webservices.responseobjects.AdBase;
import ch.cybeno.common.hf.managers.FavoriteManager;
import ch.cybeno.immoapp.activities.AlertRegisterEmailActivity;
import ch.cybeno.immoapp.activities.DetailActivity;
import ch.cybeno.immoapp.activities.LocationActivity;
import ch.cybeno.immoapp.activities.MainActivity;
import ch.cybeno.immoapp.feature.result_list.ui.adapter.ResultListAdapter;
import ch.cybeno.immoapp.ui.contactadvertiser.ContactAdvertiserView;
import com.google.android.material.tabs.TabLayout;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.ItemizedOverlayWithFocus;
import org.robolectric.shadows.ShadowToast;
import ch.cybeno.immoapp.feature.result_list.ui.ResultActivity;
import ch.cybeno.immoapp.utils.SearchResultOpener;
import ch.cybeno.product.homefinder.feature.search.model.SearchCriteria;
import ch.cybeno.product.homefinder.feature.search.model.SearchLocation;
import ch.cybeno.product.homefinder.feature.search.model.filter.DealType;
import ch.cybeno.product.homefinder.feature.search.model.filter.DealTypeFilter;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLog;
import stubserver.StubServer;

/** Jobs 7-11: the result screen as SearchResultOpener opens it, answered by the stand-in server. */
@RunWith(AndroidJUnit4.class)
public class ResultJobsTest {
    /**
     * Shared by every test: set in startServer before the first test and stopped in stopServer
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

    @Test
    public void resultListPagesFromTheServerAndTracksTheScreen() throws Exception {
        // Empty query: the first page must hold more than 20 rows. After scrolling to the last
        // loaded row and settling, the adapter must hold more than 32 items, which means a further
        // page was appended.
        try (ActivityScenario<ResultActivity> scenario = ActivityScenario.launch(resultIntent("", DealType.Rent))) {
            AppHost.settle();
            assertTrue(screenText().contains("32 listings"));
            scenario.onActivity(activity -> {
                RecyclerView list = activity.findViewById(R.id.rvwResultList);
                int firstPage = list.getAdapter().getItemCount();
                assertTrue(firstPage > 20);
                // Scrolling to the last loaded row is what makes the list ask the server for the
                // next page.
                list.scrollToPosition(firstPage - 1);
            });
            AppHost.settle();
            scenario.onActivity(activity -> {
                RecyclerView list = activity.findViewById(R.id.rvwResultList);
                assertTrue(list.getAdapter().getItemCount() > 32);
            });
            assertTrue(logged("screen_view", "/immobilien/resultpage/list"));
        }
        // A Basel query shows the market infobox; clicking dismissButton must remove its text from
        // every window.
        try (ActivityScenario<ResultActivity> scenario = ActivityScenario.launch(resultIntent("Basel", DealType.Rent))) {
            AppHost.settle();
            assertTrue(screenText().contains("Wohnungsmarkt Basel"));
            scenario.onActivity(activity -> activity.findViewById(R.id.dismissButton).performClick());
            AppHost.settle();
            assertFalse(screenText().contains("Wohnungsmarkt Basel"));
        }
        // an SEO link of the web site (as the stand-in serves it) opens its list; the infobox stays dismissed for a week
        String seo;
        // Asks the server directly for a Basel result list and takes the first "Url" value from
        // the raw JSON with a regex; the test fails here if there is none.
        try (InputStream in = new URL(server.baseUrl() + "/immobilien/native/api/resultlist?requestObject="
                + URLEncoder.encode("{\"SearchCriteria\":{\"LocationSearchString\":\"Basel\"}}", "UTF-8")).openStream()) {
            Matcher url = Pattern.compile("\"Url\":\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            assertTrue(url.find());
            seo = url.group(1);
        }
        // One-element array so the lambda given to onActivity can hand the started intent back
        // out.
        Intent[] list = new Intent[1];
        // MainActivity gets the link as an ACTION_VIEW intent. Robolectric records the activity it
        // starts instead of running it, so getNextStartedActivity yields the ResultActivity
        // intent, which is launched by hand below.
        try (ActivityScenario<MainActivity> main = ActivityScenario.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(seo))
                .setClass(ApplicationProvider.getApplicationContext(), MainActivity.class))) {
            AppHost.settle();
            main.onActivity(activity -> list[0] = shadowOf(activity).getNextStartedActivity());
        }
        try (ActivityScenario<ResultActivity> scenario = ActivityScenario.launch(list[0])) {
            AppHost.settle();
            scenario.onActivity(activity -> {
                List<AdBase> ads = ((ResultListAdapter) ((RecyclerView) activity.findViewById(R.id.rvwResultList)).getAdapter()).getData();
                // The link's list must hold exactly 4 ads, all in Basel, and the infobox dismissed
                // in the earlier scenario must still be hidden.
                assertEquals(4, ads.size());
                assertTrue(ads.stream().allMatch(ad -> "Basel".equals(ad.getCity())));
            });
            assertFalse(screenText().contains("Wohnungsmarkt Basel"));
        }
    }

    @Test
    public void noMatchShowsTheNoResultViewAndDisablesSorting() throws Exception {
        // "Nirgendwo" yields no results. The no-result layout must be shown and sorting disabled,
        // and the title and image must have a non-zero height, so they are laid out and not merely
        // marked visible.
        try (ActivityScenario<ResultActivity> scenario = ActivityScenario.launch(resultIntent("Nirgendwo", DealType.Rent))) {
            AppHost.settle();
            scenario.onActivity(activity -> {
                assertTrue(activity.findViewById(R.id.lltNoResult).isShown());
                assertFalse(activity.findViewById(R.id.btnSort).isEnabled());
                TextView title = activity.findViewById(R.id.titleLarge);
                assertEquals(activity.getString(R.string.no_result_title), title.getText().toString());
                assertTrue(title.getHeight() > 0 && activity.findViewById(R.id.imageEmpty).getHeight() > 0);
            });
        }
    }

    @Test
    public void sortSheetReloadsTheListByPrice() throws Exception {
        try (ActivityScenario<ResultActivity> scenario = ActivityScenario.launch(resultIntent("", DealType.Rent))) {
            AppHost.settle();
            // Opening the sort sheet must log a funnel_action event. Choosing the lowest-price
            // option reloads the list, and its at least 20 ads must come in non-decreasing price
            // order.
            scenario.onActivity(activity -> activity.findViewById(R.id.btnSort).performClick());
            AppHost.settle();
            assertTrue(logged("funnel_action", "sorting change icon"));
            click("Price (lowest first)");
            AppHost.settle();
            scenario.onActivity(activity -> {
                List<AdBase> ads = ((ResultListAdapter) ((RecyclerView) activity.findViewById(R.id.rvwResultList)).getAdapter()).getData();
                assertTrue(ads.size() >= 20);
                for (int i = 1; i < ads.size(); i++) assertTrue(ads.get(i - 1).getPriceValue() <= ads.get(i).getPriceValue());
            });
        }
    }

    @Test
    public void mapTabShowsTheServerMarkersAndAMarkerOpensItsCards() throws Exception {
        try (ActivityScenario<ResultActivity> scenario = ActivityScenario.launch(resultIntent("Zürich", DealType.Rent))) {
            AppHost.settle();
            // Tab index 1 switches the pager to the map page.
            scenario.onActivity(activity -> ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select());
            AppHost.settle();
            scenario.onActivity(activity -> {
                MapView map = activity.findViewById(R.id.mapView);
                // The first overlay on the map is read as the marker overlay and must hold the 4
                // markers that the server returns for Zürich.
                ItemizedOverlayWithFocus<?> markers = (ItemizedOverlayWithFocus<?>) map.getOverlays().get(0);
                assertEquals(4, markers.size());
                View here = activity.findViewById(R.id.currentLocation);
                assertTrue(here.isShown() && here.isClickable() && here.getHeight() > 0);
                assertFalse(activity.findViewById(R.id.progressBarTitle).isShown());
                // Projects the first marker's geo point to screen pixels. The tap is a down/up
                // pair 50 ms apart, 10 pixels above that point.
                Point at = map.getProjection().toPixels(markers.getItem(0).getPoint(), null);
                long t = SystemClock.uptimeMillis();
                map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.x, at.y - 10, 0));
                map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at.x, at.y - 10, 0));
            });
            AppHost.settle();
            scenario.onActivity(activity -> {
                // The marker tap must show blockAdBase and a laid-out card ViewPager, looked up
                // inside the map's parent view.
                assertTrue(activity.findViewById(R.id.blockAdBase).isShown());
                View mapPage = (View) activity.findViewById(R.id.mapView).getParent();
                ViewPager cards = mapPage.findViewById(R.id.viewPager);
                assertTrue(cards.getAdapter().getCount() >= 1 && cards.isShown() && cards.getHeight() > 0);
            });
        }
    }

    @Test
    public void cardOpensDetailAndAddressMapAndTogglesTheFavourite() throws Exception {
        try (ActivityScenario<ResultActivity> scenario = ActivityScenario.launch(resultIntent("Zug", DealType.Rent))) {
            AppHost.settle();
            // Holds the first ad of the list so later lambdas and clicks can refer to it.
            AdBase[] ad = new AdBase[1];
            scenario.onActivity(activity -> ad[0] = ((ResultListAdapter) ((RecyclerView) activity.findViewById(R.id.rvwResultList)).getAdapter()).getData().get(0));
            // Address text is matched by the street followed by ", ". Clicking it must start
            // LocationActivity with this ad, by ID, in EXTRA_DETAIL_LOCATION_AD.
            click(ad[0].getStreet() + ", ");
            scenario.onActivity(activity -> {
                Intent map = shadowOf(activity).getNextStartedActivity();
                assertEquals(LocationActivity.class.getName(), map.getComponent().getClassName());
                assertEquals(ad[0].getAdId(), ((AdBase) map.getParcelableExtra("EXTRA_DETAIL_LOCATION_AD")).getAdId());
            });
            // Clicking the title must start DetailActivity; the ID list at the passed page index
            // must be this ad's ID.
            click(ad[0].getContactAdTitle());
            scenario.onActivity(activity -> {
                Intent detail = shadowOf(activity).getNextStartedActivity();
                assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
                assertEquals(ad[0].getAdId(), detail.getIntegerArrayListExtra("EXTRA_DETAIL_PAGE_IDS").get(detail.getIntExtra("EXTRA_DETAIL_PAGE_INDEX", -1)));
            });
            // Icon 0 among the text-less buttons beside the address toggles the favourite in
            // FavoriteManager, so two presses end unfavoured. Icon 1 must add a
            // ContactAdvertiserView fragment.
            clickIcon(ad[0].getStreet() + ", ", 0);
            AppHost.settle();
            assertTrue(FavoriteManager.getInstance().isFavorite(ad[0].getAdId()));
            clickIcon(ad[0].getStreet() + ", ", 0);
            AppHost.settle();
            assertFalse(FavoriteManager.getInstance().isFavorite(ad[0].getAdId()));
            clickIcon(ad[0].getStreet() + ", ", 1);
            AppHost.settle();
            scenario.onActivity(activity -> assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ContactAdvertiserView)));
        }
    }

    @Test
    public void bellAsksForAnEmailThenCreatesTheAlert() throws Exception {
        try (ActivityScenario<ResultActivity> scenario = ActivityScenario.launch(resultIntent("Bern", DealType.Rent))) {
            AppHost.settle();
            Intent[] asked = new Intent[1];
            scenario.onActivity(activity -> {
                // The bell asks for an email with startActivityForResult; the request is only
                // recorded, so it is captured and launched separately.
                activity.findViewById(R.id.btnAlert).performClick();
                asked[0] = shadowOf(activity).getNextStartedActivityForResult().intent;
            });
            assertEquals(AlertRegisterEmailActivity.class.getName(), asked[0].getComponent().getClassName());
            try (ActivityScenario<AlertRegisterEmailActivity> email = ActivityScenario.launchActivityForResult(asked[0])) {
                email.onActivity(activity -> {
                    AutoCompleteTextView field = activity.findViewById(R.id.autoCompleteTextView);
                    assertEquals(activity.getString(R.string.MsgNoInputEmail), String.valueOf(field.getHint()));
                    // An invalid address must show the MsgInvalidEmail toast and keep the screen
                    // open. A valid one then lets it finish with a result.
                    field.setText("not-an-email");
                    shadowOf(activity).clickMenuItem(R.id.menuDone);
                    assertEquals(activity.getString(R.string.MsgInvalidEmail), ShadowToast.getTextOfLatestToast());
                    assertFalse(activity.isFinishing());
                    field.setText("alert.user@example.com");
                    shadowOf(activity).clickMenuItem(R.id.menuDone);
                });
                // The email screen's result is fed back to the result screen by hand; btnAlert's
                // tag must then read 1.
                Instrumentation.ActivityResult result = email.getResult();
                scenario.onActivity(activity -> {
                    shadowOf(activity).receiveResult(asked[0], result.getResultCode(), result.getResultData());
                    assertEquals(1, activity.findViewById(R.id.btnAlert).getTag());
                });
            }
            AppHost.settle();
            // After settling, the server's state must mention Bern, so the alert request reached
            // it.
            assertTrue(AppHost.serverState().contains("Bern"));
        }
    }

    // ---------------------------------------------------------------- helpers

    /** The intent SearchResultOpener starts from the current activity for this query. */
    static Intent resultIntent(String query, DealType deal) throws Exception {
        // MainActivity is launched only to provide a current activity. SearchResultOpener starts
        // ResultActivity from it, and the recorded intent is returned after its target class is
        // checked.
        Intent[] started = new Intent[1];
        try (ActivityScenario<MainActivity> main = ActivityScenario.launch(MainActivity.class)) {
            AppHost.settle();
            main.onActivity(activity -> {
                SearchResultOpener.INSTANCE.invoke(new SearchCriteria(new SearchLocation.Query(query), List.of(new DealTypeFilter(deal))));
                started[0] = shadowOf(activity).getNextStartedActivity();
            });
        }
        assertEquals(ResultActivity.class.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    static boolean logged(String event, String part) {
        // A log line matches when it starts with "event", the event name and a space, so a longer
        // event name that begins the same way does not match. part may appear anywhere in the
        // line.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.startsWith("event " + event + " ") && l.msg.contains(part));
    }

    @SuppressWarnings("unchecked")
    static List<View> roots() throws Exception {
        // Reads the hidden mViews list of the WindowManagerGlobal singleton by reflection. That
        // list holds one root per window, dialogs and popups included. It is copied so that later
        // changes to the windows do not disturb the walk.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        return new ArrayList<>((List<View>) views.get(global.getMethod("getInstance").invoke(null)));
    }

    /** Every text shown in every window, views and composables. */
    static String screenText() throws Exception {
        StringBuilder out = new StringBuilder();
        // A null click and an icon of -1 make walk only gather text, never click.
        for (View root : roots()) walk(root, null, -1, out);
        return out.toString();
    }

    /** Clicks the shown view or composable whose text contains this (its clickable ancestor). */
    static void click(String text) throws Exception {
        // Each root gets a throwaway buffer; the first window, in window order, that yields a
        // click ends the search.
        for (View root : roots()) if (walk(root, text, -1, new StringBuilder())) return;
        throw new AssertionError("Nothing shows " + text);
    }

    /** Clicks the index-th text-less icon button of the composable that shows this text. */
    static void clickIcon(String text, int index) throws Exception {
        for (View root : roots()) if (walk(root, text, index, new StringBuilder())) return;
        throw new AssertionError("No icon " + index + " beside " + text);
    }

    /**
     * Returns true once something was clicked, and skips hidden views with their subtrees. In icon
     * mode, a Compose root gathers the texts and text-less buttons of its whole composition. If
     * the texts contain click, it presses icons[icon]. For example, clickIcon(street, 1) presses
     * the second such button, in tree order, anywhere in that composition. An index past the last
     * icon throws.
     */
    private static boolean walk(View v, String click, int icon, StringBuilder out) {
        if (!v.isShown()) return false;
        if (v instanceof ViewRootForTest) {
            SemanticsNode root = ((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode();
            if (icon >= 0) {
                StringBuilder texts = new StringBuilder();
                List<SemanticsNode> icons = new ArrayList<>();
                walk(root, null, texts, icons);
                if (texts.toString().contains(click)) {
                    icons.get(icon).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                    return true;
                }
            } else if (walk(root, click, out, new ArrayList<>())) return true;
        }
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString();
            out.append(t).append('\n');
            // In text mode the climb goes to the nearest clickable ancestor; if none is clickable,
            // it stops at the topmost View and clicks that.
            if (icon < 0 && click != null && t.contains(click)) {
                while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                return v.performClick();
            }
        }
        if (v instanceof ViewGroup) {
            // Children are visited in order and the walk stops at the first click.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (walk(((ViewGroup) v).getChildAt(i), click, icon, out)) return true;
        }
        return false;
    }

    /**
     * Appends every text of the node. On a match it climbs parents to the first node with an
     * OnClick action and invokes it. If no ancestor has one, the walk goes on. Children are
     * visited in order, so icons fill in pre-order.
     */
    private static boolean walk(SemanticsNode node, String click, StringBuilder out, List<SemanticsNode> icons) {
        SemanticsConfiguration config = node.getConfig();
        List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(config, SemanticsProperties.INSTANCE.getText());
        if (texts != null) for (AnnotatedString t : texts) {
            out.append(t.getText()).append('\n');
            if (click != null && t.getText().contains(click)) {
                for (SemanticsNode n = node; n != null; n = n.getParent()) {
                    if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                        n.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                        return true;
                    }
                }
            }
        }
        // String.valueOf turns an absent role into "null", so only nodes whose role prints as
        // "Button" and that have OnClick are checked as icons.
        if ("Button".equals(String.valueOf(SemanticsConfigurationKt.getOrNull(config, SemanticsProperties.INSTANCE.getRole())))
                && config.contains(SemanticsActions.INSTANCE.getOnClick())) {
            StringBuilder inner = new StringBuilder();
            // The inner walk passes no click text and a throwaway icon list, so it only measures
            // whether any descendant shows text.
            for (SemanticsNode child : node.getChildren()) walk(child, null, inner, new ArrayList<>());
            if (inner.length() == 0) icons.add(node);
        }
        for (SemanticsNode child : node.getChildren()) if (walk(child, click, out, icons)) return true;
        return false;
    }
}
