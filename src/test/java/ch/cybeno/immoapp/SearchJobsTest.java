/*
 * Drives the Compose search tab of MainActivity and SearchActivity under Robolectric on a fixed
 * 411 by 891 dp screen, with a StubServer shared by the tests. Interaction goes through Compose
 * semantics: nodes gathers the unmerged semantics trees of each attached Compose root in each
 * window. Helpers find nodes by exact text, invoke their actions (OnClick, SetText, OnImeAction,
 * RequestFocus, ScrollBy) and then advance time with frames. The await helpers poll in bounded
 * rounds of frames, so answers from network threads can arrive. Started activities are only
 * recorded; awaitStarted takes them from the application's shadow, and permission and location
 * answers are supplied through Robolectric shadows.
 */
package ch.cybeno.immoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;
import ch.cybeno.common.hf.databaseutil.SearchCriteriaDao;
import ch.cybeno.common.hf.webservices.requestobjects.SearchCriteria;
import ch.cybeno.common.hf.webservices.requestobjects.SearchType;
import ch.cybeno.immoapp.activities.MainActivity;
import ch.cybeno.immoapp.activities.SearchActivity;
import ch.cybeno.immoapp.feature.result_list.ui.ResultActivity;
import ch.cybeno.shared.location.LocationPermissionRequestActivity;
import java.io.InputStream;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import stubserver.StubServer;

