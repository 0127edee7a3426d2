/*
 * Abstract contract over BaseDao<Unit> adding a getAll list query, implemented by UnitDaoImpl.
 */
package com.wellavel.deliveroo.data.persistence.database.dao;

import com.wellavel.deliveroo.data.model.Unit;

import java.util.List;

public abstract class UnitDao implements BaseDao<Unit> {

    @Override
    public abstract Long[] insertAll(List<? extends Unit> units);

    public abstract List<Unit> getAll();
}
