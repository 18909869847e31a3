/*
 * Reads saved searches, favorites and saved-search subscriptions from the older immoapp.db
 * database through the shared DatabasePreviousVersion helper. Each method gets the singleton
 * helper (bumping its usage counter), takes its lazily cached DAO and runs one query. SQL errors
 * are printed and swallowed, so callers get an empty list instead of an exception.
 */
package ch.cybeno.common.hf.LegacySupport;

import android.content.Context;
import android.util.Log;

import ch.cybeno.immoapp.orm.Favorite;
import ch.cybeno.immoapp.orm.SavedSearchSubscription;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DatabasePreviousVersionDao {

	/**
	 * Column name matched by the LIKE filter in the location-based lookup.
	 */
	private static String LOCATION_SEARCH_STRING = "LocationSearchString";

	/**
	 * Loads every saved search with no filter; the body matches getSearchCriterias(Context).
	 */
	public static List<SavedSearch> getSearchCriteriasOldVersion(Context context) {

		DatabasePreviousVersion database = DatabasePreviousVersion.getHelper(context);
		try {
			Dao<SavedSearch, Integer> savedSearchDao = database.getSavedSearchDao();
			QueryBuilder<SavedSearch, Integer> queryBuilder = savedSearchDao.queryBuilder();
			PreparedQuery<SavedSearch> preparedQuery = queryBuilder.prepare();
			return savedSearchDao.query(preparedQuery);
		} catch (SQLException e) {
			e.printStackTrace();
			Log.d("VMR", e.toString());
		}

		// Reached only after an SQLException, so failures look the same as an empty table.
		return new ArrayList<>();
	}

	public static List<SavedSearch> getSearchCriterias(Context context, String locsearchstr) {

		DatabasePreviousVersion database = DatabasePreviousVersion.getHelper(context);
		try {
			Dao<SavedSearch, Integer> savedSearchDao = database.getSavedSearchDao();
			QueryBuilder<SavedSearch, Integer> queryBuilder = savedSearchDao.queryBuilder();
			// Wraps the input in wildcards: "Bern" becomes "%Bern%", matching any location string
			// that contains it; a null input becomes "%null%" through string concatenation.
			queryBuilder.where().like(LOCATION_SEARCH_STRING, "%" + locsearchstr + "%");

			PreparedQuery<SavedSearch> preparedQuery = queryBuilder.prepare();
			return savedSearchDao.query(preparedQuery);
		} catch (SQLException e) {
			e.printStackTrace();
			Log.d("VMR", e.toString());
		}

		return new ArrayList<>();
	}

	public static List<SavedSearch> getSearchCriterias(Context context) {

		DatabasePreviousVersion database = DatabasePreviousVersion.getHelper(context);
		try {
			Dao<SavedSearch, Integer> savedSearchDao = database.getSavedSearchDao();
			QueryBuilder<SavedSearch, Integer> queryBuilder = savedSearchDao.queryBuilder();
			PreparedQuery<SavedSearch> preparedQuery = queryBuilder.prepare();
			return savedSearchDao.query(preparedQuery);
		} catch (SQLException e) {
			e.printStackTrace();
			Log.d("VMR", e.toString());
		}

		return new ArrayList<>();
	}

	/**
	 * Returns all favorites; unlike the search queries, errors are only printed, not logged.
	 */
	public static List<Favorite> getFavs(Context context) {
		List<Favorite> favorites = new ArrayList<>();

		DatabasePreviousVersion database = DatabasePreviousVersion.getHelper(context);
		try {
			Dao<Favorite, Integer> dao = database.getFavoriteDao();
			favorites = dao.queryForAll();
			// Guards against a null result so callers can iterate without checking.
			if (favorites == null) {
				favorites = new ArrayList<>();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return favorites;
	}

	public static List<SavedSearchSubscription> getSavedSearchSubscription(Context context) {
		List<SavedSearchSubscription> subscriptions = new ArrayList<>();

		DatabasePreviousVersion database = DatabasePreviousVersion.getHelper(context);
		try {
			Dao<SavedSearchSubscription, Integer> dao = database.getSavedSearchSubscriptionDao();
			// On failure the list keeps its initial empty value.
			subscriptions = dao.queryForAll();
			if (subscriptions == null) {
				subscriptions = new ArrayList<>();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return subscriptions;
	}

}
