/*
 * Remembers up to 1000 visited ad ids in memory, newest first, and keeps them in a preferences
 * file as Base64-encoded JSON. The constructor loads the list once; markAdVisited adds an unseen
 * id at the front, drops the oldest past the limit, and rewrites the whole list.
 */
package ch.cybeno.common.hf.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import ch.cybeno.framework.helpers.Base64;
import ch.cybeno.framework.helpers.ContextHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class VisitedAdsManager {

    private static final String TAG = VisitedAdsManager.class.getSimpleName();

    private final static String PREFERENCES_VISITED_ADS = "ch.cybeno.homefinder.visitedads";
    private static final String PREFERENCES_VISITED_ADS_LIST = "ch.cybeno.homefinder.visitedadslist";

    /**
     * Never null after load; index 0 holds the most recently visited id.
     */
    private ArrayList<Integer> mVisitedAdList;

    private static VisitedAdsManager sInstance;

    //region Singleton
    protected VisitedAdsManager() {
        load();
    }

    public static VisitedAdsManager getInstance() {
        if(sInstance == null)
            sInstance = new VisitedAdsManager();

        return sInstance;
    }
    //endregion

    //region Shared preferences storage operations
    private void load() {
        SharedPreferences prefs = ContextHelper.getAppContext().getSharedPreferences(PREFERENCES_VISITED_ADS,
                Context.MODE_PRIVATE);
        String serializedString = prefs.getString(PREFERENCES_VISITED_ADS_LIST, null);

        if( serializedString != null) {
            try {
                // A decode or JSON failure is only logged; the list then starts empty at the check
                // below, and the next save overwrites the stored value.
                String obj = new String(Base64.decode(serializedString));
                Type type = new TypeToken<ArrayList<Integer>>(){}.getType();
                mVisitedAdList = new Gson().fromJson(obj, type);
            }
            catch (Exception e) {
                Log.e(TAG, "Could not build object from serialized string!: " + PREFERENCES_VISITED_ADS_LIST);
                e.printStackTrace();
            }
        } else {
            Log.w(TAG, "Shared Prefrence '" + PREFERENCES_VISITED_ADS_LIST + "' is empty or not available");
        }

        if(mVisitedAdList == null) {
            mVisitedAdList = new ArrayList<>();
        }
    }

    private void save() {
        SharedPreferences.Editor editor;

        try {
            editor = ContextHelper.getAppContext().getSharedPreferences(PREFERENCES_VISITED_ADS,
                    Context.MODE_PRIVATE).edit();
        } catch (Exception e) {
            Log.e(TAG,"Could not get shared prefs with key: " + PREFERENCES_VISITED_ADS);
            e.printStackTrace();
            // A null editor makes putString throw, which the second catch logs, so save then
            // writes nothing.
            editor = null;
        }

        try {
            editor.putString(PREFERENCES_VISITED_ADS_LIST,
                    Base64.encodeBytes(new Gson().toJson(mVisitedAdList).getBytes()));
            editor.commit();
        } catch (Exception e) {
            Log.e(TAG, "Could not store passed object with keys: " + PREFERENCES_VISITED_ADS_LIST);
            e.printStackTrace();
        }
    }

    public void markAdVisited(int adGid) {
        // already visited
        if (isAdVisited(adGid)) return;

        // Duplicates are refused above by a linear scan of at most 1000 entries.
        mVisitedAdList.add(0, adGid);

        // limit memory to 1000 ids
        if (mVisitedAdList.size() > 1000) {
            // Only one id is added per call, so one removal from the end (the oldest entry)
            // restores the limit; for example, 1001 entries become 1000.
            mVisitedAdList.remove(mVisitedAdList.size()-1);
        }
        // Every new id rewrites the entire list to storage.
        save();
    }

    public boolean isAdVisited(int adGid) {

        return mVisitedAdList.contains(adGid);
    }
    //endregion
}
