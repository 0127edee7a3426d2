package com.wellavel.deliveroo.data.persistence.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.wellavel.deliveroo.data.model.User;

import java.util.Set;

public final class UserDaoImpl extends UserDao {
  private final c.p.f_2 database;

  private final c.p.c_2<User> insertionAdapter;

  private final c.p.j_2 deleteAllStatement;

  public UserDaoImpl(final c.p.f_2 database) {
    this.database = database;
    this.insertionAdapter = new c.p.c_2<User>(database) {
      @Override
      public String d() {
        // Eleven columns, bound by position in g; INSERT OR REPLACE overwrites a row that clashes
        // on a key instead of failing.
        return "INSERT OR REPLACE INTO `users`(`userId`,`first_name`,`last_name`,`phone`,`email`,`job_title`,`company_id`,`profile_complete`,`type`,`country_dialling_code`,`timezone`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(c.q.a.f_2 statement, User value) {
        if (value.i() == null) {
          statement.S(1);
        } else {
          statement.B(1, value.i());
        }
        if (value.g() == null) {
          statement.S(2);
        } else {
          statement.B(2, value.g());
        }
        if (value.k() == null) {
          statement.S(3);
        } else {
          statement.B(3, value.k());
        }
        if (value.n() == null) {
          statement.S(4);
        } else {
          statement.B(4, value.n());
        }
        if (value.d() == null) {
          statement.S(5);
        } else {
          statement.B(5, value.d());
        }
        if (value.j() == null) {
          statement.S(6);
        } else {
          statement.B(6, value.j());
        }
        if (value.b() == null) {
          statement.S(7);
        } else {
          statement.B(7, value.b());
        }
        final int _tmp;
        // profile_complete is stored as 1 or 0, and findById treats any nonzero value as true.
        _tmp = value.r() ? 1 : 0;
        statement.A0(8, _tmp);
        // type is bound as an integer with no null branch, unlike the string columns.
        statement.A0(9, value.p());
        if (value.c() == null) {
          statement.S(10);
        } else {
          statement.B(10, value.c());
        }
        if (value.o() == null) {
          statement.S(11);
        } else {
          statement.B(11, value.o());
        }
      }
    };
    new c.p.b<User>(database) {
      @Override
      public String d() {
        return "DELETE FROM `users` WHERE `userId` = ?";
      }
    };
    new c.p.b<User>(database) {
      @Override
      public String d() {
        return "UPDATE OR ABORT `users` SET `userId` = ?,`first_name` = ?,`last_name` = ?,`phone` = ?,`email` = ?,`job_title` = ?,`company_id` = ?,`profile_complete` = ?,`type` = ?,`country_dialling_code` = ?,`timezone` = ? WHERE `userId` = ?";
      }
    };
    this.deleteAllStatement = new c.p.j_2(database) {
      @Override
      public String d() {
        final String _query = "DELETE FROM users";
        return _query;
      }
    };
  }

  @Override
  public long insert(final User user) {
    this.database.b();
    try {
      final long _result = this.insertionAdapter.h(user);
      this.database.r();
      return _result;
    } finally {
      this.database.f();
    }
  }

  @Override
  public void deleteAll() {
    // _stmt is obtained before the try and returned through f(_stmt) on every path, after
    // database.f().
    final c.q.a.f_2 _stmt = this.deleteAllStatement.a();
    this.database.b();
    try {
      _stmt.H();
      this.database.r();
    } finally {
      this.database.f();
      this.deleteAllStatement.f(_stmt);
    }
  }

  @Override
  public LiveData<User> findById(final String userId) {
    final c.p.i_2 _sql = c.p.i_2.e("SELECT * FROM users WHERE userId = ?", 1);
    // A null userId binds NULL, and userId = NULL matches nothing, so the LiveData yields null.
    if (userId == null) {
      _sql.S(1);
    } else {
      _sql.B(1, userId);
    }
    return new androidx.lifecycle.c_2<User>(this.database.j()) {
      private c.p.d_2.c_2 __observer;

      @Override
      protected User a() {
        // Registered only on the first a() call and watching only the users table, so repeated
        // calls add no duplicates.
        if (__observer == null) {
          __observer = new c.p.d_2.c_2("users") {
            @Override
            public void a(Set<String> tables) {
              c();
            }
          };
          database.h().b(__observer);
        }
        final Cursor _cursor = database.p(_sql);
        try {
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
          // Only the first row is used; no match gives null.
          if(_cursor.moveToFirst()) {
            _result = new User();
            _result.y(_cursor.getString(_cursorIndexOfUserId));
            _result.x(_cursor.getString(_cursorIndexOfFirstName));
            _result.A(_cursor.getString(_cursorIndexOfLastName));
            _result.C(_cursor.getString(_cursorIndexOfPhone));
            _result.w(_cursor.getString(_cursorIndexOfEmail));
            _result.z(_cursor.getString(_cursorIndexOfJobTitle));
            _result.u(_cursor.getString(_cursorIndexOfCompanyId));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfProfileComplete);
            _result.D(_tmp != 0);
            _result.F(_cursor.getInt(_cursorIndexOfType));
            _result.v(_cursor.getString(_cursorIndexOfCountryDiallingCode));
            _result.E(_cursor.getString(_cursorIndexOfTimezone));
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
        _sql.h();
      }
    }.b();
  }
}
