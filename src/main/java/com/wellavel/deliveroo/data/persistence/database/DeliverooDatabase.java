/*
 * Declares the app's Room database as an abstract RoomDatabase with one abstract getter for each
 * of eight DAOs, covering locations, dialing codes, companies, categories, users and units; a
 * concrete subclass supplies the instances.
 */
package com.wellavel.deliveroo.data.persistence.database;

import androidx.room.RoomDatabase;

import com.wellavel.deliveroo.data.persistence.database.dao.CompanyDao;
import com.wellavel.deliveroo.data.persistence.database.dao.DialingCodeDao;
import com.wellavel.deliveroo.data.persistence.database.dao.ItemCategoryDao;
import com.wellavel.deliveroo.data.persistence.database.dao.LocationDao;
import com.wellavel.deliveroo.data.persistence.database.dao.SupplierCategoryDao;
import com.wellavel.deliveroo.data.persistence.database.dao.UnitDao;
import com.wellavel.deliveroo.data.persistence.database.dao.UserDao;
import com.wellavel.deliveroo.data.persistence.database.dao.UserLocationDao;

public abstract class DeliverooDatabase extends RoomDatabase {

    static {
        // Runs once when the class is initialized; the Companion it builds has no fields or
        // methods.
        new Companion();
    }

    public abstract LocationDao getLocationDao();

    public abstract UserLocationDao getUserLocationDao();

    public abstract DialingCodeDao getDialingCodeDao();

    public abstract CompanyDao getCompanyDao();

    public abstract SupplierCategoryDao getSupplierCategoryDao();

    public abstract UserDao getUserDao();

    public abstract ItemCategoryDao getItemCategoryDao();

    public abstract UnitDao getUnitDao();

    /**
     * The private constructor lets only code inside DeliverooDatabase create it.
     */
    public static final class Companion {
        private Companion() {
        }
    }

}
