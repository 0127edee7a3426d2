/*
 * Stores User rows in `users` and serves one user by id as LiveData that refreshes on change.
 * insert and insertAll bind every field through a shared INSERT OR REPLACE adapter inside a
 * transaction, and deleteAll empties the table through a pooled statement. findById keeps a single
 * query and runs it again on the database's query executor whenever the invalidation tracker
 * reports `users` as changed. Writes made here therefore reach any findById observer once their
 * transaction ends.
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

import com.wellavel.deliveroo.data.model.User;

import java.util.List;
import java.util.Set;

public final class UserDaoImpl extends UserDao {
  private final RoomDatabase database;

  /**
   * Used by both insert methods; its column list and bind order must stay in step.
   */
  private final EntityInsertionAdapter insertionAdapter;

  /**
   * Pooled DELETE statement reused across deleteAll calls, so each acquire needs a matching
   * release.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  public UserDaoImpl(final RoomDatabase database) {
    this.database = database;
    // A User whose userId already exists replaces the stored row instead of causing a conflict
    // error.
    this.insertionAdapter = new EntityInsertionAdapter<User>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `users`(`userId`,`first_name`,`last_name`,`phone`,`email`,`job_title`,`company_id`,`profile_complete`,`type`,`country_dialling_code`,`timezone`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, User value) {
        // Placeholder 1 is `userId`, filled from getId(); the remaining fields follow the column
        // order in createQuery.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getFirstName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getLastName());
        }
        if (value.getPhone() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getPhone());
        }
        if (value.getEmail() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getEmail());
        }
        if (value.getJobTitle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getJobTitle());
        }
        if (value.getCompanyId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getCompanyId());
        }
        // profile_complete is stored as 1 or 0, and findById turns it back into a boolean with a
        // non-zero test.
        final int _tmp;
        _tmp = value.isProfileComplete() ? 1 : 0;
        statement.bindLong(8, _tmp);
        // type is bound as a long and read back with getInt in findById.
        statement.bindLong(9, value.getType());
        if (value.getCountryDialingCode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getCountryDialingCode());
        }
        if (value.getTimezone() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getTimezone());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<User>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `users` WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, User value) {
        SimpleSQLiteQuery.bind(statement, new Object[] {value.getId()});
      }
    };
    new EntityDeletionOrUpdateAdapter<User>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `users` SET `userId` = ?,`first_name` = ?,`last_name` = ?,`phone` = ?,`email` = ?,`job_title` = ?,`company_id` = ?,`profile_complete` = ?,`type` = ?,`country_dialling_code` = ?,`timezone` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, User value) {
        SimpleSQLiteQuery.bind(statement, new Object[] {value.getId(), value.getFirstName(), value.getLastName(), value.getPhone(), value.getEmail(), value.getJobTitle(), value.getCompanyId(),
            value.isProfileComplete(), value.getType(), value.getCountryDialingCode(), value.getTimezone(), value.getId()});
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM users";
        return _query;
      }
    };
  }

  @Override
  public long insert(final User user) {
    this.database.beginTransaction();
    try {
      // Returns the assigned rowid; without setTransactionSuccessful before endTransaction the row
      // would be rolled back.
      final long _result = this.insertionAdapter.insertAndReturnId(user);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(final List<? extends User> users) {
    this.database.beginTransaction();
    try {
      // A single transaction for the list means one failing element discards them all; the ids
      // come back in list order.
      final Long[] _result = this.insertionAdapter.insertAndReturnIdsArrayBox(users);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // _stmt is obtained before the try and returned through f(_stmt) on every path, after
    // database.endTransaction().
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      // Clears the table; when the transaction ends, LiveData from findById recomputes and emits
      // null because no row is left.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<User> findById(final String userId) {
    // Kept for the life of the LiveData because every recompute runs it again; it is released only
    // in finalize().
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM users WHERE userId = ?", 1);
    // A null id binds SQL NULL, which `userId = ?` never matches, so the LiveData then only yields
    // null.
    if (userId == null) {
      _sql.bindNull(1);
    } else {
      _sql.bindString(1, userId);
    }
    return new ComputableLiveData<User>(this.database.getQueryExecutor()) {
      private InvalidationTracker.Observer __observer;

      @Override
      protected User compute() {
        // Made on the first compute and held in a field because the tracker keeps only a weak
        // reference; without the field, updates could stop once it is collected.
        if (__observer == null) {
          __observer = new InvalidationTracker.Observer("users") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Schedules another compute() on the query executor, which posts the current row.
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(__observer);
        }
        final Cursor _cursor = database.query(_sql);
        try {
          // Looked up by name, so the SELECT * column order does not matter; a missing column
          // throws IllegalArgumentException.
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("first_name");
          final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("last_name");
          final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfJobTitle = _cursor.getColumnIndexOrThrow("job_title");
          final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("company_id");
          final int _cursorIndexOfProfileComplete = _cursor.getColumnIndexOrThrow("profile_complete");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfCountryDiallingCode = _cursor.getColumnIndexOrThrow("country_dialling_code");
          final int _cursorIndexOfTimezone = _cursor.getColumnIndexOrThrow("timezone");
          final User _result;
          // Only the first row is mapped, and a missing user gives null.
          if(_cursor.moveToFirst()) {
            _result = new User();
            _result.setId(_cursor.getString(_cursorIndexOfUserId));
            _result.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
            _result.setLastName(_cursor.getString(_cursorIndexOfLastName));
            _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
            _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
            _result.setJobTitle(_cursor.getString(_cursorIndexOfJobTitle));
            _result.setCompanyId(_cursor.getString(_cursorIndexOfCompanyId));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfProfileComplete);
            _result.setProfileComplete(_tmp != 0);
            _result.setType(_cursor.getInt(_cursorIndexOfType));
            _result.setCountryDialingCode(_cursor.getString(_cursorIndexOfCountryDiallingCode));
            _result.setTimezone(_cursor.getString(_cursorIndexOfTimezone));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here, since _sql must survive for the next compute().
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query to Room's pool once the LiveData source is collected.
        _sql.release();
      }
    }.getLiveData();
  }
}
