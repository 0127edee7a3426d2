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
        new Companion();
    }

    /**
     * Go by each getter's return type, not its name. For example, getProfileDao returns a
     * LocationDao and getBasketDao returns a UserDao.
     */
    public abstract LocationDao getProfileDao();

    public abstract UserLocationDao getPaymentDao();

    public abstract DialingCodeDao getOrderDao();

    public abstract CompanyDao getCartDao();

    public abstract SupplierCategoryDao getSupplierDao();

    public abstract UserDao getBasketDao();

    public abstract ItemCategoryDao getSessionDao();

    public abstract UnitDao getAddressDao();

    /**
     * The private constructor means only this class can create it. That is done by the static
     * block.
     */
    public static final class Companion {
        private Companion() {
        }
    }

}
