/*
 * Implements DialingCodeDao on a RoomDatabase, mapping DialingCode objects to the three text
 * columns of dialing_code and back. insert and insertAll write through one INSERT OR REPLACE
 * adapter inside a transaction, and deleteAll reuses one compiled DELETE statement. The three read
 * methods each bind their argument once and return LiveData. Their compute step registers a table
 * observer on the first run, re-runs the query on the query executor, and runs again whenever
 * dialing_code changes. The single-row lookups yield null when nothing matches, while getAllLive
 * yields a list that may be empty.
 */
package com.wellavel.deliveroo.data.persistence.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker.Observer;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.wellavel.deliveroo.data.model.DialingCode;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class DialingCodeDaoImpl extends DialingCodeDao {
  /**
   * Database shared by every method for transactions, queries, the query executor and invalidation
   * tracking.
   */
  private final RoomDatabase __db;

  /**
   * Raw-typed adapter that compiles and binds the three-column INSERT OR REPLACE, used by both
   * insert methods.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDialingCode;

  /**
   * Compiled DELETE reused across deleteAll calls; each acquire is paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DialingCodeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDialingCode = new EntityInsertionAdapter<DialingCode>(__db) {
      @Override
      public String createQuery() {
        // Three placeholders filled by position: country name, dial, then ISO code.
        return "INSERT OR REPLACE INTO `dialing_code`(`country_name`,`dial`,`ISO3166_1_Alpha_2`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DialingCode value) {
        // Any of the three values may be null, and each null value is stored as SQL NULL.
        if (value.getCountryName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCountryName());
        }
        if (value.getDial() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDial());
        }
        if (value.getIsoAlpha2Code() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIsoAlpha2Code());
        }
      }
    };
    // Delete and update adapters are created but never used.
    new EntityDeletionOrUpdateAdapter<DialingCode>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `dialing_code` WHERE `ISO3166_1_Alpha_2` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DialingCode value) {
        if (value.getIsoAlpha2Code() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIsoAlpha2Code());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<DialingCode>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `dialing_code` SET `country_name` = ?,`dial` = ?,`ISO3166_1_Alpha_2` = ? WHERE `ISO3166_1_Alpha_2` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DialingCode value) {
        if (value.getCountryName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCountryName());
        }
        if (value.getDial() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDial());
        }
        if (value.getIsoAlpha2Code() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIsoAlpha2Code());
        }
        if (value.getIsoAlpha2Code() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIsoAlpha2Code());
        }
      }
    };
    // Fixed SQL with no arguments, so the statement is reused without binding anything.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dialing_code";
        return _query;
      }
    };
  }

  /**
   * A single insert in its own transaction; an exception skips setTransactionSuccessful, so
   * endTransaction rolls back. Returns the rowid of the inserted row, or of the new row that
   * replaced a conflicting one.
   */
  @Override
  public long insert(DialingCode entity) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDialingCode.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * One transaction for the whole list, so either all rows are written or none are. The result
   * holds one rowid per entry, in list order.
   */
  @Override
  public Long[] insertAll(List<? extends DialingCode> entity) {
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfDialingCode.insertAndReturnIdsArrayBox(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The statement is acquired before the transaction and released in finally after it, so it stays
   * available even if the delete fails. Observers of dialing_code recompute after the commit.
   */
  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * A null dial binds NULL, which never equals a column value in SQL, so the LiveData then always
   * holds null. If several rows share a dial, only the first row the cursor returns is mapped.
   */
  @Override
  public LiveData<DialingCode> findLiveByDial(String dial) {
    final String _sql = "SELECT * FROM dialing_code WHERE dial = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dial == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dial);
    }
    // compute runs on the query executor when the LiveData becomes active and after each
    // invalidate(); the bound statement is reused for every run.
    return new ComputableLiveData<DialingCode>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected DialingCode compute() {
        if (_observer == null) {
          // Created once per LiveData. Any committed change to dialing_code calls invalidate(),
          // which schedules compute again.
          _observer = new Observer("dialing_code") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // Weak registration: the tracker does not keep the LiveData alive; only the _observer
          // field holds the observer.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfCountryName = _cursor.getColumnIndexOrThrow("country_name");
          final int _cursorIndexOfDial = _cursor.getColumnIndexOrThrow("dial");
          final int _cursorIndexOfIsoAlpha2Code = _cursor.getColumnIndexOrThrow("ISO3166_1_Alpha_2");
          final DialingCode _result;
          // No matching row gives null, which is delivered to observers like any other value.
          if(_cursor.moveToFirst()) {
            _result = new DialingCode();
            _result.setCountryName(_cursor.getString(_cursorIndexOfCountryName));
            _result.setDial(_cursor.getString(_cursorIndexOfDial));
            _result.setIsoAlpha2Code(_cursor.getString(_cursorIndexOfIsoAlpha2Code));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Finalization is the only point where the statement goes back to Room, because every
      // recomputation needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Same flow as findLiveByDial, but it matches the ISO column; a null code likewise always yields
   * null.
   */
  @Override
  public LiveData<DialingCode> findLiveByIsoCode(String iso3166_1Alpha2Code) {
    final String _sql = "SELECT * FROM dialing_code WHERE ISO3166_1_Alpha_2 = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (iso3166_1Alpha2Code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, iso3166_1Alpha2Code);
    }
    return new ComputableLiveData<DialingCode>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected DialingCode compute() {
        if (_observer == null) {
          _observer = new Observer("dialing_code") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfCountryName = _cursor.getColumnIndexOrThrow("country_name");
          final int _cursorIndexOfDial = _cursor.getColumnIndexOrThrow("dial");
          final int _cursorIndexOfIsoAlpha2Code = _cursor.getColumnIndexOrThrow("ISO3166_1_Alpha_2");
          final DialingCode _result;
          if(_cursor.moveToFirst()) {
            _result = new DialingCode();
            _result.setCountryName(_cursor.getString(_cursorIndexOfCountryName));
            _result.setDial(_cursor.getString(_cursorIndexOfDial));
            _result.setIsoAlpha2Code(_cursor.getString(_cursorIndexOfIsoAlpha2Code));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Observes the whole table. The query takes no arguments, so it is acquired with zero bind
   * slots, and each recompute builds a new list.
   */
  @Override
  public LiveData<List<DialingCode>> getAllLive() {
    final String _sql = "SELECT * FROM dialing_code";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<DialingCode>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<DialingCode> compute() {
        if (_observer == null) {
          _observer = new Observer("dialing_code") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfCountryName = _cursor.getColumnIndexOrThrow("country_name");
          final int _cursorIndexOfDial = _cursor.getColumnIndexOrThrow("dial");
          final int _cursorIndexOfIsoAlpha2Code = _cursor.getColumnIndexOrThrow("ISO3166_1_Alpha_2");
          // Capacity is taken from the cursor's row count; an empty table gives an empty list,
          // never null.
          final List<DialingCode> _result = new ArrayList<DialingCode>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row once, the first
          // one included.
          while(_cursor.moveToNext()) {
            final DialingCode _item;
            _item = new DialingCode();
            _item.setCountryName(_cursor.getString(_cursorIndexOfCountryName));
            _item.setDial(_cursor.getString(_cursorIndexOfDial));
            _item.setIsoAlpha2Code(_cursor.getString(_cursorIndexOfIsoAlpha2Code));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement stays with this LiveData for all recomputations and is returned to Room
        // only when the object is finalized.
        _statement.release();
      }
    }.getLiveData();
  }
}
