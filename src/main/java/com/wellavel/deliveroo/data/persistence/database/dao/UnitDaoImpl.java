package com.wellavel.deliveroo.data.persistence.database.dao;

import android.database.Cursor;

import com.wellavel.deliveroo.data.model.Group;
import com.wellavel.deliveroo.data.model.Unit;

import java.util.ArrayList;
import java.util.List;

public final class UnitDaoImpl extends UnitDao {
  private final c.p.f_2 database;

  private final c.p.c_2<Unit> insertionAdapter;

  public UnitDaoImpl(final c.p.f_2 database) {
    this.database = database;
    this.insertionAdapter = new c.p.c_2<Unit>(database) {
      @Override
      public String d() {
        // The Group is flattened into groupid and groupname; INSERT OR REPLACE overwrites a row
        // that clashes on a key.
        return "INSERT OR REPLACE INTO `unit`(`id`,`name`,`groupid`,`groupname`) VALUES (?,?,?,?)";
      }

      @Override
      public void g(c.q.a.f_2 statement, Unit value) {
        if (value.c() == null) {
          statement.S(1);
        } else {
          statement.B(1, value.c());
        }
        if (value.a() == null) {
          statement.S(2);
        } else {
          statement.B(2, value.a());
        }
        // A null Group writes NULL to both group columns.
        final Group _group = value.b();
        if (_group != null) {
          if (_group.a() == null) {
            statement.S(3);
          } else {
            statement.B(3, _group.a());
          }
          if (_group.b() == null) {
            statement.S(4);
          } else {
            statement.B(4, _group.b());
          }
        } else {
          statement.S(3);
          statement.S(4);
        }
      }
    };
    new c.p.b<Unit>(database) {
      @Override
      public String d() {
        return "DELETE FROM `unit` WHERE `id` = ?";
      }
    };
    new c.p.b<Unit>(database) {
      @Override
      public String d() {
        return "UPDATE OR ABORT `unit` SET `id` = ?,`name` = ?,`groupid` = ?,`groupname` = ? WHERE `id` = ?";
      }
    };
  }

  @Override
  public Long[] insertAll(final List<? extends Unit> units) {
    this.database.b();
    try {
      final Long[] _result = this.insertionAdapter.i(units);
      this.database.r();
      return _result;
    } finally {
      this.database.f();
    }
  }

  @Override
  public List<Unit> getAll() {
    final c.p.i_2 _sql = c.p.i_2.e("SELECT * FROM unit", 0);
    final Cursor _cursor = this.database.p(_sql);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("groupid");
      final int _cursorIndexOfName_1 = _cursor.getColumnIndexOrThrow("groupname");
      // getCount() only sets the initial capacity; an empty table gives an empty list.
      final List<Unit> _result = new ArrayList<Unit>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Unit _item;
        final Group _tmpGroup;
        // A Group is rebuilt if either column is non-null, so a Group written with both fields
        // null reads back as null, not as an empty Group.
        if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName_1))) {
          _tmpGroup = new Group();
          _tmpGroup.c(_cursor.getString(_cursorIndexOfId_1));
          _tmpGroup.d(_cursor.getString(_cursorIndexOfName_1));
        }  else  {
          _tmpGroup = null;
        }
        _item = new Unit();
        _item.e(_cursor.getString(_cursorIndexOfId));
        _item.g(_cursor.getString(_cursorIndexOfName));
        _item.d(_tmpGroup);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _sql.h();
    }
  }
}
