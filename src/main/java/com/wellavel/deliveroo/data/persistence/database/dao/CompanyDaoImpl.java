/*
 * Implements CompanyDao on a RoomDatabase by binding Company objects, including their flattened
 * Address, into SQL statements on the companies table and rebuilding them from cursor rows. Writes
 * go through one insertion adapter and one reusable delete statement, and each write runs in its
 * own transaction so an exception rolls it back. The two lookups by companyId share the same
 * row-to-object mapping. findById runs the query once on the caller's thread, while findLiveById
 * wraps it in LiveData that re-runs the query on the database's query executor whenever the
 * companies table is invalidated. Both return null when no row matches.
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

import com.wellavel.deliveroo.data.model.Address;
import com.wellavel.deliveroo.data.model.Company;

import java.util.List;
import java.util.Set;

/**
 * The adapter fields are declared with raw types, so calls such as insertAndReturnId(entity) are
 * unchecked; this annotation hides those warnings.
 */
@SuppressWarnings("unchecked")
public final class CompanyDaoImpl extends CompanyDao {
  /**
   * Database that every statement in this class runs against; all methods share its transactions,
   * query executor and invalidation tracker.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement for one Company; insert and insertAll both
   * write through it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCompany;

  /**
   * Reusable compiled DELETE for deleteAll; every acquire must be matched by a release so the
   * statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds statement objects; no SQL runs until a DAO method is called.
   */
  public CompanyDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompany = new EntityInsertionAdapter<Company>(__db) {
      @Override
      public String createQuery() {
        // Fourteen placeholders filled by position, so the column list here and the bind indexes
        // below must change together. The Company's own id goes to companyId, and the Address id
        // goes to the separate id column.
        return "INSERT OR REPLACE INTO `companies`(`companyId`,`name`,`deliveroo_id`,`email`,`country_dialling_code`,`phone`,`id`,`addressLine1`,`addressLine2`,`city`,`country`,`postcode`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Company value) {
        // Each nullable String is checked so that null becomes SQL NULL through bindNull instead
        // of being passed to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getExternalId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExternalId());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getCountryDialingCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCountryDialingCode());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone());
        }
        // Address fields are stored as columns 7 to 14 of the same companies row, not in a
        // separate table.
        final Address _tmpAddress = value.getAddress();
        if (_tmpAddress != null) {
          if (_tmpAddress.getId() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpAddress.getId());
          }
          if (_tmpAddress.getAddressLine1() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpAddress.getAddressLine1());
          }
          if (_tmpAddress.getAddressLine2() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpAddress.getAddressLine2());
          }
          if (_tmpAddress.getCity() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpAddress.getCity());
          }
          if (_tmpAddress.getCountry() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpAddress.getCountry());
          }
          if (_tmpAddress.getPostcode() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpAddress.getPostcode());
          }
          // Latitude and longitude are primitives, so a present Address always writes numbers
          // here; an Address whose six string fields are all null therefore still reads back as a
          // non-null Address, because these two columns are not NULL.
          stmt.bindDouble(13, _tmpAddress.getLatitude());
          stmt.bindDouble(14, _tmpAddress.getLongitude());
        } else {
          // A missing Address writes NULL into all eight address columns, which is exactly the
          // case that the readers turn back into a null Address.
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
      }
    };
    // Delete and update adapters are created but never used.
    new EntityDeletionOrUpdateAdapter<Company>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `companies` WHERE `companyId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Company value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<Company>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `companies` SET `companyId` = ?,`name` = ?,`deliveroo_id` = ?,`email` = ?,`country_dialling_code` = ?,`phone` = ?,`id` = ?,`addressLine1` = ?,`addressLine2` = ?,`city` = ?,`country` = ?,`postcode` = ?,`latitude` = ?,`longitude` = ? WHERE `companyId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Company value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getExternalId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExternalId());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getCountryDialingCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCountryDialingCode());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone());
        }
        final Address _tmpAddress = value.getAddress();
        if (_tmpAddress != null) {
          if (_tmpAddress.getId() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpAddress.getId());
          }
          if (_tmpAddress.getAddressLine1() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpAddress.getAddressLine1());
          }
          if (_tmpAddress.getAddressLine2() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpAddress.getAddressLine2());
          }
          if (_tmpAddress.getCity() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpAddress.getCity());
          }
          if (_tmpAddress.getCountry() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpAddress.getCountry());
          }
          if (_tmpAddress.getPostcode() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpAddress.getPostcode());
          }
          stmt.bindDouble(13, _tmpAddress.getLatitude());
          stmt.bindDouble(14, _tmpAddress.getLongitude());
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
        if (value.getId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getId());
        }
      }
    };
    // Shared statement for deleteAll with fixed SQL and no arguments, so nothing is bound before
    // it runs.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM companies";
        return _query;
      }
    };
  }

  /**
   * Wraps the single insert in a transaction: if binding or executing throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the write back. Returns the
   * SQLite rowid of the written row. Under REPLACE, a row that conflicts on a unique key is
   * deleted first and a new row is inserted, so the rowid can differ from the old row's.
   */
  @Override
  public long insert(Company entity) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCompany.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes the whole list in one transaction, so either every row is stored or, on an exception,
   * none are. The array holds one rowid per list entry, in list order; an empty list writes
   * nothing and returns an empty array.
   */
  @Override
  public Long[] insertAll(List<? extends Company> entity) {
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfCompany.insertAndReturnIdsArrayBox(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The shared statement is acquired before the transaction and released in finally after
   * endTransaction, so it goes back to the pool even when the delete throws. LiveData observers of
   * companies recompute after the commit.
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
   * The argument is bound once here, and the same query object is reused for every recomputation.
   * A null companyId binds NULL, and because NULL = NULL is not true in SQL, the LiveData then
   * always yields null.
   */
  @Override
  public LiveData<Company> findLiveById(String companyId) {
    final String _sql = "SELECT * FROM companies WHERE companyId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (companyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, companyId);
    }
    // ComputableLiveData calls compute on the query executor, off the main thread, when the
    // LiveData becomes active and again after each invalidate().
    return new ComputableLiveData<Company>(__db.getQueryExecutor()) {
      // Set on the first compute and kept, so later runs do not register a second observer with
      // the tracker.
      private Observer _observer;

      @Override
      protected Company compute() {
        if (_observer == null) {
          // Watches the companies table. Any committed change to it marks this LiveData invalid
          // and schedules another compute, so subscribers receive the updated company, or null
          // after it is deleted.
          _observer = new Observer("companies") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // Registered weakly, so the tracker does not keep this LiveData alive; the _observer
          // field holds the only strong reference, and it lasts exactly as long as the
          // ComputableLiveData.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Runs the bound query on each compute. The cursor is closed in finally, but the statement
        // is kept for the next run.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are located by name, so the column order of SELECT * does not matter;
          // getColumnIndexOrThrow throws if the table lacks any listed column.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("companyId");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfExternalId = _cursor.getColumnIndexOrThrow("deliveroo_id");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfCountryDialingCode = _cursor.getColumnIndexOrThrow("country_dialling_code");
          final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
          // The address id comes from the column named id, which is separate from the companyId
          // column that holds the company's own id.
          final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfAddressLine1 = _cursor.getColumnIndexOrThrow("addressLine1");
          final int _cursorIndexOfAddressLine2 = _cursor.getColumnIndexOrThrow("addressLine2");
          final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
          final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
          final int _cursorIndexOfPostcode = _cursor.getColumnIndexOrThrow("postcode");
          final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
          final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
          final Company _result;
          // Only the first matching row is mapped, and any further rows with the same companyId
          // are ignored.
          if(_cursor.moveToFirst()) {
            // Example: a Company saved with no Address has all eight columns NULL and reads back
            // with a null Address. If only latitude and longitude hold values, an Address is still
            // created, with null strings.
            final Address _tmpAddress;
            // The embedded address is null only when all of its columns are null.
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfAddressLine1) && _cursor.isNull(_cursorIndexOfAddressLine2) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfPostcode) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude))) {
              _tmpAddress = new Address();
              _tmpAddress.setId(_cursor.getString(_cursorIndexOfId_1));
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
            // The Company is filled only after its Address is decided, so setAddress receives
            // either the finished Address or null.
            _result = new Company();
            _result.setId(_cursor.getString(_cursorIndexOfId));
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setExternalId(_cursor.getString(_cursorIndexOfExternalId));
            _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
            _result.setCountryDialingCode(_cursor.getString(_cursorIndexOfCountryDialingCode));
            _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
            _result.setAddress(_tmpAddress);
          } else {
            // A missing row gives null rather than an exception, and LiveData observers receive
            // that null as a normal value.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query is needed by every recomputation, so it is returned to Room's pool only
      // when this ComputableLiveData is finalized, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Synchronous form of findLiveById: runs on the caller's thread, maps the first row the same
   * way, and returns null when nothing matches or companyId is null. There is no change tracking.
   */
  @Override
  public Company findById(String companyId) {
    final String _sql = "SELECT * FROM companies WHERE companyId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (companyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, companyId);
    }
    // Query runs immediately with the value bound above; the mapping below matches compute in
    // findLiveById column for column.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("companyId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfExternalId = _cursor.getColumnIndexOrThrow("deliveroo_id");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfCountryDialingCode = _cursor.getColumnIndexOrThrow("country_dialling_code");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAddressLine1 = _cursor.getColumnIndexOrThrow("addressLine1");
      final int _cursorIndexOfAddressLine2 = _cursor.getColumnIndexOrThrow("addressLine2");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfPostcode = _cursor.getColumnIndexOrThrow("postcode");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final Company _result;
      // A second row with the same companyId would not be read; only the cursor's first row is
      // used.
      if(_cursor.moveToFirst()) {
        final Address _tmpAddress;
        // The embedded address is null only when all of its columns are null.
        if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfAddressLine1) && _cursor.isNull(_cursorIndexOfAddressLine2) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfPostcode) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude))) {
          _tmpAddress = new Address();
          _tmpAddress.setId(_cursor.getString(_cursorIndexOfId_1));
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
        _result = new Company();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setExternalId(_cursor.getString(_cursorIndexOfExternalId));
        _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _result.setCountryDialingCode(_cursor.getString(_cursorIndexOfCountryDialingCode));
        _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
        _result.setAddress(_tmpAddress);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData version, the statement serves a single query, so it is released
      // together with the cursor in finally, even if mapping throws.
      _statement.release();
    }
  }
}
