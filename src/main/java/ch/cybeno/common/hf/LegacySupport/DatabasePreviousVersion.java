package ch.cybeno.common.hf.LegacySupport;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import ch.cybeno.immoapp.orm.Favorite;
import ch.cybeno.immoapp.orm.SavedSearchSubscription;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * ORMLite helper over the legacy database file; it only reads what an earlier app version stored,
 * and its tables are the classes in DataBaseClasses.
 */
public class DatabasePreviousVersion extends OrmLiteSqliteOpenHelper {

	/**
	 * onCreate creates one table per class, in this order. Since onUpgrade does nothing, adding a
	 * class here only reaches freshly created databases.
	 */
	public static final Class<?>[] DataBaseClasses = {
			SavedSearch.class,
			Favorite.class,
			SavedSearchSubscription.class
	};

	/**
	 * Must match the file name already on the device, or a new empty database is created instead
	 * of the legacy one being opened.
	 */
	private static final String DATABASE_NAME = "immoapp.db";
	// any time you make changes to your database objects, you may have to
	// increase the database version
	// this will trigger the automatic upgrade function (onUpgrade)
	private static final int DATABASE_VERSION = 6;

	private static final AtomicInteger usageCounter = new AtomicInteger(0);
	// only make one instance of this helper class
	private static DatabasePreviousVersion helper = null;
	private Dao<SavedSearch, Integer> savedSearchDao = null;
	private Dao<Favorite, Integer> favoriteDao = null;
	private Dao<SavedSearchSubscription, Integer> savedSearchSubscriptionDao = null;
	private Context mContext;

	public DatabasePreviousVersion(Context appContext) {
		super(appContext, DATABASE_NAME, null, DATABASE_VERSION);
		mContext = appContext;
	}

	/**
	 * Returns the shared helper instance, creating it on first use.
	 *
	 * @param context
	 * @return
	 */
	public static synchronized DatabasePreviousVersion getHelper(Context context) {
		// Only the first caller's context is kept; the context passed on later calls is ignored.
		if (helper == null) {
			helper = new DatabasePreviousVersion(context);
		}
		usageCounter.incrementAndGet();

		return helper;
	}

	/**
	 * This is called when the database is first created. Usually you should
	 * call createTable statements here to create the tables that will store
	 * your data.
	 */
	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
		try {
			Log.i(DatabasePreviousVersion.class.getName(), "onCreate");

			// Add all defined Dataclasses to the database
			for (Class dc : DataBaseClasses) {
				TableUtils.createTable(connectionSource, dc);
			}

		} catch (SQLException e) {
			Log.e(DatabasePreviousVersion.class.getName(), "Can't create database", e);
			// onCreate cannot throw SQLException, so it is rethrown unchecked and opening the
			// database fails.
			throw new RuntimeException(e);
		}

	}

	/**
	 * Upgrades of the legacy database are not handled.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase dataBase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
	}

	/**
	 * The DAO is looked up once and cached until close() clears it.
	 */
	public Dao<SavedSearch, Integer> getSavedSearchDao() throws SQLException {
		if (savedSearchDao == null) {
			savedSearchDao = getDao(SavedSearch.class);
		}
		return savedSearchDao;
	}

	public Dao<Favorite, Integer> getFavoriteDao() throws SQLException {
		if (favoriteDao == null) {
			favoriteDao = getDao(Favorite.class);
		}
		return favoriteDao;
	}

	public Dao<SavedSearchSubscription, Integer> getSavedSearchSubscriptionDao() throws SQLException {
		if (savedSearchSubscriptionDao == null) {
			savedSearchSubscriptionDao = getDao(SavedSearchSubscription.class);
		}
		return savedSearchSubscriptionDao;
	}

	/**
	 * Close the database connections and clear any cached DAOs.
	 */
	@Override
	public void close() {
		// The connections are closed first, then the cached DAOs are dropped, so the next getter
		// call builds a fresh DAO.
		super.close();
		savedSearchDao = null;
		favoriteDao = null;
		savedSearchSubscriptionDao = null;
	}
}
