/*
 * Keeps a tour launch counter in private shared preferences and opens the guided-tour screen with
 * page URLs from string-array resources. A caller invokes increaseLaunchCounterAndShow, which
 * raises the stored counter and then checks the new value. A count of 1 opens the main pages, a
 * count of 3 opens the advanced pages, and any other count opens nothing. A stored -1 freezes the
 * counter, so no tour then opens through the counter. showAllFunctionalities opens both lists
 * whatever the counter holds.
 */
package ch.cybeno.common.hf.managers;

import android.content.Context;
import android.content.SharedPreferences;

import ch.cybeno.common.hf.R;
import ch.cybeno.framework.activities.GuidedTourActivity;
import ch.cybeno.framework.helpers.ContextHelper;
import ch.cybeno.framework.helpers.ResourceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GuidedTourManager {

    private static final String PREFERENCES_GUIDED_TOUR = "ch.cybeno.homefinder.guided.tour";
    private static final String PREFERENCES_GUIDED_TOUR_LAUNCH = "ch.cybeno.homefinder.guided.tour.launch";

    /**
     * Single shared instance, created on the first getInstance call; the application context is
     * read at that moment.
     */
    private static GuidedTourManager instance;
    private final SharedPreferences preferences;

    private GuidedTourManager() {
        preferences = ContextHelper.getAppContext().getSharedPreferences(PREFERENCES_GUIDED_TOUR, Context.MODE_PRIVATE);
    }

    public static GuidedTourManager getInstance() {
        if (instance == null) {
            instance = new GuidedTourManager();
        }

        return instance;
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk later, so the
     * getLaunchCount call that follows already sees the new value.
     */
    private void save(int count) {
        preferences.edit()
                .putInt(PREFERENCES_GUIDED_TOUR_LAUNCH, count)
                .apply();
    }

    private int getLaunchCount() {
        // Defaults to 0 when nothing is stored, so the first increment on a fresh install gives 1.
        return preferences.getInt(PREFERENCES_GUIDED_TOUR_LAUNCH, 0);
    }

    private void disable() {
        save(-1);
    }

    private void increaseLaunchCounter() {
        int c = getLaunchCount();
        // -1 marks the tour as turned off; skipping the increment keeps it at -1, so the counter
        // never again reaches 1 or 3.
        if (c != -1) {
            c++;
            save(c);
        }
    }

    public void increaseLaunchCounterAndShow() {
        // The save must come before the check: on a fresh install the counter goes from 0 to 1,
        // and the main tour opens on this same call.
        increaseLaunchCounter();
        shouldShowGuidedTour();
    }

    private void shouldShowGuidedTour() {
        int launchCount = getLaunchCount();
        // Only exact values trigger, so each part opens on a single count; for example, counts 2,
        // 4 and higher open nothing.
        switch (launchCount) {
            case 1: {
                showMainFunctionalities();
            }
            break;

            case 3: {
                showAdvancedFunctionalities();
            }
            break;
        }
    }

    private void showMainFunctionalities() {
        final List<String> urls = Arrays.asList(ContextHelper.getAppContext().getResources().getStringArray(R.array.guidedtour_urls_main));
        GuidedTourActivity.start(ContextHelper.getAppContext(), urls, ResourceUtil.getString(R.string.Got_it));
    }

    private void showAdvancedFunctionalities() {
        final List<String> urls = Arrays.asList(ContextHelper.getAppContext().getResources().getStringArray(R.array.guidedtour_urls_adv));
        GuidedTourActivity.start(ContextHelper.getAppContext(), urls, ResourceUtil.getString(R.string.Got_it));
    }

    public void showAllFunctionalities() {
        // Main pages come first and advanced pages follow, in one combined list.
        final List<String> urls = new ArrayList<>();
        urls.addAll(Arrays.asList(ContextHelper.getAppContext().getResources().getStringArray(R.array.guidedtour_urls_main)));
        urls.addAll(Arrays.asList(ContextHelper.getAppContext().getResources().getStringArray(R.array.guidedtour_urls_adv)));
        GuidedTourActivity.start(ContextHelper.getAppContext(), urls, ResourceUtil.getString(R.string.Got_it));
    }

}
