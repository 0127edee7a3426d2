/*
 * Declares Room operations on the dialing_code table: clearing it, observing one row by dial
 * string or by two-letter ISO code, and observing the whole table. Each read is LiveData that
 * re-queries after the table changes.
 */
package com.wellavel.deliveroo.data.persistence.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.wellavel.deliveroo.data.model.DialingCode;

import java.util.List;

@Dao
public abstract class DialingCodeDao implements BaseDao<DialingCode> {

    @Query("DELETE FROM dialing_code")
    public abstract void deleteAll();

    @Query("SELECT * FROM dialing_code WHERE dial = :dial")
    public abstract LiveData<DialingCode> findLiveByDial(String dial);

    @Query("SELECT * FROM dialing_code WHERE ISO3166_1_Alpha_2 = :iso3166_1Alpha2Code")
    public abstract LiveData<DialingCode> findLiveByIsoCode(String iso3166_1Alpha2Code);

    @Query("SELECT * FROM dialing_code")
    public abstract LiveData<List<DialingCode>> getAllLive();

}
