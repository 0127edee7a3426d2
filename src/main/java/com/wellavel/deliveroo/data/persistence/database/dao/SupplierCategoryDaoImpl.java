/*
 * Stores SupplierCategory rows in `supplier_category` and reads them all back as a list. insert
 * and insertAll each run the shared INSERT OR REPLACE adapter inside a transaction, so a row with
 * an existing id is overwritten. getAll runs one query synchronously and maps every row, turning
 * the integer `isChecked` column back into a boolean.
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

import com.wellavel.deliveroo.data.model.SupplierCategory;

import java.util.ArrayList;
import java.util.List;

public final class SupplierCategoryDaoImpl extends SupplierCategoryDao {
  private final RoomDatabase database;

  /**
   * Used by both insert methods; its bind order must match the column list in createQuery.
   */
  private final EntityInsertionAdapter insertionAdapter;

  public SupplierCategoryDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<SupplierCategory>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `supplier_category`(`id`,`name`,`logo`,`isChecked`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SupplierCategory value) {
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
        if (value.getLogo() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getLogo());
        }
        // The boolean is stored as 1 or 0, and getAll restores it with a non-zero test, so true is
        // written as 1 and read back as true.
        statement.bindLong(4, value.isChecked() ? 1 : 0);
      }
    };
    new EntityDeletionOrUpdateAdapter<SupplierCategory>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `supplier_category` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SupplierCategory value) {
        SimpleSQLiteQuery.bind(statement, new Object[] {value.getId()});
      }
    };
    new EntityDeletionOrUpdateAdapter<SupplierCategory>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `supplier_category` SET `id` = ?,`name` = ?,`logo` = ?,`isChecked` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SupplierCategory value) {
        SimpleSQLiteQuery.bind(statement, new Object[] {value.getId(), value.getName(), value.getLogo(), value.isChecked(), value.getId()});
      }
    };
  }

  @Override
  public long insert(final SupplierCategory entity) {
    this.database.beginTransaction();
    try {
      // Returns the assigned rowid; the write commits only because setTransactionSuccessful runs
      // before endTransaction in finally.
      final long _result = this.insertionAdapter.insertAndReturnId(entity);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public Long[] insertAll(final List<? extends SupplierCategory> categories) {
    this.database.beginTransaction();
    try {
      // One transaction covers the whole list, so a failure on any element rolls back all of them;
      // the array holds one rowid per element in list order.
      final Long[] _result = this.insertionAdapter.insertAndReturnIdsArrayBox(categories);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public List<SupplierCategory> getAll() {
    // Zero arguments, since the statement has no placeholders.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM supplier_category", 0);
    final Cursor _cursor = this.database.query(_sql);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfLogo = _cursor.getColumnIndexOrThrow("logo");
      final int _cursorIndexOfIsChecked = _cursor.getColumnIndexOrThrow("isChecked");
      // Sized to the row count up front; an empty table gives an empty list, not null.
      final List<SupplierCategory> _result = new ArrayList<SupplierCategory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SupplierCategory _item;
        _item = new SupplierCategory();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setLogo(_cursor.getString(_cursorIndexOfLogo));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
        _item.setChecked(_tmp != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This query runs only once, so unlike the LiveData queries it is returned to the pool as
      // soon as the cursor is closed.
      _sql.release();
    }
  }
}