/** Jobs 2-6 on the Compose search tab of MainActivity and job 30 (SearchActivity), against the stand-in server. */
@RunWith(AndroidJUnit4.class)
@Config(qualifiers = "w411dp-h891dp")
public class SearchJobsTest {
    /**
     * Static because typedLocationShowsTheLiveCountNoResultAndRetryAfterAnError replaces it with a
     * fresh server; stopServer then stops whichever instance is current.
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
    public void searchScreenShowsLocationFieldDealToggleAndFilters() throws Exception {
        // Checks the base filters after scrolling to each one. Floor must stay absent until "More
        // filters" is clicked. Picking Single-family house must reveal Property subtype, and
        // switching to Buy must reveal Price. A confirmed reset must remove both Price and the
        // chosen type.
        try (ActivityScenario<MainActivity> scenario = ActivityScenario.launch(MainActivity.class)) {
            Activity activity = activity(scenario);
            await(activity, "Enter a location or zip code");
            for (String shown : new String[]{"City, zip code, region", "Rent", "Buy", "Radius", "Property type",
                    "Rooms", "Living space", "More filters"}) {
                scrollTo(activity, shown);
            }
            assertEquals(null, find(activity, "Floor"));
            click(activity, "More filters");
            for (String shown : new String[]{"Floor", "Availability", "Amenities", "Age of advertisement", "Source of the ad",
                    "Fewer filters"}) {
                scrollTo(activity, shown);
            }
            scrollTo(activity, "Property type");
            click(activity, "Property type");
            click(activity, "Single-family house");
            scrollTo(activity, "Property subtype");
            click(activity, "Buy");
            scrollTo(activity, "Price");
            scrollTo(activity, "Reset filters");
            click(activity, "Reset filters");
            await(activity, "Are you sure you want to reset all filters?");
            click(activity, "Yes");
            awaitGone(activity, "Price");
            assertEquals(null, find(activity, "Single-family house"));
        }
    }

    @Test
    public void listingSourceFilterOffersTheServedPortals() throws Exception {
        try (ActivityScenario<MainActivity> scenario = ActivityScenario.launch(MainActivity.class)) {
            Activity activity = activity(scenario);
            scrollTo(activity, "More filters");
            click(activity, "More filters");
            scrollTo(activity, "Source of the ad");
            click(activity, "Source of the ad");
            await(activity, "Alpen Immo");
            // The sheet's texts are read in traversal order. indexOfSubList requires the side
            // index letters "#", "A", "I", "S", "W" to appear consecutively and in that order.
            List<String> sheet = texts(activity);
            // Any heads the list, in the "#" group that heads the side index
            assertTrue(sheet.toString(), sheet.indexOf("Any") < sheet.indexOf("Alpen Immo")
                    && java.util.Collections.indexOfSubList(sheet, List.of("#", "A", "I", "S", "W")) >= 0);
            // Picking one portal and pressing Done closes the sheet; the chosen name must then be
            // findable in the filter list.
            click(activity, "Seeblick Inserate");
            click(activity, "Done");
            awaitGone(activity, "Alpen Immo");
            scrollTo(activity, "Seeblick Inserate");
        }
    }

    @Test
    public void typedLocationShowsTheLiveCountNoResultAndRetryAfterAnError() throws Exception {
        try (ActivityScenario<MainActivity> scenario = ActivityScenario.launch(MainActivity.class)) {
            Activity activity = activity(scenario);
            await(activity, "Enter a location or zip code");
            // The expected count bar text comes from the server's own resultcount answer, so the
            // test follows whatever data the server serves.
            search(activity, "Bern");
            await(activity, shown("Bern"));
            search(activity, "Nowhere");
            await(activity, "No results found");
            // With the server stopped, the Basel count fails and the error text shows. A fresh
            // server is started before Retry, so the retried count succeeds.
            server.stop();
            search(activity, "Basel");
            await(activity, "Something went wrong. Please try again later.");
            server = AppHost.startServer();
            click(activity, "Retry");
            await(activity, shown("Basel"));
        }
    }

    @Test
    public void countBarOpensTheResultListAndSavesTheSearch() throws Exception {
        try (ActivityScenario<MainActivity> scenario = ActivityScenario.launch(MainActivity.class)) {
            Activity activity = activity(scenario);
            await(activity, "Enter a location or zip code");
            search(activity, "Zürich");
            // The count bar opens ResultActivity with the location as EXTRA_RESULTS_TITLE and the
            // criteria as JSON, and the search is then listed in the history.
            click(activity, shown("Zürich"));
            Intent results = awaitStarted(ResultActivity.class);
            assertEquals(ResultActivity.class.getName(), results.getComponent().getClassName());
            assertEquals("Zürich", results.getStringExtra("EXTRA_RESULTS_TITLE"));
            assertTrue(results.getStringExtra("EXTRA_RESULTS_SEARCH_CRITERIA_JSON").contains("Zürich"));
            showHistory(activity);
            assertNotNull(find(activity, "Zürich"));
        }
    }

    @Test
    public void historyImportsOldSearchesListsNewestFirstReopensAndClears() throws Exception {
        // A search saved through SearchCriteriaDao before launch must show up in the history once
        // MainActivity starts.
        SearchCriteria old = new SearchCriteria();
        old.setSearchType(SearchType.LocationStringSearch);
        old.setLocationSearchString("Genève");
        new SearchCriteriaDao(ApplicationProvider.getApplicationContext()).SaveSearchCriteria(old);
        try (ActivityScenario<MainActivity> scenario = ActivityScenario.launch(MainActivity.class)) {
            Activity activity = activity(scenario);
            await(activity, "Genève");
            for (String town : new String[]{"Basel", "Luzern"}) {
                search(activity, town);
                click(activity, shown(town));
                awaitStarted(ResultActivity.class);
            }
            showHistory(activity);
            List<String> rows = texts(activity);
            // Newest first: Luzern before Basel, and Basel before the last Genève shown.
            // lastIndexOf uses Genève's last occurrence on screen.
            assertTrue(rows.toString(), rows.indexOf("Luzern") >= 0 && rows.indexOf("Luzern") < rows.indexOf("Basel")
                    && rows.indexOf("Basel") < rows.lastIndexOf("Genève"));
            click(activity, "Basel");
            assertEquals("Basel", awaitStarted(ResultActivity.class).getStringExtra("EXTRA_RESULTS_TITLE"));
            showHistory(activity);
            // The first "Delete" opens the confirmation dialog, whose button reads "Delete" as
            // well. clickLast takes the later node in traversal order, and the dialog's window is
            // added after the activity's.
            click(activity, "Delete");
            await(activity, "Are you sure you want to delete your previous searches?");
            clickLast(activity, "Delete");
            awaitGone(activity, "Basel");
            assertEquals(null, find(activity, "Luzern"));
            assertEquals(null, find(activity, "Genève"));
        }
    }

    @Test
    public void currentLocationAsksPermissionThenCountsAroundTheDevice() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        try (ActivityScenario<MainActivity> scenario = ActivityScenario.launch(MainActivity.class)) {
            Activity activity = activity(scenario);
            // First round: a denied permission must show the explanation and return the field to
            // its hint. The second round grants it.
            showHistory(activity);
            click(activity, "Use current location");
            answerPermissionRequest(app, false);
            await(activity, "Without access to your location, a nearby search is not possible.");
            await(activity, "Enter a location or zip code");

            showHistory(activity);
            click(activity, "Use current location");
            answerPermissionRequest(app, true);
            await(activity, "Determining your location");
            // The fix is simulated only after "Determining your location" is shown and 20 frames
            // have run.
            frames(20);
            simulateLocation(app, 46.948, 7.4474);
            // The count is taken from whatever "Show N result(s)" text appears. For example, "Show
            // 7 results" yields "7", and the click text is rebuilt with "result" only for "1".
            Pattern shown = Pattern.compile("Show (\\d+) results?");
            String count = await(activity, shown::matcher);
            assertTrue(Integer.parseInt(count) > 0);
            assertNotNull(find(activity, "Current location"));
            click(activity, "Show " + count + (count.equals("1") ? " result" : " results"));
            Intent results = awaitStarted(ResultActivity.class);
            assertEquals("Current location", results.getStringExtra("EXTRA_RESULTS_TITLE"));
            // The latitude of the simulated fix must reach the criteria JSON handed to
            // ResultActivity.
            assertTrue(results.getStringExtra("EXTRA_RESULTS_SEARCH_CRITERIA_JSON").contains("46.948"));
        }
    }

    @Test
    public void locationSearchReturnsTheTypedQueryOrTheCurrentPosition() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The same intent, with an empty query, serves two separate SearchActivity instances: one
        // for the typed path and one for the current-location path.
        Intent intent = new Intent(app, SearchActivity.class).putExtra("EXTRA_SEARCH_QUERY_STRING", "");
        ActivityController<SearchActivity> typed = Robolectric.buildActivity(SearchActivity.class, intent).setup();
        frames(30);
        assertNotNull(findText(typed.get().getWindow().getDecorView(), "Use current location"));
        EditText input = typed.get().findViewById(R.id.searchInput);
        assertEquals(app.getString(R.string.search_hint), String.valueOf(input.getHint()));
        input.setText("Lugano");
        // The IME search action must finish with RESULT_OK and return the typed text unchanged as
        // resultSearchCriteria.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Activity.RESULT_OK, shadowOf(typed.get()).getResultCode());
        assertEquals("Lugano", shadowOf(typed.get()).getResultIntent().getStringExtra("resultSearchCriteria"));

        ActivityController<SearchActivity> located = Robolectric.buildActivity(SearchActivity.class, intent).setup();
        frames(30);
        View row = findText(located.get().getWindow().getDecorView(), "Use current location");
        // Climbs from the matched TextView to the first ancestor with a click listener.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(located.get()).getLastRequestedPermission();
        assertNotNull(asked);
        // The permission is granted on the app shadow, and the fresh int array is all zeros, which
        // equals PackageManager.PERMISSION_GRANTED.
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        located.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        simulateLocation(app, 46.0037, 8.9511);
        frames(5);
        // After the fix, the activity must finish with criteria naming CurrentLocationSearch and
        // the simulated latitude.
        assertTrue(located.get().isFinishing());
        String criteria = shadowOf(located.get()).getResultIntent().getStringExtra("resultSearchCriteria");
        assertTrue(criteria, criteria.contains("CurrentLocationSearch") && criteria.contains("46.0037"));
    }

    // ---- the host's and the user's side ----

    /** Starts the permission screen the app asked for and answers its system dialog as the user would. */
    private static void answerPermissionRequest(Application app, boolean allow) throws Exception {
        // The permission screen the app started is only recorded, so it is built and set up here
        // by hand. A grant is also recorded on the app shadow so later permission checks pass. The
        // screen must finish and is then torn down.
        Intent request = awaitStarted(LocationPermissionRequestActivity.class);
        ActivityController<LocationPermissionRequestActivity> controller =
                Robolectric.buildActivity(LocationPermissionRequestActivity.class, request).setup();
        ShadowActivity.PermissionsRequest asked = shadowOf(controller.get()).getLastRequestedPermission();
        int[] results = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(app).grantPermissions(asked.requestedPermissions);
        }
        controller.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }

    /** The count bar's text for the stand-in's count of rentals at this location. */
    private static String shown(String location) throws Exception {
        // For example, a count of 1 gives "Show 1 result" and 3 gives "Show 3 results".
        long n = count(location);
        return "Show " + n + (n == 1 ? " result" : " results");
    }

    /** The device's position as the host's location service reports it. */
    private static void simulateLocation(Application app, double latitude, double longitude) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        // The fix is stamped with the current wall-clock time.
        here.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here);
    }

    private static long count(String location) throws Exception {
        // Asks the server directly with the same DealType value the app's count query is expected
        // to use. The JSON is URL-encoded into requestObject, and ResultCount is read with a regex
        // that allows whitespace around the colon.
        String request = "{\"SearchCriteria\":{\"DealType\":10,\"LocationSearchString\":\"" + location + "\"}}";
        URI uri = URI.create(server.baseUrl() + "/immobilien/native/api/resultcount?requestObject="
                + URLEncoder.encode(request, StandardCharsets.UTF_8));
        try (InputStream in = uri.toURL().openStream()) {
            Matcher m = Pattern.compile("\"ResultCount\"\\s*:\\s*(\\d+)").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            assertTrue(m.find());
            return Long.parseLong(m.group(1));
        }
    }

    private static Activity activity(ActivityScenario<? extends Activity> scenario) {
        // onActivity runs the lambda before returning, so the reference holds the instance, which
        // callers then use outside onActivity.
        AtomicReference<Activity> ref = new AtomicReference<>();
        scenario.onActivity(ref::set);
        return ref.get();
    }

    /** The next screen the app started of this class (the host records starts; it does not run them). */
    private static Intent awaitStarted(Class<? extends Activity> screen) throws Exception {
        // Polls up to 200 single frames. Each getNextStartedActivity call consumes one recorded
        // start, so starts of other classes seen along the way are dropped.
        for (int i = 0; i < 200; i++) {
            Intent started = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
            if (started != null && started.getComponent() != null && started.getComponent().getClassName().equals(screen.getName())) {
                return started;
            }
            frames(1);
        }
        throw new AssertionError(screen.getSimpleName() + " not started");
    }

    /** Types the location into the search field and presses the keyboard's search key. */
    private static void search(Activity activity, String text) throws Exception {
        clearSearchField(activity);
        focusSearchField(activity);
        // The first node that accepts SetText is taken as the search field; OnImeAction is then
        // looked up afresh after 5 frames.
        SemanticsNode field = awaitNode(activity, n -> n.getConfig().contains(SemanticsActions.INSTANCE.getSetText()));
        Function1<AnnotatedString, Boolean> setText = action(field, SemanticsActions.INSTANCE.getSetText());
        setText.invoke(new AnnotatedString(text, java.util.Collections.emptyList()));
        frames(5);
        field = awaitNode(activity, n -> n.getConfig().contains(SemanticsActions.INSTANCE.getOnImeAction()));
        Function0<Boolean> ime = action(field, SemanticsActions.INSTANCE.getOnImeAction());
        ime.invoke();
        frames(20);
    }

    /** Focuses the empty search field: the history shows. */
    private static void showHistory(Activity activity) throws Exception {
        clearSearchField(activity);
        focusSearchField(activity);
        await(activity, "Previous searches");
    }

    /** Taps the search field's clear button when the field shows a query. */
    private static void clearSearchField(Activity activity) throws Exception {
        SemanticsNode field = awaitNode(activity, n -> n.getConfig().contains(SemanticsActions.INSTANCE.getSetText()));
        // Acts only when the field shows text. The first clickable descendant of the field, in
        // pre-order, is taken as the clear button, and it is an error if there is none.
        if (!text(field).isEmpty()) {
            List<SemanticsNode> inside = new ArrayList<>();
            collect(field, inside);
            for (SemanticsNode n : inside) {
                if (n != field && n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                    press(n);
                    return;
                }
            }
            throw new AssertionError("no clear button");
        }
    }

    /** Scrolls the filter list until the text shows. */
    private static void scrollTo(Activity activity, String text) throws Exception {
        // Up to 20 steps, each scrolling the first scrollable non-text-field node 200 px down and
        // running 5 frames; the text must be found at the end.
        for (int i = 0; i < 20 && find(activity, text) == null; i++) {
            SemanticsNode list = awaitNode(activity, n -> n.getConfig().contains(SemanticsActions.INSTANCE.getScrollBy())
                    && !n.getConfig().contains(SemanticsActions.INSTANCE.getSetText()));
            kotlin.jvm.functions.Function2<Float, Float, Boolean> scroll = action(list, SemanticsActions.INSTANCE.getScrollBy());
            scroll.invoke(0f, 200f);
            frames(5);
        }
        assertNotNull(text, find(activity, text));
    }

    private static void focusSearchField(Activity activity) throws Exception {
        SemanticsNode field = awaitNode(activity, n -> n.getConfig().contains(SemanticsActions.INSTANCE.getRequestFocus())
                && n.getConfig().contains(SemanticsActions.INSTANCE.getSetText()));
        Function0<Boolean> focus = action(field, SemanticsActions.INSTANCE.getRequestFocus());
        focus.invoke();
        frames(20);
    }

    private static void click(Activity activity, String text) throws Exception {
        // Matches a node's whole text exactly, then presses it or its nearest clickable ancestor.
        press(clickable(awaitNode(activity, n -> text.equals(text(n)))));
    }

    /** Clicks the last node with this text (a dialog's button over a row with the same label). */
    private static void clickLast(Activity activity, String text) throws Exception {
        SemanticsNode last = null;
        for (SemanticsNode n : nodes(activity)) {
            if (text.equals(text(n))) {
                last = n;
            }
        }
        assertNotNull(text, last);
        press(clickable(last));
    }

    /** The node a tap on this one lands on: itself or its nearest clickable ancestor. */
    private static SemanticsNode clickable(SemanticsNode node) {
        // Fails with "not clickable" when the climb passes the root without finding OnClick.
        while (!node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            node = node.getParent();
            assertNotNull("not clickable", node);
        }
        return node;
    }

    private static void press(SemanticsNode node) throws Exception {
        Function0<Boolean> onClick = action(node, SemanticsActions.INSTANCE.getOnClick());
        onClick.invoke();
        frames(20);
    }

    @SuppressWarnings("unchecked")
    private static <T> T action(SemanticsNode node, SemanticsPropertyKey<? extends AccessibilityAction<?>> key) {
        // Unchecked cast to the caller's function type. The caller must pick the arity that
        // matches the action: Function0 for OnClick, OnImeAction and RequestFocus, Function1 for
        // SetText, Function2 for ScrollBy.
        return (T) node.getConfig().get(key).getAction();
    }

    private static void await(Activity activity, String text) throws Exception {
        awaitNode(activity, n -> text.equals(text(n)));
    }

    private static String await(Activity activity, Function<String, Matcher> pattern) throws Exception {
        // Up to 300 rounds of 2 frames. The whole text must match, not just a part, and group 1 is
        // returned, so the pattern needs a capturing group.
        for (int i = 0; i < 300; i++) {
            for (String t : texts(activity)) {
                Matcher m = pattern.apply(t);
                if (m.matches()) {
                    return m.group(1);
                }
            }
            frames(2);
        }
        throw new AssertionError("pattern not shown; screen: " + texts(activity));
    }

    private static void awaitGone(Activity activity, String text) throws Exception {
        // Polls up to 300 rounds of 2 frames, then asserts the text is gone.
        for (int i = 0; i < 300 && find(activity, text) != null; i++) {
            frames(2);
        }
        assertEquals(null, find(activity, text));
    }

    private static SemanticsNode awaitNode(Activity activity, java.util.function.Predicate<SemanticsNode> test) throws Exception {
        // Up to 300 rounds of 2 frames; returns the first matching node in traversal order and
        // fails with the screen's texts otherwise.
        for (int i = 0; i < 300; i++) {
            for (SemanticsNode n : nodes(activity)) {
                if (test.test(n)) {
                    return n;
                }
            }
            frames(2);
        }
        throw new AssertionError("not shown; screen: " + texts(activity));
    }

    private static SemanticsNode find(Activity activity, String text) {
        for (SemanticsNode n : nodes(activity)) {
            if (text.equals(text(n))) {
                return n;
            }
        }
        return null;
    }

    private static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        for (SemanticsNode n : nodes(activity)) {
            if (!text(n).isEmpty()) {
                out.add(text(n));
            }
        }
        return out;
    }

    /** A node's shown text: its own text, or an edit field's content. */
    private static String text(SemanticsNode n) {
        // Several text entries are joined with a space. Editable text counts only when there is no
        // plain text, and a node with neither gives "", which texts skips.
        SemanticsConfiguration config = n.getConfig();
        StringBuilder b = new StringBuilder();
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString s : config.get(SemanticsProperties.INSTANCE.getText())) {
                b.append(b.length() > 0 ? " " : "").append(s.getText());
            }
        }
        if (b.length() == 0 && config.contains(SemanticsProperties.INSTANCE.getEditableText())) {
            b.append(config.get(SemanticsProperties.INSTANCE.getEditableText()).getText());
        }
        return b.toString();
    }

    /** Every semantics node (unmerged) of every Compose view in the app's windows (dialogs have their own). */
    private static List<SemanticsNode> nodes(Activity activity) {
        List<SemanticsNode> out = new ArrayList<>();
        for (View v : composeRoots()) {
            collect(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        return out;
    }

    private static List<View> composeRoots() {
        List<View> roots = new ArrayList<>();
        try {
            // Reads WindowManagerGlobal's mViews by reflection and copies it, so each window root,
            // dialogs included, is searched.
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            for (Object window : new ArrayList<>((List<?>) views.get(global))) {
                composeRoots((View) window, roots);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return roots;
    }

    private static List<View> composeRoots(View view, List<View> out) {
        // An attached Compose root is collected without descending further; detached ones are
        // passed over.
        if (view instanceof ViewRootForTest && view.isAttachedToWindow()) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                composeRoots(group.getChildAt(i), out);
            }
        }
        return out;
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }

    private static TextView findText(View view, String text) {
        // Depth-first search for a TextView whose text equals the given string exactly; returns
        // null when none does.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets the app run: frames on the main looper while network answers arrive on their threads. */
    private static void frames(int n) throws InterruptedException {
        for (int i = 0; i < n; i++) {
            // Each frame idles the main looper by 16 ms, then runs measure and layout on every
            // Compose root. It then sleeps 5 ms of real time so network threads can post their
            // answers.
            ShadowLooper.idleMainLooper(Duration.ofMillis(16).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
            // The display's draw pass, which the host does not run: Compose measures and places what changed.
            for (View root : composeRoots()) {
                ((ViewRootForTest) root).measureAndLayoutForTest();
            }
            Thread.sleep(5);
        }
    }
}
