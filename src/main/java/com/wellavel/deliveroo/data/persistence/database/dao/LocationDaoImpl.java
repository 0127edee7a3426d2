package com.wellavel.deliveroo.data.persistence.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.wellavel.deliveroo.data.model.Address;
import com.wellavel.deliveroo.data.model.Location;

import java.util.List;
import java.util.Set;

/**
 * Stores Location rows in the locations table, flattening the embedded Address into eight extra
 * columns.
 */
public final class LocationDaoImpl extends LocationDao {
  private final c.p.f_2 database;

  private final c.p.c_2<Location> insertionAdapter;

  private final c.p.j_2 deleteAllStatement;

  public LocationDaoImpl(final c.p.f_2 database) {
    this.database = database;
    this.insertionAdapter = new c.p.c_2<Location>(database) {
      @Override
      public String d() {
        // INSERT OR REPLACE makes a row that clashes on a key overwrite the stored one instead of
        // failing the batch. The column order here fixes bind indexes 1 to 15 used in g.
        return "INSERT OR REPLACE INTO `locations`(`locationId`,`name`,`deliveroo_id`,`email`,`country_dialling_code`,`phone`,`accountNumber`,`id`,`addressLine1`,`addressLine2`,`city`,`country`,`postcode`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(c.q.a.f_2 statement, Location value) {
        if (value.i() == null) {
          statement.S(1);
        } else {
          statement.B(1, value.i());
        }
        if (value.j() == null) {
          statement.S(2);
        } else {
          statement.B(2, value.j());
        }
        if (value.e() == null) {
          statement.S(3);
        } else {
          statement.B(3, value.e());
        }
        if (value.g() == null) {
          statement.S(4);
        } else {
          statement.B(4, value.g());
        }
        if (value.c() == null) {
          statement.S(5);
        } else {
          statement.B(5, value.c());
        }
        if (value.l() == null) {
          statement.S(6);
        } else {
          statement.B(6, value.l());
        }
        if (value.a() == null) {
          statement.S(7);
        } else {
          statement.B(7, value.a());
        }
        // A null Address writes NULL to all of columns 8 to 15. Otherwise latitude and longitude
        // are always bound as numbers, even when every string field is null.
        final Address _address = value.b();
        if (_address != null) {
          if (_address.j() == null) {
            statement.S(8);
          } else {
            statement.B(8, _address.j());
          }
          if (_address.e() == null) {
            statement.S(9);
          } else {
            statement.B(9, _address.e());
          }
          if (_address.g() == null) {
            statement.S(10);
          } else {
            statement.B(10, _address.g());
          }
          if (_address.h() == null) {
            statement.S(11);
          } else {
            statement.B(11, _address.h());
          }
          if (_address.i() == null) {
            statement.S(12);
          } else {
            statement.B(12, _address.i());
          }
          if (_address.m() == null) {
            statement.S(13);
          } else {
            statement.B(13, _address.m());
          }
          statement.V(14, _address.k());
          statement.V(15, _address.l());
        } else {
          statement.S(8);
          statement.S(9);
          statement.S(10);
          statement.S(11);
          statement.S(12);
          statement.S(13);
          statement.S(14);
          statement.S(15);
        }
      }
    };
    new c.p.b<Location>(database) {
      @Override
      public String d() {
        return "DELETE FROM `locations` WHERE `locationId` = ?";
      }
    };
    new c.p.b<Location>(database) {
      @Override
      public String d() {
        return "UPDATE OR ABORT `locations` SET `locationId` = ?,`name` = ?,`deliveroo_id` = ?,`email` = ?,`country_dialling_code` = ?,`phone` = ?,`accountNumber` = ?,`id` = ?,`addressLine1` = ?,`addressLine2` = ?,`city` = ?,`country` = ?,`postcode` = ?,`latitude` = ?,`longitude` = ? WHERE `locationId` = ?";
      }
    };
    this.deleteAllStatement = new c.p.j_2(database) {
      @Override
      public String d() {
        final String _query = "DELETE FROM locations";
        return _query;
      }
    };
  }

  @Override
  public Long[] insertAll(final List<? extends Location> stores) {
    this.database.b();
    try {
      // The try/finally makes f() run whether i() returns or throws; r() is reached only when i()
      // returns.
      final Long[] _result = this.insertionAdapter.i(stores);
      this.database.r();
      return _result;
    } finally {
      this.database.f();
    }
  }

  @Override
  public void deleteAll() {
    // _stmt is obtained before the try, so once acquired it is handed back through f(_stmt) on
    // every path, after database.f().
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
  public LiveData<Location> findLive(final String locationId) {
    final c.p.i_2 _sql = c.p.i_2.e("SELECT * FROM locations WHERE locationId = ?", 1);
    // A null id binds NULL, and locationId = NULL matches no row in SQL, so the LiveData yields
    // null.
    if (locationId == null) {
      _sql.S(1);
    } else {
      _sql.B(1, locationId);
    }
    return new androidx.lifecycle.c_2<Location>(database.j()) {
      private c.p.d_2.c_2 __observer;

      @Override
      protected Location a() {
        // The observer on locations is created and registered only on the first a() call, so later
        // calls don't add duplicates.
        if (__observer == null) {
          __observer = new c.p.d_2.c_2("locations") {
            @Override
            public void a(Set<String> tables) {
              c();
            }
          };
          database.h().b(__observer);
        }
        final Cursor _cursor = database.p(_sql);
        try {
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
          // Only the first matching row is read; an empty result yields null.
          if(_cursor.moveToFirst()) {
            Address _tmpAddress;
            // The Address is rebuilt unless all eight of its columns are NULL. Because g binds
            // latitude and longitude whenever an Address exists, a stored Address comes back
            // non-null even if all its string fields were null.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAddressLine1) && _cursor.isNull(_cursorIndexOfAddressLine2) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfPostcode) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude))) {
              _tmpAddress = new Address();
              _tmpAddress.r(_cursor.getString(_cursorIndexOfId));
              _tmpAddress.n(_cursor.getString(_cursorIndexOfAddressLine1));
              _tmpAddress.o(_cursor.getString(_cursorIndexOfAddressLine2));
              _tmpAddress.p(_cursor.getString(_cursorIndexOfCity));
              _tmpAddress.q(_cursor.getString(_cursorIndexOfCountry));
              _tmpAddress.u(_cursor.getString(_cursorIndexOfPostcode));
              _tmpAddress.s(_cursor.getFloat(_cursorIndexOfLatitude));
              _tmpAddress.t(_cursor.getFloat(_cursorIndexOfLongitude));
            }  else  {
              _tmpAddress = null;
            }
            _result = new Location();
            _result.s(_cursor.getString(_cursorIndexOfLocationId));
            _result.t(_cursor.getString(_cursorIndexOfName));
            _result.q(_cursor.getString(_cursorIndexOfDeliverooId));
            _result.r(_cursor.getString(_cursorIndexOfEmail));
            _result.p(_cursor.getString(_cursorIndexOfCountryDiallingCode));
            _result.u(_cursor.getString(_cursorIndexOfPhone));
            _result.n(_cursor.getString(_cursorIndexOfAccountNumber));
            _result.o(_tmpAddress);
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
