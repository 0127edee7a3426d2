/*
 * Obtains a UnitDao by passing the resolved DeliverooDatabase to DataModule.provideUnitDao,
 * rejecting a null result.
 */
package com.wellavel.deliveroo.api.ioc.modules.factories;

import com.wellavel.deliveroo.data.persistence.database.DeliverooDatabase;
import com.wellavel.deliveroo.data.persistence.database.dao.UnitDao;

import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class SessionDaoFactory implements Factory<UnitDao> {

    private final DataModule module;
    /**
     * The database provider is resolved only when get() runs.
     */
    private final Provider<DeliverooDatabase> database;

    public SessionDaoFactory(DataModule module, Provider<DeliverooDatabase> database) {
        this.module = module;
        this.database = database;
    }

    public static SessionDaoFactory create(DataModule module, Provider<DeliverooDatabase> database) {
        return new SessionDaoFactory(module, database);
    }

    public static UnitDao provideInstance(DataModule module, DeliverooDatabase database) {
        UnitDao unitDao = module.provideUnitDao(database);
        // Throws NullPointerException if the module returns no DAO.
        Preconditions.checkNotNullFromProvides(unitDao);
        return unitDao;
    }

    /**
     * Repeats the module call on every invocation; no DAO is cached here.
     */
    @Override
    public UnitDao get() {
        return provideInstance(module, database.get());
    }
}
