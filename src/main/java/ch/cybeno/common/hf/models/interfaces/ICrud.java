/*
 * CRUD contract implemented by AbsRepo; findById matches a named column to an integer.
 */
package ch.cybeno.common.hf.models.interfaces;

import java.util.List;

public interface ICrud<T> {
    int create(T t);

    int update(T t);

    int delete(T t);

    void createOrUpdate(T t);

    T findById(String key, int value);

    List<T> findAll();
}
