/*
 * Declares Room access to item_category: inserts from BaseDao, with insertAll redeclared under the
 * same replace-on-conflict rule, and a synchronous read of every row.
 */
package com.wellavel.deliveroo.data.persistence.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.wellavel.deliveroo.data.model.ItemCategory;

import java.util.List;

@Dao
public abstract class ItemCategoryDao implements BaseDao<ItemCategory> {

    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract Long[] insertAll(List<? extends ItemCategory> entity);

    @Query("SELECT * FROM item_category")
    public abstract List<ItemCategory> getAll();

}
