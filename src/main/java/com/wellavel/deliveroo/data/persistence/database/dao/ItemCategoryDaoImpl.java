/*
 * Implements ItemCategoryDao on a RoomDatabase. ItemCategory objects, with their embedded Group
 * flattened into the id and name columns, are written to item_category with INSERT OR REPLACE and
 * read back by one synchronous query. Both insert paths wrap the adapter call in a transaction
 * that rolls back on an exception. getAll runs on the calling thread, maps every row and releases
 * its statement at once; it offers no LiveData and no change tracking.
 */
package com.wellavel.deliveroo.data.persistence.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.wellavel.deliveroo.data.model.Group;
import com.wellavel.deliveroo.data.model.ItemCategory;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ItemCategoryDaoImpl extends ItemCategoryDao {
  private final RoomDatabase __db;

  /**
   * Raw-typed adapter that binds the six columns of one ItemCategory; both insert methods use it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfItemCategory;

  public ItemCategoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItemCategory = new EntityInsertionAdapter<ItemCategory>(__db) {
      @Override
      public String createQuery() {
        // Six placeholders filled by position. ItemCategory's own id goes to item_category_id and
        // its label to item_category_name, while the Group's id and name take the plain id and
        // name columns.
        return "INSERT OR REPLACE INTO `item_category`(`item_category_id`,`item_category_name`,`logo`,`isChecked`,`id`,`name`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemCategory value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLabel());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLogo());
        }
        final int _tmp;
        // The boolean is stored as the integer 1 or 0, and getAll turns any non-zero value back
        // into true.
        _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // The Group is stored in the same row; a null Group writes NULL into both of its columns,
        // which getAll maps back to a null Group.
        final Group _tmpGroup = value.getGroup();
        if (_tmpGroup != null) {
          if (_tmpGroup.getId() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpGroup.getId());
          }
          if (_tmpGroup.getName() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpGroup.getName());
          }
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
      }
    };
    // Delete and update adapters are created but never used.
    new EntityDeletionOrUpdateAdapter<ItemCategory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `item_category` WHERE `item_category_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemCategory value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<ItemCategory>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `item_category` SET `item_category_id` = ?,`item_category_name` = ?,`logo` = ?,`isChecked` = ?,`id` = ?,`name` = ? WHERE `item_category_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemCategory value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLabel());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLogo());
        }
        final int _tmp;
        _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final Group _tmpGroup = value.getGroup();
        if (_tmpGroup != null) {
          if (_tmpGroup.getId() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpGroup.getId());
          }
          if (_tmpGroup.getName() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpGroup.getName());
          }
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
      }
    };
  }

  /**
   * A single insert inside a transaction: if it throws, setTransactionSuccessful is skipped and
   * endTransaction rolls back. Returns the rowid of the written row.
   */
  @Override
  public long insert(ItemCategory entity) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfItemCategory.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list is written in one transaction, all or nothing. The result holds one rowid per
   * entry, in list order.
   */
  @Override
  public Long[] insertAll(List<? extends ItemCategory> entity) {
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfItemCategory.insertAndReturnIdsArrayBox(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs on the caller's thread and returns a new list on each call; an empty table gives an empty
   * list.
   */
  @Override
  public List<ItemCategory> getAll() {
    final String _sql = "SELECT * FROM item_category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("item_category_id");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("item_category_name");
      final int _cursorIndexOfLogo = _cursor.getColumnIndexOrThrow("logo");
      final int _cursorIndexOfIsChecked = _cursor.getColumnIndexOrThrow("isChecked");
      final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      // The list is pre-sized to the row count, and moveToNext then visits each row once, starting
      // from the first.
      final List<ItemCategory> _result = new ArrayList<ItemCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemCategory _item;
        // Example: a category saved without a Group reads back with group null, but a Group with a
        // null id and a set name still becomes a Group object whose id is null.
        final Group _tmpGroup;
        // The embedded group is null only when both of its columns are null.
        if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName))) {
          _tmpGroup = new Group();
          _tmpGroup.setId(_cursor.getString(_cursorIndexOfId_1));
          _tmpGroup.setName(_cursor.getString(_cursorIndexOfName));
        }  else  {
          _tmpGroup = null;
        }
        _item = new ItemCategory();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setLabel(_cursor.getString(_cursorIndexOfLabel));
        _item.setLogo(_cursor.getString(_cursorIndexOfLogo));
        // Example: a stored 1 becomes true and a stored 0 becomes false.
        _item.setChecked(_cursor.getInt(_cursorIndexOfIsChecked) != 0);
        _item.setGroup(_tmpGroup);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor and the statement are released in finally, so an exception during mapping still
      // returns them.
      _statement.release();
    }
  }
}
