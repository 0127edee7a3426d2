/*
 * Persists Location rows in the `locations` table, flattening each nested Address into eight extra
 * columns and rebuilding it on read. Writes go through one insertion adapter whose INSERT OR
 * REPLACE statement runs in its own transaction per call, and deleteAll empties the table through
 * a pooled shared statement. findLive returns LiveData that runs its query on the database's query
 * executor and runs it again whenever the invalidation tracker reports a change to `locations`.
 * Inserts and deletes made through this class therefore reach its observers without any extra
 * call.
 */
package com.wellavel.deliveroo.data.persistence.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.wellavel.deliveroo.data.model.Address;
import com.wellavel.deliveroo.data.model.Location;

import java.util.List;
import java.util.Set;

public final class LocationDaoImpl extends LocationDao {
  /**
   * Source of every statement, transaction, query executor and invalidation tracker used below.
   */
  private final RoomDatabase database;

  /**
   * Raw-typed adapter built in the constructor and used by both insert methods, so its SQL and
   * bind method define how a stored Location is laid out.
   */
  private final EntityInsertionAdapter insertionAdapter;

  /**
   * Pooled DELETE statement; every acquire must be matched by a release so the compiled statement
   * can be reused.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  public LocationDaoImpl(final RoomDatabase database) {
    this.database = database;
    // INSERT OR REPLACE makes a Location whose locationId already exists overwrite the old row
    // instead of failing.
    this.insertionAdapter = new EntityInsertionAdapter<Location>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `locations`(`locationId`,`name`,`deliveroo_id`,`email`,`country_dialling_code`,`phone`,`accountNumber`,`id`,`addressLine1`,`addressLine2`,`city`,`country`,`postcode`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Location value) {
        // Placeholders are 1-based and follow the column list in createQuery: Location.getId()
        // fills `locationId` at 1, while Address.getId() later fills the separate `id` column at
        // 8.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getDeliverooId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDeliverooId());
        }
        if (value.getEmail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getEmail());
        }
        if (value.getCountryDialingCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getCountryDialingCode());
        }
        if (value.getPhone() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getPhone());
        }
        if (value.getAccountNumber() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getAccountNumber());
        }
        // The Address is embedded in the same row and takes placeholders 8 to 15.
        final Address _address = value.getAddress();
        if (_address != null) {
          if (_address.getId() == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _address.getId());
          }
          if (_address.getAddressLine1() == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _address.getAddressLine1());
          }
          if (_address.getAddressLine2() == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _address.getAddressLine2());
          }
          if (_address.getCity() == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _address.getCity());
          }
          if (_address.getCountry() == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _address.getCountry());
          }
          if (_address.getPostcode() == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, _address.getPostcode());
          }
          // Coordinates are bound as numbers and never as NULL, so a non-null Address always
          // writes at least two non-null columns; findLive relies on this to read it back as an
          // object.
          statement.bindDouble(14, _address.getLatitude());
          statement.bindDouble(15, _address.getLongitude());
        } else {
          // With no Address all eight embedded columns are NULL, which is exactly the case
          // findLive maps back to a null Address.
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<Location>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `locations` WHERE `locationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Location value) {
        SimpleSQLiteQuery.bind(statement, new Object[] {value.getId()});
      }
    };
    new EntityDeletionOrUpdateAdapter<Location>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `locations` SET `locationId` = ?,`name` = ?,`deliveroo_id` = ?,`email` = ?,`country_dialling_code` = ?,`phone` = ?,`accountNumber` = ?,`id` = ?,`addressLine1` = ?,`addressLine2` = ?,`city` = ?,`country` = ?,`postcode` = ?,`latitude` = ?,`longitude` = ? WHERE `locationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Location value) {
        final Address a = value.getAddress();
        SimpleSQLiteQuery.bind(statement, new Object[] {value.getId(), value.getName(), value.getDeliverooId(), value.getEmail(), value.getCountryDialingCode(), value.getPhone(), value.getAccountNumber(),
            a == null ? null : a.getId(), a == null ? null : a.getAddressLine1(), a == null ? null : a.getAddressLine2(), a == null ? null : a.getCity(), a == null ? null : a.getCountry(), a == null ? null : a.getPostcode(),
            a == null ? null : a.getLatitude(), a == null ? null : a.getLongitude(), value.getId()});
      }
    };
    // No placeholders, so the one compiled statement can run again without any binding.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM locations";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Location entity) {
    // setTransactionSuccessful must run before endTransaction in finally, or the write is rolled
    // back; an exception skips it and the row is discarded.
    this.database.beginTransaction();
    try {
      // Returns the rowid SQLite assigns to the written row.
      final long _result = this.insertionAdapter.insertAndReturnId(entity);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(final List<? extends Location> stores) {
    // The whole list shares one transaction, so an exception on any element rolls back every
    // element.
    this.database.beginTransaction();
    try {
      // One rowid per element, in list order.
      final Long[] _result = this.insertionAdapter.insertAndReturnIdsArrayBox(stores);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // _stmt is obtained before the try, so once acquired it is handed back through f(_stmt) on
    // every path, after database.endTransaction().
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      // Removes every row; once the transaction ends, a LiveData from findLive recomputes and,
      // with no row left, emits null.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<Location> findLive(final String locationId) {
    // Acquired once and kept for the life of the LiveData, because compute() runs it again on
    // every invalidation; it goes back to the pool only in finalize().
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM locations WHERE locationId = ?", 1);
    // A null id binds SQL NULL, and `locationId = NULL` matches no row, so the LiveData then only
    // ever yields null.
    if (locationId == null) {
      _sql.bindNull(1);
    } else {
      _sql.bindString(1, locationId);
    }
    return new ComputableLiveData<Location>(database.getQueryExecutor()) {
      private InvalidationTracker.Observer __observer;

      @Override
      protected Location compute() {
        // The observer is made on the first compute and kept in a field because the tracker holds
        // it only weakly; without the field it could be collected and updates would stop.
        if (__observer == null) {
          __observer = new InvalidationTracker.Observer("locations") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // invalidate() schedules another compute() on the executor, which reads the current
              // row and posts it.
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(__observer);
        }
        final Cursor _cursor = database.query(_sql);
        try {
          // Positions are looked up by name so the mapping does not depend on the column order of
          // SELECT *; a missing column throws IllegalArgumentException.
          final int _cursorIndexOfLocationId = _cursor.getColumnIndexOrThrow("locationId");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfDeliverooId = _cursor.getColumnIndexOrThrow("deliveroo_id");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfCountryDiallingCode = _cursor.getColumnIndexOrThrow("country_dialling_code");
          final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
          final int _cursorIndexOfAccountNumber = _cursor.getColumnIndexOrThrow("accountNumber");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfAddressLine1 = _cursor.getColumnIndexOrThrow("addressLine1");
          final int _cursorIndexOfAddressLine2 = _cursor.getColumnIndexOrThrow("addressLine2");
          final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
          final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
          final int _cursorIndexOfPostcode = _cursor.getColumnIndexOrThrow("postcode");
          final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
          final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
          final Location _result;
          // Only the first matching row is mapped; with no match the LiveData value is null.
          if(_cursor.moveToFirst()) {
            Address _tmpAddress;
            // Example: a row written with a null Address has NULL in all eight columns and yields
            // a null Address, while any stored Address has numeric coordinates and comes back as
            // an object even if its text fields are NULL.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAddressLine1) && _cursor.isNull(_cursorIndexOfAddressLine2) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfPostcode) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude))) {
              _tmpAddress = new Address();
              _tmpAddress.setId(_cursor.getString(_cursorIndexOfId));
              _tmpAddress.setAddressLine1(_cursor.getString(_cursorIndexOfAddressLine1));
              _tmpAddress.setAddressLine2(_cursor.getString(_cursorIndexOfAddressLine2));
              _tmpAddress.setCity(_cursor.getString(_cursorIndexOfCity));
              _tmpAddress.setCountry(_cursor.getString(_cursorIndexOfCountry));
              _tmpAddress.setPostcode(_cursor.getString(_cursorIndexOfPostcode));
              _tmpAddress.setLatitude(_cursor.getFloat(_cursorIndexOfLatitude));
              _tmpAddress.setLongitude(_cursor.getFloat(_cursorIndexOfLongitude));
            }  else  {
              _tmpAddress = null;
            }
            _result = new Location();
            _result.setId(_cursor.getString(_cursorIndexOfLocationId));
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setDeliverooId(_cursor.getString(_cursorIndexOfDeliverooId));
            _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
            _result.setCountryDialingCode(_cursor.getString(_cursorIndexOfCountryDiallingCode));
            _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
            _result.setAccountNumber(_cursor.getString(_cursorIndexOfAccountNumber));
            _result.setAddress(_tmpAddress);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every run, but _sql is kept because the next compute() reuses
          // it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the query back to Room's pool once this object is collected, when no later
        // compute() can need it.
        _sql.release();
      }
    }.getLiveData();
  }
}
