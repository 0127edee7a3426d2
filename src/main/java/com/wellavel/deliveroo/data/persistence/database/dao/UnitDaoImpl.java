/*
 * Stores Unit rows in `unit`, with the nested Group flattened into `groupid` and `groupname`, and
 * reads the whole table back. Both insert methods run the shared INSERT OR REPLACE adapter inside
 * a transaction per call. getAll queries once and rebuilds each Unit, creating a Group only when
 * at least one of its two columns holds a value.
 */
package com.wellavel.deliveroo.data.persistence.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.wellavel.deliveroo.data.model.Group;
import com.wellavel.deliveroo.data.model.Unit;

import java.util.ArrayList;
import java.util.List;

public final class UnitDaoImpl extends UnitDao {
  private final RoomDatabase database;

  /**
   * Used by insert and insertAll; its bind method decides how a missing Group is stored.
   */
  private final EntityInsertionAdapter insertionAdapter;

  public UnitDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Unit>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `unit`(`id`,`name`,`groupid`,`groupname`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Unit value) {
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
        // The Group's fields fill placeholders 3 and 4, and a null Group leaves both NULL.
        final Group _group = value.getGroup();
        if (_group != null) {
          if (_group.getId() == null) {
            statement.bindNull(3);
          } else {
            statement.bindString(3, _group.getId());
          }
          if (_group.getName() == null) {
            statement.bindNull(4);
          } else {
            statement.bindString(4, _group.getName());
          }
        } else {
          statement.bindNull(3);
          statement.bindNull(4);
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<Unit>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `unit` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Unit value) {
        SimpleSQLiteQuery.bind(statement, new Object[] {value.getId()});
      }
    };
    new EntityDeletionOrUpdateAdapter<Unit>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `unit` SET `id` = ?,`name` = ?,`groupid` = ?,`groupname` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Unit value) {
        final Group g = value.getGroup();
        SimpleSQLiteQuery.bind(statement, new Object[] {value.getId(), value.getName(), g == null ? null : g.getId(), g == null ? null : g.getName(), value.getId()});
      }
    };
  }

  @Override
  public long insert(final Unit entity) {
    this.database.beginTransaction();
    try {
      // Commits only because setTransactionSuccessful runs before endTransaction; returns the
      // assigned rowid.
      final long _result = this.insertionAdapter.insertAndReturnId(entity);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(final List<? extends Unit> units) {
    this.database.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any element discards every
      // element; the ids come back in list order.
      final Long[] _result = this.insertionAdapter.insertAndReturnIdsArrayBox(units);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public List<Unit> getAll() {
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM unit", 0);
    final Cursor _cursor = this.database.query(_sql);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      // The _1 suffix keeps the Group's column positions apart from the Unit's own `id` and
      // `name`.
      final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("groupid");
      final int _cursorIndexOfName_1 = _cursor.getColumnIndexOrThrow("groupname");
      final List<Unit> _result = new ArrayList<Unit>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Unit _item;
        final Group _tmpGroup;
        // Example: a Unit saved with a Group whose id and name are both null stores two NULLs and
        // reads back with a null Group, not an empty one.
        if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName_1))) {
          _tmpGroup = new Group();
          _tmpGroup.setId(_cursor.getString(_cursorIndexOfId_1));
          _tmpGroup.setName(_cursor.getString(_cursorIndexOfName_1));
        }  else  {
          _tmpGroup = null;
        }
        _item = new Unit();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setGroup(_tmpGroup);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returned to the pool right away, because the query is not reused.
      _sql.release();
    }
  }
}
