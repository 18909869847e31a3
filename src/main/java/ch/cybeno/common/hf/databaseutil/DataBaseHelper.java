/*
 * OrmLite open helper for the app's SQLite file. It creates one table per class in DataBaseClasses
 * and caches one DAO per class name, which repositories fetch through getCachedDao. When the file
 * is first created, it also copies search criteria, favorites and saved search subscriptions from
 * DatabasePreviousVersionDao into the new tables. It then lets the user, favorite and subscription
 * managers migrate their own data. onUpgrade brings older schemas forward step by step, and close
 * drops the cached DAOs along with the connection.
 */
package ch.cybeno.common.hf.databaseutil;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import ch.cybeno.common.hf.LegacySupport.DatabasePreviousVersionDao;
import ch.cybeno.common.hf.LegacySupport.SavedSearch;
import ch.cybeno.common.hf.managers.FavoriteManager;
import ch.cybeno.common.hf.managers.SearchSubcriptionsManager;
import ch.cybeno.common.hf.managers.UserManager;
import ch.cybeno.common.hf.webservices.requestobjects.SavedSearchSubscription;
import ch.cybeno.common.hf.webservices.requestobjects.SearchCriteria;
import ch.cybeno.common.hf.webservices.responseobjects.AdBase;
import ch.cybeno.common.hf.webservices.responseobjects.Favorite;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class DataBaseHelper extends OrmLiteSqliteOpenHelper {

    private final String TAG = DataBaseHelper.class.getSimpleName();

    // name of the database file
    private static final String DATABASE_NAME = "homefinder.sqlite";
    // any time you make changes to your database objects, you may have to increase the database version
    private static final int DATABASE_VERSION = 3;

    //List of classes
    public static final Class<?>[] DataBaseClasses = new Class[]{
            SearchCriteria.class
            , Favorite.class
            , AdBase.class
            , SavedSearchSubscription.class};
    // the DAO objects for every table
    private Map<String, Dao<?, ?>> daoMap = new HashMap<>();
    private final AtomicInteger usageCounter = new AtomicInteger(0);

    /**
     * Kept so the migration run from onCreate can read the previous storage.
     */
    private Context mContext;

    public DataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
        usageCounter.incrementAndGet();
    }

    @Override
    public void onCreate(SQLiteDatabase arg0, ConnectionSource arg1) {
        try {
            // Tables are created before the migration so its DAOs have somewhere to write. The
            // catch wraps the whole block, so a throwing createTable skips the remaining tables
            // and the migration.
            for (Class<?> clazz : DataBaseClasses) {
                TableUtils.createTable(arg1, clazz);
            }
            // onCreate runs only when the database file does not yet exist, so this import happens
            // once per new file.
            getPreviousVersion2Database();
        } catch (SQLException e) {
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // The steps are cumulative. Upgrading from version 1 to 3 clears ads and favorites, then
        // adds the Partners column. Upgrading from version 2 only adds the column.
        if (oldVersion < 2) {
            database.execSQL("DELETE FROM adbase");
            database.execSQL("DELETE FROM favorite");
        }
        if (oldVersion < 3) {
            // Add missing partners column
            database.execSQL("ALTER TABLE adbase ADD COLUMN Partners VARCHAR");
        }

    }

    /**
     * Get the DAO for a data class. The DAO is cached in an internal map keyed by the class name.
     *
     * @param className Class of our data object,
     */
    public <T, ID> Dao<T, ID> getCachedDao(Class<T> className) {
        // Keyed by the fully qualified class name, so each entity class gets one DAO while the
        // cache lives. On SQLException nothing is cached and null is returned, so the next call
        // tries again.
        Dao<T, ID> dao = (Dao<T, ID>) this.daoMap.get(className.getName());
        if (dao == null) {
            try {
                dao = getDao(className);
                this.daoMap.put(className.getName(), dao);
            } catch (SQLException e) {
                e.printStackTrace();
            }

        }
        return dao;
    }


    /**
     * Table data is written first; preference migration through the managers runs last.
     */
    private void getPreviousVersion2Database() {
        getMigrateSearchCriteria();
        getMigrateFav();
        getMigrateSaveSearchSubscription();
        getMigratePref();
    }

    private void getMigrateSearchCriteria() {
        // Each old record is converted by a copy constructor and written with createOrUpdate, so
        // an existing id is overwritten rather than duplicated. A failing record is logged and the
        // loop continues with the next one.
        List<SavedSearch> savedSearches = DatabasePreviousVersionDao.getSearchCriterias(mContext);
        for (SavedSearch previousVersion : savedSearches) {
            SearchCriteria next = new SearchCriteria(previousVersion);
            Dao<SearchCriteria, String> searchCriteriaDb = getCachedDao(SearchCriteria.class);
            try {
                Log.d(TAG, "getMigrateSearchCriteria");
                searchCriteriaDb.createOrUpdate(next);
            } catch (SQLException e) {
                e.printStackTrace();
                Log.e("VMR", e.getMessage());
            }
        }
    }

    private void getMigrateFav() {
        // Same convert-and-createOrUpdate pattern as the search criteria, applied to favorites.
        List<ch.cybeno.immoapp.orm.Favorite> favs = DatabasePreviousVersionDao.getFavs(mContext);
        for (ch.cybeno.immoapp.orm.Favorite previous : favs) {
            Favorite next = new Favorite(previous);
            Dao<Favorite, String> fav = getCachedDao(Favorite.class);
            try {
                Log.d(TAG, "OK");
                fav.createOrUpdate(next);
            } catch (SQLException e) {
                e.printStackTrace();
                String message = e.getMessage();
                Log.e(TAG, message);
            }
        }
    }

    private void getMigrateSaveSearchSubscription() {
        // Same pattern again, for saved search subscriptions.
        List<ch.cybeno.immoapp.orm.SavedSearchSubscription> savedSearchSubscriptions = DatabasePreviousVersionDao
                .getSavedSearchSubscription(mContext);
        for (ch.cybeno.immoapp.orm.SavedSearchSubscription previous : savedSearchSubscriptions) {
            SavedSearchSubscription next = new SavedSearchSubscription(previous);
            Dao<SavedSearchSubscription, String> savedSearchSubcription = getCachedDao(SavedSearchSubscription.class);
            try {
                Log.d(TAG, "OK");
                savedSearchSubcription.createOrUpdate(next);
            } catch (SQLException e) {
                e.printStackTrace();
                String message = e.getMessage();
                Log.e(TAG, message);
            }
        }
    }

    private void getMigratePref() {
        UserManager.getInstance().migrateUser();
        FavoriteManager.getInstance().migrateFav();
        SearchSubcriptionsManager.getInstance().migrateSearchSubcriptions();
    }


    /**
     * Close the database connections and clear any cached DAOs.
     */
    @Override
    public void close() {
        super.close();
        // Clearing the cache makes a later getCachedDao build fresh DAOs instead of returning ones
        // created before close.
        daoMap.clear();
    }
}
