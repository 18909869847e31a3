/*
 * Robolectric tests that drive the bottom-bar tabs of MainActivity and the screens those tabs
 * start, checking both the views and the state held by a stub server. One StubServer is started
 * before the class and stopped after it. Each test seeds data through AppHost, acts on views or
 * Compose semantics nodes, and calls AppHost.settle() before reading the views or matching the
 * text of AppHost.serverState(). A click does not run the screen it starts: nextStarted() pops the
 * recorded Intent, and the test launches it with ActivityScenario, so intents must be taken in the
 * order they were started.
 */
package ch.cybeno.immoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;
import ch.cybeno.framework.activities.CybenoWebView;
import ch.cybeno.immoapp.activities.AlertSettingsActivity;
import ch.cybeno.immoapp.activities.DetailActivity;
import ch.cybeno.immoapp.activities.MainActivity;
import ch.cybeno.immoapp.activities.NotificationSettingsActivity;
import ch.cybeno.immoapp.activities.SearchSubscriptionEditActivity;
import ch.cybeno.immoapp.developer.DeveloperSettingsActivity;
import ch.cybeno.immoapp.feature.result_list.ui.ResultActivity;
import ch.cybeno.immoapp.fragments.SearchSubscriptionsFragment;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

/** Jobs 15-18, 21-22: the bottom-bar tabs Favorites, Alerts, Advertise and More with the screens they open. */
@RunWith(AndroidJUnit4.class)
public class TabJobsTest {
    /**
     * Shared by every test in the class and held only so it can be stopped; tests reach its data
     * through AppHost rather than this field.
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
     * Seeds the favourite sync response with two active ids and removes one through the card's
     * icon button and its confirmation dialog. It then checks both the list count and the stored
     * server state.
     */
    @Test
    public void favoritesTabListsTheSyncedFavoritesAndRemovesOneAfterConfirming() throws Exception {
        // two favourites this device stored on the server earlier
        AppHost.putApi("synchronizefavoritelist", "{\"SynchronizationType\":\"Local\",\"ResponseType\":\"Compact\",\"FavoriteList\":["
                + "{\"ReferenceId\":1001,\"Status\":\"Active\"},{\"ReferenceId\":1011,\"Status\":\"Active\"}]}");
        try (ActivityScenario<MainActivity> scenario = ActivityScenario.launch(MainActivity.class)) {
            AppHost.settle();
            scenario.onActivity(a -> a.findViewById(R.id.tab_favorites).performClick());
            AppHost.settle();
            scenario.onActivity(a -> {
                // The adapter count must equal the two seeded entries, so neither reference is
                // dropped or duplicated.
                assertEquals(2, ((RecyclerView) a.findViewById(R.id.favoritesList)).getAdapter().getItemCount());
                String texts = AppHost.composeTexts(a.findViewById(R.id.favoritesList));
                // Either title is accepted, so the check does not depend on which card the list
                // shows first.
                assertTrue(texts, texts.contains("Zentrale Wohnung") || texts.contains("Moderne Wohnung"));
                // The first clickable node without text is taken as the remove control of the
                // first card in the list.
                click(clickableWithoutText(a.findViewById(R.id.favoritesList)));
            });
            AppHost.settle();
            // The removal happens only after the dialog's positive button is pressed; before that
            // the list still holds two items.
            positive(ShadowDialog.getLatestDialog());
            AppHost.settle();
            scenario.onActivity(a -> assertEquals(1, ((RecyclerView) a.findViewById(R.id.favoritesList)).getAdapter().getItemCount()));
            // The pattern needs exactly one four-digit key starting with 10 under
            // device:anonymous, closed straight after by two braces. For example {"1011":5}
            // matches, but a state still holding both 1001 and 1011 fails because a comma follows
            // the first entry.
            assertTrue(AppHost.serverState(), AppHost.serverState().matches("(?s).*\"Favorites\":\\{\"device:anonymous\":\\{\"10\\d\\d\":\\d+}}.*"));
        }
    }

