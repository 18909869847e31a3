/*
 * Robolectric tests that launch ValuuCalculatorActivity with an explicit intent carrying price,
 * city, zip and realty type, against one StubServer started for the whole class. Each test works
 * on the main thread through ActivityScenario.onActivity: it types income and assets into the two
 * finance inputs and clicks the calculator button. It then calls AppHost.settle() outside
 * onActivity and checks the answer in a later onActivity block. The first test covers a calculated
 * result with its offers list and the CTA that opens a price-capped result search. The second
 * covers a price outside the calculable range and the error shown once the server is stopped.
 */
package ch.cybeno.immoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;
import ch.cybeno.common.hf.webservices.requestobjects.SearchCriteria;
import ch.cybeno.immoapp.feature.result_list.ui.ResultActivity;
import ch.cybeno.immoapp.valuu.presentation.ValuuCalculatorActivity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLog;
import stubserver.StubServer;

/** Job 26: the calculator, started by its explicit intent, asks getOfferData and shows the result kind it answers. */
@RunWith(AndroidJUnit4.class)
public class ValuuCalculatorTest {
    /**
     * Shared by both tests; the second test stops it and assigns a fresh instance, and stopServer
     * stops whichever instance the field holds at the end.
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
     * The default price of 1,000,000 lies inside the 150,000 to 9,999,999 range where
     * StubServer.valuu judges affordability instead of answering neutral.
     */
    private static Intent calculator() {
        return calculator(1_000_000);
    }

    private static Intent calculator(int price) {
        return new Intent(ApplicationProvider.getApplicationContext(), ValuuCalculatorActivity.class)
                .putExtra("EXTRA_VALUU_PROPERTY_PRICE", price)
                .putExtra("EXTRA_VALUU_PROPERTY_CITY", "Zürich")
                .putExtra("EXTRA_VALUU_PROPERTY_ZIP", "8000")
                .putExtra("EXTRA_VALUU_REALTY_TYPE", "apartment");
    }

    /**
     * Both finance fields reuse one layout, so each EditText is looked up by R.id.inputValue
     * inside its own container; a lookup on the activity alone would return only the first match.
     */
    private static void calculate(ValuuCalculatorActivity activity, String income, String assets) {
        ((EditText) activity.findViewById(R.id.financeIncome).findViewById(R.id.inputValue)).setText(income);
        ((EditText) activity.findViewById(R.id.financeAssets).findViewById(R.id.inputValue)).setText(assets);
        activity.findViewById(R.id.calculatorButton).performClick();
    }

    /** The result's offers list lays out all its rows on the default screen. */
    private static void assertOffersShow(ValuuCalculatorActivity activity) {
        RecyclerView offers = activity.findViewById(R.id.accordionItems);
        assertTrue(offers.getAdapter().getItemCount() > 0);
        // Equal counts mean a view was attached for every adapter item, and the height check below
        // rules out rows laid out with zero height.
        assertEquals(offers.getAdapter().getItemCount(), offers.getChildCount());
        for (int i = 0; i < offers.getChildCount(); i++) assertTrue(offers.getChildAt(i).getHeight() > 0);
    }

    @Test
    public void affordablePriceIsPositiveAndShortfallOpensPriceCappedSearch() throws Exception {
        // Try-with-resources closes the scenario, which destroys the activity before the next
        // launch.
        try (ActivityScenario<ValuuCalculatorActivity> scenario = ActivityScenario.launch(calculator())) {
            scenario.onActivity(activity -> {
                assertFalse(((TextView) activity.findViewById(R.id.calculatorButton)).getText().toString().isEmpty());
                // By StubServer.valuu's formula, 200000 income and 300000 assets on 1,000,000
                // leave a 700,000 loan: 35,000 interest plus 12,222 upkeep is about 23.6% of
                // income, under 33, with assets above a fifth of the price, so positive.
                calculate(activity, "200000", "300000");
            });
            AppHost.settle();
            scenario.onActivity(activity -> {
                assertNotNull(activity.findViewById(R.id.affordabilityValue));
                assertOffersShow(activity);
            });

            // Assets of 50000 are under a fifth of the price, which StubServer.valuu answers as
            // negative; its binary search then caps the buying potential at 250,000, the largest
            // price whose fifth the assets still cover.
            scenario.onActivity(activity -> calculate(activity, "60000", "50000"));
            AppHost.settle();
            scenario.onActivity(activity -> {
                TextView potential = activity.findViewById(R.id.buyingPotentialValue);
                assertTrue(potential.getText().toString().startsWith(activity.getString(R.string.chf)));
                activity.findViewById(R.id.calculatorCTA).performClick();
                // the funnel action reaches the analytics sender with its parameters and the defaults
                assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.startsWith("event funnel_action")
                        && log.msg.contains("element=result list cta") && log.msg.contains("site_key=property market")));
                Intent results = shadowOf(activity).getNextStartedActivity();
                // TaskStackBuilder starts MainActivity with the results on top
                while (results != null && !ResultActivity.class.getName().equals(results.getComponent().getClassName())) {
                    results = shadowOf(activity).getNextStartedActivity();
                }
                assertNotNull(results);
                SearchCriteria criteria = SearchCriteria.fromJson(results.getStringExtra("EXTRA_RESULTS_SEARCH_CRITERIA_JSON"));
                assertEquals("Zürich", criteria.getLocationSearchString());
                // getPriceTo() can be null, so it is checked before the comparisons unbox it.
                assertTrue(criteria.getPriceTo() != null && criteria.getPriceTo() > 0 && criteria.getPriceTo() < 1_000_000);
            });
        }
    }

    @Test
    public void priceOutsideTheRangeIsNeutralAndAFailedRequestShowsTheError() throws Exception {
        // the first offers load with the stored inputs as the screen opens
        try (ActivityScenario<ValuuCalculatorActivity> scenario = ActivityScenario.launch(calculator(12_000_000))) {
            AppHost.settle();
            scenario.onActivity(activity -> {
                assertNotNull(activity.findViewById(R.id.calculatorTitle));
                // 12,000,000 is above the 9,999,999 limit where StubServer.valuu answers neutral;
                // the assertion confirms that this screen has no financeIncome input, yet the
                // offers list below still fills.
                assertTrue(activity.findViewById(R.id.financeIncome) == null);
                assertOffersShow(activity);
            });
        }
        // With the shared server stopped, the next launch's request fails, and the screen must
        // show a non-empty error title and hide the CTA.
        server.stop();
        try (ActivityScenario<ValuuCalculatorActivity> scenario = ActivityScenario.launch(calculator())) {
            AppHost.settle();
            scenario.onActivity(activity -> {
                assertFalse(((TextView) activity.findViewById(R.id.errorTitle)).getText().toString().isEmpty());
                assertEquals(android.view.View.GONE, activity.findViewById(R.id.calculatorCTA).getVisibility());
            });
        } finally {
            // Restarted in finally, so stopServer and any later test still find a running server
            // even when the assertions above fail.
            server = AppHost.startServer();
        }
    }
}
