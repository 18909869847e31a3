/*
 * Generic repository that hands each ICrud operation to the ORMLite Dao in repoDao. Every method
 * catches SQLException, prints the stack trace and returns a fallback instead of throwing: 0 from
 * create, update and delete, null from findById, an empty list from findAll, nothing from
 * createOrUpdate. repoDao must be assigned before any call, since no method here sets it.
 */
package ch.cybeno.common.hf.models.abstracts;

import ch.cybeno.common.hf.databaseutil.DataBaseHelper;
import ch.cybeno.common.hf.models.interfaces.ICrud;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * BaseRepository<p>
 * execute iCRUD {@link ICrud} query operation<p>
 */

public class AbsRepo<T> implements ICrud<T> {

    protected DataBaseHelper dataBaseHelper;
    /**
     * Keyed by String; if still null, each method throws a NullPointerException that the
     * SQLException catch blocks do not stop.
     */
    public Dao<T, String> repoDao;

    public int create(T t) {
        try {
            return repoDao.create(t);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Reached only on failure, so a caller cannot tell a failed write from one that changed 0
        // rows.
        return 0;
    }

    public int update(T t) {
        try {
            return repoDao.update(t);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int delete(T t) {
        try {
            return repoDao.delete(t);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns the first entry whose column {@code key} equals {@code value}, or null.
     */
    public T findById(String key, int value) {
        try {
            QueryBuilder<T, String> objectStringQueryBuilder = repoDao.queryBuilder();
            // key is a column name matched against an integer value, and it need not be the id
            // column.
            objectStringQueryBuilder.where().eq(key, value);
            PreparedQuery<T> preparedQuery = objectStringQueryBuilder.prepare();

            return repoDao.queryForFirst(preparedQuery);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<T> findAll() {
        try {
            return repoDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * 新怎或者更新对象
     *
     * @param t
     */
    public void createOrUpdate(T t) {
        try {
            repoDao.createOrUpdate(t);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


}