    /**
     * Covers one alert through listing, opening its results, the long-press popup, deletion from
     * the edit screen, and the empty state that follows.
     */
    @Test
    public void alertsTabListsTheSyncedAlertAndOpensItsResults() throws Exception {
        AppHost.putAlert("m-16", "Wohnen in Bern");
        try (ActivityScenario<MainActivity> scenario = ActivityScenario.launch(MainActivity.class)) {
            AppHost.settle();
            scenario.onActivity(a -> a.findViewById(R.id.tab_search_subscriptions).performClick());
            AppHost.settle();
            scenario.onActivity(a -> {
                View alert = row(a.findViewById(R.id.rvwResultList), "Wohnen in Bern");
                assertEquals("Bern", ((TextView) alert.findViewById(R.id.secondLine)).getText().toString()); // no radius, no rooms
                alert.findViewById(R.id.mainLayout).performClick();
                // The activity's own shadow records the ResultActivity start here, so this intent
                // is not left for a later nextStarted() call.
                Intent results = shadowOf(a).getNextStartedActivity();
                assertEquals(ResultActivity.class.getName(), results.getComponent().getClassName());
                assertTrue(results.getStringExtra("EXTRA_RESULTS_SEARCH_CRITERIA_JSON").contains("Bern"));
            });
            AppHost.settle();
            // Opening the results must write a LastViewDate value to the server state, which is
            // checked only after settling.
            assertTrue(AppHost.serverState(), AppHost.serverState().contains("\"LastViewDate\":\""));
            scenario.onActivity(a -> row(a.findViewById(R.id.rvwResultList), "Wohnen in Bern").findViewById(R.id.mainLayout).performLongClick());
            AppHost.settle();
            // The popup is looked for among ResultJobsTest.roots() as the first root that holds
            // blockRemove; get() throws if no such root exists.
            View popup = ResultJobsTest.roots().stream().filter(r -> r.findViewById(R.id.blockRemove) != null).findFirst().get();
            // Both popup entries must have been laid out with a non-zero height, not merely
            // inflated.
            assertTrue(popup.findViewById(R.id.blockRemove).getHeight() > 0 && popup.findViewById(R.id.blockSetting).getHeight() > 0);
            scenario.onActivity(a -> {
                // The edit action is triggered through the toolbar menu of the
                // SearchSubscriptionsFragment, because it lives in that fragment's toolbar and not
                // in the activity.
                for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                    if (f instanceof SearchSubscriptionsFragment) {
                        ((Toolbar) f.requireView().findViewById(R.id.toolbarAsActionbar)).getMenu().performIdentifierAction(R.id.menuEdit, 0);
                    }
                }
            });
            // Takes the intent that the menuEdit action started and runs it as the edit screen.
            try (ActivityScenario<SearchSubscriptionEditActivity> edit = ActivityScenario.launch(nextStarted())) {
                AppHost.settle();
                edit.onActivity(a -> {
                    View row = row(a.findViewById(R.id.rvwResultList), "Wohnen in Bern");
                    // In edit mode the row must show both its settings control and a laid-out
                    // delete control.
                    assertTrue(row.findViewById(R.id.setting).isShown() && row.findViewById(R.id.delete).getWidth() > 0);
                    row.findViewById(R.id.delete).performClick();
                });
                List<String> asked = new ArrayList<>();
                // Collects the text of every TextView in the dialog so that the title and the
                // message can both be checked.
                for (View v : views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>())) {
                    if (v instanceof TextView) asked.add(((TextView) v).getText().toString());
                }
                assertTrue(asked.toString(), asked.containsAll(List.of("Delete alert", "Delete this alert?")));
                positive(ShadowDialog.getLatestDialog());
                AppHost.settle();
                // After confirming, no part of the server state may still contain the alert's
                // title.
                assertFalse(AppHost.serverState(), AppHost.serverState().contains("Wohnen in Bern"));
            }
            // Switching to another tab and back rebuilds the alerts list, which is now empty.
            scenario.onActivity(a -> {
                a.findViewById(R.id.tab_favorites).performClick();
                a.findViewById(R.id.tab_search_subscriptions).performClick();
            });
            AppHost.settle();
            // With no alerts left, the search button is shown with the SEARCH_HOUSES label, and
            // the next line checks the empty-state text.
            scenario.onActivity(a -> assertTrue(a.findViewById(R.id.btnSearch).isShown()
                    && a.getString(R.string.SEARCH_HOUSES).contentEquals(((TextView) a.findViewById(R.id.btnSearch)).getText())));
            assertTrue(ResultJobsTest.screenText(), ResultJobsTest.screenText().contains("No alerts yet"));
        }
    }

    /**
     * Goes from the More tab to notification settings, opens the seeded alert's row, and renames
     * the alert in AlertSettingsActivity.
     */
    @Test
    public void notificationSettingsShowARowPerAlertAndItsSettingsRenameIt() throws Exception {
        AppHost.putAlert("m-17", "Wohnen in Zug");
        try (ActivityScenario<MainActivity> scenario = ActivityScenario.launch(MainActivity.class)) {
            AppHost.settle();
            scenario.onActivity(a -> a.findViewById(R.id.tab_more).performClick());
            AppHost.settle();
            scenario.onActivity(a -> a.findViewById(R.id.blockNotificationSettings).performClick());
            Intent alertSettings;
            try (ActivityScenario<NotificationSettingsActivity> settings = ActivityScenario.launch(nextStarted())) {
                AppHost.settle();
                settings.onActivity(a -> {
                    // each group's title shows above its rows
                    TextView groupTitle = a.findViewById(R.id.settings_group_title);
                    View groupRows = ((View) groupTitle.getParent()).findViewById(R.id.settings_group_list);
                    // The group title must have a height and end above the top of its rows list,
                    // so overlapping layouts fail.
                    assertTrue(groupTitle.getHeight() > 0 && groupTitle.getBottom() <= groupRows.getTop());
                    List<String> titles = new ArrayList<>();
                    View row = null;
                    for (View v : views(a.findViewById(R.id.notificationSettingsContent), new ArrayList<>())) {
                        if (v.getId() == R.id.settings_item_title) {
                            titles.add(((TextView) v).getText().toString());
                            // Keeps the parent of the matching title as the alert's row, and keeps
                            // the earlier match when other titles follow.
                            row = "Wohnen in Zug".contentEquals(((TextView) v).getText()) ? (View) v.getParent() : row;
                        }
                    }
                    assertTrue(titles.toString(), titles.contains("Wohnen in Zug"));
                    // The marketing entry must be the last title in the whole settings content.
                    assertEquals(a.getString(R.string.notification_settings_marketing_title), titles.get(titles.size() - 1));
                    // The click listener may sit on an ancestor of the title's parent, so the loop
                    // climbs until it finds a view that has one.
                    while (!row.hasOnClickListeners()) {
                        row = (View) row.getParent();
                    }
                    row.performClick();
                });
                // The row click started AlertSettingsActivity; the intent is taken before the
                // settings scenario closes.
                alertSettings = nextStarted();
            }
            try (ActivityScenario<AlertSettingsActivity> alert = ActivityScenario.launch(alertSettings)) {
                alert.onActivity(a -> {
                    assertEquals("Deactivate alert", ((TextView) a.findViewById(R.id.activeTitle)).getText().toString());
                    ((EditText) a.findViewById(R.id.editText)).setText("x".repeat(67));
                    // The 67 typed characters leave the counter at 50/50, so the field keeps at
                    // most 50 characters.
                    assertEquals("50/50", ((TextView) a.findViewById(R.id.maxLengths)).getText().toString());
                    ((EditText) a.findViewById(R.id.editText)).setText("  ");
                    // A title of only spaces is refused with the missing-title toast, and the
                    // screen stays open.
                    a.onOptionsItemSelected(new RoboMenuItem(R.id.menuDone));
                    assertEquals(a.getString(R.string.Alert_Settings_Missing_Title_Error), ShadowToast.getTextOfLatestToast());
                    assertFalse(a.isFinishing());
                    ((EditText) a.findViewById(R.id.editText)).setText("Familienwohnung Zug");
                    // A real title finishes the activity, and after settling the new Description
                    // must appear in the server state.
                    a.onOptionsItemSelected(new RoboMenuItem(R.id.menuDone));
                    assertTrue(a.isFinishing());
                });
                AppHost.settle();
                assertTrue(AppHost.serverState(), AppHost.serverState().contains("\"Description\":\"Familienwohnung Zug\""));
            }
        }
    }

    /**
     * Opens the Advertise tab's WebView and checks that a tel: link is taken over from the WebView
     * and handed to the dialer.
     */
    @Test
    public void advertiseTabLoadsTheInsertionPageAndHandsPhoneLinksToTheDialer() throws Exception {
        try (ActivityScenario<MainActivity> scenario = ActivityScenario.launch(MainActivity.class)) {
            AppHost.settle();
            scenario.onActivity(a -> {
                a.findViewById(R.id.tab_advertise).performClick();
                // Runs the pending fragment transaction at once so the tab's WebView exists before
                // findViewById.
                a.getSupportFragmentManager().executePendingTransactions();
                WebView web = a.findViewById(R.id.webView);
                assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("/inserieren/default"));
                // The WebViewClient must report true for tel: links, meaning the WebView does not
                // load them itself, and it must start a dial intent instead.
                assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("tel:0445551234")));
            });
            Intent dial = nextStarted();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:0445551234", dial.getDataString());
        }
    }

    /**
     * Checks the version text on the More tab, then the three entries that start the terms web
     * view, a mail draft, and a store search.
     */
    @Test
    public void moreTabShowsTheVersionAndOpensTermsFeedbackAndTheCarAppInTheStore() throws Exception {
        try (ActivityScenario<MainActivity> scenario = ActivityScenario.launch(MainActivity.class)) {
            AppHost.settle();
            scenario.onActivity(a -> {
                a.findViewById(R.id.tab_more).performClick();
                a.getSupportFragmentManager().executePendingTransactions();
                String version = ((TextView) a.findViewById(R.id.versionTextView)).getText().toString();
                assertTrue(version, version.contains(ch.cybeno.framework.helpers.AppConfigurationHelper.getInstance().getBundleVersion()));
                // A leftover % means a format placeholder in the version string was never filled.
                assertFalse(version, version.contains("%"));
                a.findViewById(R.id.legalTerms).performClick();
            });
            Intent terms = nextStarted();
            assertEquals(CybenoWebView.class.getName(), terms.getComponent().getClassName());
            assertTrue(terms.getStringExtra("ch.cybeno.homefinder.webview.url").contains("terms"));
            scenario.onActivity(a -> a.findViewById(R.id.blockLeaveFeedback).performClick());
            Intent feedback = nextStarted();
            assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
            assertEquals("mailto", feedback.getData().getScheme());
            scenario.onActivity(a -> a.findViewById(R.id.cybenoAppCarfinder).performClick());
            Intent store = nextStarted();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://search?q=Carfinder&c=apps", store.getDataString());
        }
    }

    @Test
    public void developerSettingsShowTheEnvironmentAndOpenAnAdById() throws Exception {
        // The developer option is set before MainActivity launches, and the finally block clears
        // it so later tests do not see it.
        System.setProperty("cybeno.developer.options", "true");
        try (ActivityScenario<MainActivity> scenario = ActivityScenario.launch(MainActivity.class)) {
            AppHost.settle();
            scenario.onActivity(a -> {
                a.findViewById(R.id.tab_more).performClick();
                a.getSupportFragmentManager().executePendingTransactions();
                a.findViewById(R.id.moreDeveloperSettings).performClick();
            });
            try (ActivityScenario<DeveloperSettingsActivity> dev = ActivityScenario.launch(nextStarted())) {
                AppHost.settle();
                dev.onActivity(a -> {
                    RecyclerView list = a.findViewById(R.id.developerSettingsList);
                    // The list holds three rows: the environment name, an entry that asks for an
                    // ad id, and a Compose row at index 2.
                    assertEquals(3, list.getAdapter().getItemCount());
                    assertEquals(ch.cybeno.framework.helpers.EnvironmentHelper.getEnvironment().name(),
                            ((TextView) list.getChildAt(0).findViewById(R.id.value)).getText().toString());
                    assertFalse(((TextView) list.getChildAt(1)).getText().toString().isEmpty());
                    list.getChildAt(1).performClick();
                    // The dialog's first EditText receives 1012 and the positive button confirms
                    // it, which must start DetailActivity with that single id.
                    Dialog ask = ShadowDialog.getLatestDialog();
                    ((EditText) views(ask.getWindow().getDecorView(), new ArrayList<>()).stream().filter(v -> v instanceof EditText).findFirst().get()).setText("1012");
                    positive(ask);
                });
                AppHost.settle();
                Intent detail = nextStarted();
                assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
                assertEquals(List.of(1012), detail.getIntegerArrayListExtra("EXTRA_DETAIL_PAGE_IDS"));
                // The third row is clicked through the OnClick action of its first clickable
                // semantics node; the activity it starts is launched as a plain Activity.
                dev.onActivity(a -> click(AppHost.semanticsNodes(((RecyclerView) a.findViewById(R.id.developerSettingsList)).getChildAt(2)).stream()
                        .filter(n -> n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())).findFirst().get()));
                try (ActivityScenario<Activity> kmp = ActivityScenario.launch(nextStarted())) {
                    AppHost.settle();
                    kmp.onActivity(a -> assertTrue(AppHost.composeTexts(a.getWindow().getDecorView()).contains("Buy")));
                }
            }
        } finally {
            System.clearProperty("cybeno.developer.options");
        }
    }

    /**
     * Pops the next activity start recorded by the application's shadow, so each call takes one
     * intent and fails if none is left.
     */
    private static Intent nextStarted() {
        Intent next = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertTrue(next != null);
        return next;
    }

    /**
     * Only the currently laid-out children are searched, so a row scrolled off screen is not
     * found. It matches the firstLine text exactly and throws AssertionError when no child
     * matches.
     */
    private static View row(RecyclerView list, String firstLine) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (firstLine.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.firstLine)).getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(firstLine + " not listed");
    }

    /**
     * Depth-first, pre-order walk: each view is added before its children. Views that are not
     * ViewGroups end the recursion, and the same list is filled and returned.
     */
    private static List<View> views(View view, List<View> out) {
        out.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            views(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /**
     * A minimal main-frame GET request with a user gesture and no headers, enough to call
     * shouldOverrideUrlLoading directly.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    /**
     * Handles both AppCompat and platform alert dialogs; any other Dialog type fails with
     * ClassCastException.
     */
    private static void positive(Dialog dialog) {
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }
    /** The first clickable node that shows no text: the card's favourite heart. */
    private static SemanticsNode clickableWithoutText(View view) {
        // Nodes are checked in the order AppHost.semanticsNodes returns them, and the first one
        // with an OnClick action but no Text property is returned.
        for (SemanticsNode n : AppHost.semanticsNodes(view)) {
            if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && !n.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
                return n;
            }
        }
        throw new AssertionError("no icon button in " + AppHost.composeTexts(view));
    }

    private static void click(SemanticsNode node) {
        // Invokes the node's OnClick action directly instead of sending a touch event, and its
        // Boolean result is ignored.
        Function0<Boolean> action = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction();
        action.invoke();
    }
}
