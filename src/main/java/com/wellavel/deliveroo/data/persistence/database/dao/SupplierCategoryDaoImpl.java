package com.wellavel.deliveroo.data.persistence.database.dao;

import android.database.Cursor;

import com.wellavel.deliveroo.data.model.SupplierCategory;

import java.util.ArrayList;
import java.util.List;

public final class SupplierCategoryDaoImpl extends SupplierCategoryDao {
  private final c.p.f_2 database;

  private final c.p.c_2<SupplierCategory> insertionAdapter;

  public SupplierCategoryDaoImpl(final c.p.f_2 database) {
    this.database = database;
    this.insertionAdapter = new c.p.c_2<SupplierCategory>(database) {
      @Override
      public String d() {
        // INSERT OR REPLACE overwrites a row that clashes on a key; columns map to bind indexes 1
        // to 4 in g.
        return "INSERT OR REPLACE INTO `supplier_category`(`id`,`name`,`logo`,`isChecked`) VALUES (?,?,?,?)";
      }

      @Override
      public void g(c.q.a.f_2 statement, SupplierCategory value) {
        if (value.a() == null) {
          statement.S(1);
        } else {
          statement.B(1, value.a());
        }
        if (value.c() == null) {
          statement.S(2);
        } else {
          statement.B(2, value.c());
        }
        if (value.b() == null) {
          statement.S(3);
        } else {
          statement.B(3, value.b());
        }
        // isChecked is stored as 1 or 0; getAll reads any nonzero value back as true.
        statement.A0(4, value.d() ? 1 : 0);
      }
    };
    new c.p.b<SupplierCategory>(database) {
      @Override
      public String d() {
        return "DELETE FROM `supplier_category` WHERE `id` = ?";
      }
    };
    new c.p.b<SupplierCategory>(database) {
      @Override
      public String d() {
        return "UPDATE OR ABORT `supplier_category` SET `id` = ?,`name` = ?,`logo` = ?,`isChecked` = ? WHERE `id` = ?";
      }
    };
  }

  @Override
  public Long[] insertAll(final List<? extends SupplierCategory> categories) {
    this.database.b();
    try {
      final Long[] _result = this.insertionAdapter.i(categories);
      this.database.r();
      return _result;
    } finally {
      this.database.f();
    }
  }

  @Override
  public List<SupplierCategory> getAll() {
    final c.p.i_2 _sql = c.p.i_2.e("SELECT * FROM supplier_category", 0);
    final Cursor _cursor = this.database.p(_sql);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfLogo = _cursor.getColumnIndexOrThrow("logo");
      final int _cursorIndexOfIsChecked = _cursor.getColumnIndexOrThrow("isChecked");
      // getCount() only presizes the list; each row becomes one SupplierCategory, and an empty
      // table yields an empty list, never null.
      final List<SupplierCategory> _result = new ArrayList<SupplierCategory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SupplierCategory _item;
        _item = new SupplierCategory();
        _item.g(_cursor.getString(_cursorIndexOfId));
        _item.i(_cursor.getString(_cursorIndexOfName));
        _item.h(_cursor.getString(_cursorIndexOfLogo));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
        _item.e(_tmp != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and _sql.h() called on every path, including when a column lookup
      // throws.
      _cursor.close();
      _sql.h();
    }
  }
}
