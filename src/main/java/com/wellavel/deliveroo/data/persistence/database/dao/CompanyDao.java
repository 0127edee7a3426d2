/*
 * Declares Room operations on the companies table: clearing it, and looking up one company by
 * companyId either once or as LiveData that updates when the table changes. Inserts come from
 * BaseDao.
 */
package com.wellavel.deliveroo.data.persistence.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.wellavel.deliveroo.data.model.Company;

@Dao
public abstract class CompanyDao implements BaseDao<Company> {

    @Query("DELETE FROM companies")
    public abstract void deleteAll();

    @Query("SELECT * FROM companies WHERE companyId = :companyId")
    public abstract LiveData<Company> findLiveById(String companyId);

    @Query("SELECT * FROM companies WHERE companyId = :companyId")
    public abstract Company findById(String companyId);

}
