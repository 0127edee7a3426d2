/*
 * Declares the two insert operations every entity DAO inherits; each one replaces any existing row
 * whose key conflicts.
 */
package com.wellavel.deliveroo.data.persistence.database.dao;

import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import java.util.List;

public interface BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(T entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long[] insertAll(List<? extends T> entity);

}
