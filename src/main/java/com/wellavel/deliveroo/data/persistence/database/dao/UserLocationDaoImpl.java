/*
 * Implements the user-location DAO on a Room database: the constructor prepares an insert adapter
 * and a shared delete statement, the insert methods and deleteAll each run in their own
 * transaction, and findLocations returns LiveData backed by a query on a background executor. Rows
 * are written as (userId, locationId) pairs with INSERT OR REPLACE, so a row that conflicts on a
 * unique key replaces the old one instead of aborting. findLocations joins locations to those
 * pairs, rebuilds each Location with its Address from the same row, and watches both tables so a
 * write to either reruns the query.
 */
package com.wellavel.deliveroo.data.persistence.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker.Observer;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.wellavel.deliveroo.data.model.Address;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.UserLocationJoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Stores user-location pairs in the userLocationJoints table and reads a user's locations through
 * them.
 */
@SuppressWarnings("unchecked")
public final class UserLocationDaoImpl extends UserLocationDao {
  /**
   * The database that every statement, transaction and invalidation observer in this DAO goes
   * through.
   */
  private final RoomDatabase __db;

  /**
   * Prepares the insert statement once and binds each UserLocationJoint into it, userId to the
   * first placeholder and locationId to the second.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUserLocationJoint;

  /**
   * One reusable DELETE statement; each use must pair acquire with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserLocationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserLocationJoint = new EntityInsertionAdapter<UserLocationJoint>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `userLocationJoints`(`userId`,`locationId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserLocationJoint value) {
        // A null value needs bindNull, because bindString rejects null.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocationId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM userLocationJoints";
      }
    };
  }

  @Override
  public long insert(UserLocationJoint entity) {
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the inserted or replacing row.
      long _result = __insertionAdapterOfUserLocationJoint.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(List<? extends UserLocationJoint> entity) {
    __db.beginTransaction();
    try {
      // All entries go in under one transaction, so if one insert throws none are committed; the
      // boxed array holds one rowid per entry in list order.
      Long[] _result = __insertionAdapterOfUserLocationJoint.insertAndReturnIdsArrayBox(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // The statement is acquired before the transaction opens and released only after it ends.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement is returned for reuse even when the delete
      // throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Location>> findLocations(String userId) {
    final String _sql = "SELECT locations.* FROM locations INNER JOIN userLocationJoints ON locations.locationId = userLocationJoints.locationId WHERE userLocationJoints.userId = ?";
    // Taken from Room's query pool with one bind argument; the LiveData below keeps it for all its
    // recomputes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    return new ComputableLiveData<List<Location>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<Location> compute() {
        // The observer is created on the first compute only, and registered weakly so the tracker
        // does not keep this LiveData alive.
        if (_observer == null) {
          _observer = new Observer("locations", "userLocationJoints") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Marks the data stale so compute runs again on the query executor, emitting a fresh
              // list after any change to locations or userLocationJoints.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Sized to the row count so the list does not grow while being filled.
          final List<Location> _result = new ArrayList<Location>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Address _tmpAddress;
            // An Address is built only when latitude is non-null; for example a row with city set
            // but latitude NULL gives a Location whose address is null.
            if (!_cursor.isNull(_cursor.getColumnIndexOrThrow("latitude"))) {
              _tmpAddress = new Address();
              _tmpAddress.setId(_cursor.getString(_cursor.getColumnIndexOrThrow("id")));
              _tmpAddress.setAddressLine1(_cursor.getString(_cursor.getColumnIndexOrThrow("addressLine1")));
              _tmpAddress.setAddressLine2(_cursor.getString(_cursor.getColumnIndexOrThrow("addressLine2")));
              _tmpAddress.setCity(_cursor.getString(_cursor.getColumnIndexOrThrow("city")));
              _tmpAddress.setCountry(_cursor.getString(_cursor.getColumnIndexOrThrow("country")));
              _tmpAddress.setPostcode(_cursor.getString(_cursor.getColumnIndexOrThrow("postcode")));
              _tmpAddress.setLatitude(_cursor.getFloat(_cursor.getColumnIndexOrThrow("latitude")));
              _tmpAddress.setLongitude(_cursor.getFloat(_cursor.getColumnIndexOrThrow("longitude")));
            } else {
              _tmpAddress = null;
            }
            final Location _item = new Location();
            // The Location id comes from locationId, the column the join matches on, while the
            // Address id comes from the id column of the same row.
            _item.setId(_cursor.getString(_cursor.getColumnIndexOrThrow("locationId")));
            _item.setName(_cursor.getString(_cursor.getColumnIndexOrThrow("name")));
            _item.setDeliverooId(_cursor.getString(_cursor.getColumnIndexOrThrow("deliveroo_id")));
            _item.setEmail(_cursor.getString(_cursor.getColumnIndexOrThrow("email")));
            _item.setCountryDialingCode(_cursor.getString(_cursor.getColumnIndexOrThrow("country_dialling_code")));
            _item.setPhone(_cursor.getString(_cursor.getColumnIndexOrThrow("phone")));
            _item.setAccountNumber(_cursor.getString(_cursor.getColumnIndexOrThrow("accountNumber")));
            _item.setAddress(_tmpAddress);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even if a column lookup throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once this object is garbage-collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
