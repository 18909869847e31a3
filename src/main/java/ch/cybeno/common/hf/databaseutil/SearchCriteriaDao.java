/*
 * Keeps a local history of search criteria in an ORMLite-backed database, using the AbsRepo fields
 * and helpers (repoDao, dataBaseHelper, findAll, delete, findById). Saving removes one earlier
 * entry first, either an equal one or, at the cap, the one at index 0. The new entry is then
 * written with its id set to 0, after passing through SearchWebService.addRulesSearchMask. The
 * static lookups open their own DataBaseHelper, so they can be called without an instance. Most
 * methods catch exceptions and log them, then return null or do nothing instead of throwing.
 */
package ch.cybeno.common.hf.databaseutil;

import android.content.Context;
import android.util.Log;

import ch.cybeno.common.hf.models.abstracts.AbsRepo;
import ch.cybeno.common.hf.webservices.SearchWebService;
import ch.cybeno.common.hf.webservices.requestobjects.SearchCriteria;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

public class SearchCriteriaDao extends AbsRepo<SearchCriteria> {
	public static final String ID = "id";
	public static final String LOCATION_SEARCH_STRING = "locationSearchString";

	public SearchCriteriaDao(Context context) {
		super();
		// Both inherited fields must be set here, because SaveSearchCriteria writes through
		// repoDao directly and the AbsRepo helpers are presumably backed by the same DAO.
		dataBaseHelper = new DataBaseHelper(context);
		repoDao = dataBaseHelper.getCachedDao(SearchCriteria.class);
	}
	
	public void SaveSearchCriteria(SearchCriteria searchCrit) {
		// A null argument is ignored silently, so nothing is stored or deleted.
		if (searchCrit == null)
			return;
		
		try {
			List<SearchCriteria> searchCriterias = this.findAll();
			boolean removedDuplicate = false;

			// At most one equal entry is deleted, because of the break. The local list still holds
			// it afterwards, so its size no longer reflects the table, which is why the cap below
			// is skipped when a duplicate was removed.
			for (int i = 0; i < searchCriterias.size(); i++) {
				SearchCriteria loopedSearchCrit = searchCriterias.get(i);
				if (loopedSearchCrit != null && searchCrit.equalsWithObject(loopedSearchCrit)) {
					delete(loopedSearchCrit);
					removedDuplicate = true;
					break;
				}
			}

			// Caps the history: with 20 or more stored and no duplicate dropped, index 0 is dropped,
			// so 20 becomes 19 plus the new one.
			if (!removedDuplicate && searchCriterias.size() > 19) {
				this.delete(searchCriterias.get(0));
			}

			// The caller's object is changed in place: its id is overwritten with 0 before the
			// write.
			searchCrit.setId(0);
			
			// What is stored is the object returned by addRulesSearchMask, not necessarily the one
			// passed in.
			repoDao.createOrUpdate(SearchWebService.addRulesSearchMask(searchCrit));
		} catch (SQLException e) {
			e.printStackTrace();
			Log.d("VMR", e.getMessage());
		}
	}

	/**
	 * Matches on the locationSearchString column and returns only the first row when several share
	 * the key. It returns null when nothing matches or the query throws.
	 */
	public static SearchCriteria getSearchCriteria(Context context, String key) {
		DataBaseHelper dataBaseHelper = new DataBaseHelper(context);
		Dao<SearchCriteria, String> criteriaDao = dataBaseHelper.getCachedDao(SearchCriteria.class);
		QueryBuilder<SearchCriteria, String> queryBuilder = criteriaDao.queryBuilder();

		try {
			queryBuilder.where().eq(LOCATION_SEARCH_STRING, key);
			PreparedQuery<SearchCriteria> preparedQuery = queryBuilder.prepare();

			List<SearchCriteria> results = criteriaDao.query(preparedQuery);
			if (results != null && results.size() != 0) {
				SearchCriteria searchCriteria = results.get(0);
				return searchCriteria;
			}
		} catch (Exception e) {
			Log.d("VMR", e.getMessage());
		}
		return null;
	}

	/**
	 * Same lookup as the String overload but on the id column. The int key is compared even though
	 * the DAO is typed with a String id.
	 */
	public static SearchCriteria getSearchCriteria(Context context, int key) {
		DataBaseHelper dataBaseHelper = new DataBaseHelper(context);
		Dao<SearchCriteria, String> criteriaDao = dataBaseHelper.getCachedDao(SearchCriteria.class);
		QueryBuilder<SearchCriteria, String> queryBuilder = criteriaDao.queryBuilder();

		try {
			queryBuilder.where().eq(ID, key);
			PreparedQuery<SearchCriteria> preparedQuery = queryBuilder.prepare();

			List<SearchCriteria> results = criteriaDao.query(preparedQuery);
			if (results != null && results.size() != 0) {
				SearchCriteria searchCriteria = results.get(0);
				return searchCriteria;
			}
		} catch (Exception e) {
			Log.d("VMR", e.getMessage());
		}
		return null;
	}

	public List<SearchCriteria> getSearchCriterias() {
		// The cast is unchecked and adds no runtime check on the elements. Unlike the other
		// readers, this method catches nothing.
		return (List<SearchCriteria>)this.findAll();
	}

	public SearchCriteria getLast() {
		try {
			List<SearchCriteria> searchCriterias = this.getSearchCriterias();

			if (searchCriterias != null && searchCriterias.size() != 0) {
				// Takes the last element in whatever order findAll returns. An empty or null list,
				// or an exception, gives null.
				return searchCriterias.get(searchCriterias.size() - 1);				
			}
		} catch (Exception e) {
			Log.d("VMR", e.getMessage());
		}
		return null;
	}

	public void clearSearchHistory() {
		try {
			List<SearchCriteria> searchCriterias = this.findAll();
			// Rows are deleted one at a time, so an exception midway leaves the remaining rows
			// stored and is only logged.
			for (SearchCriteria searchCriteria : searchCriterias) {
				delete(searchCriteria);
			}
		} catch (Exception e) {
			Log.d("VMR", e.getMessage());
		}
	}

	public SearchCriteria isExistSearchCriteriaLocal(SearchCriteria searchCriteria) {
		SearchCriteria found;
		// It returns null without querying when the argument or its id is null. Otherwise it
		// returns whatever findById gives for the "id" column.
		if (searchCriteria != null && searchCriteria.getId() != null) {
			found = this.findById("id", searchCriteria.getId());
			return found;
		}
		return null;
	}
}
