/*
 * Implements the Room database by defining the schema of eight tables plus the room_master_table,
 * and by giving out one lazily built DAO per type. Room calls createOpenHelper, which wraps the
 * schema work in a RoomOpenHelper callback. A fresh file gets createAllTables, a database at an
 * older version is migrated and then checked by validateMigration, and every open turns on foreign
 * keys and starts the invalidation tracker. clearAllTables empties every table in one transaction.
 * The eight DAO fields are the only mutable state here, and each getter fills its field at most
 * once under the lock on this instance.
 */
package com.wellavel.deliveroo.data.persistence.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.wellavel.deliveroo.data.persistence.database.dao.CompanyDao;
import com.wellavel.deliveroo.data.persistence.database.dao.DialingCodeDao;
import com.wellavel.deliveroo.data.persistence.database.dao.DialingCodeDaoImpl;
import com.wellavel.deliveroo.data.persistence.database.dao.ItemCategoryDao;
import com.wellavel.deliveroo.data.persistence.database.dao.ItemCategoryDaoImpl;
import com.wellavel.deliveroo.data.persistence.database.dao.LocationDao;
import com.wellavel.deliveroo.data.persistence.database.dao.LocationDaoImpl;
import com.wellavel.deliveroo.data.persistence.database.dao.SupplierCategoryDao;
import com.wellavel.deliveroo.data.persistence.database.dao.SupplierCategoryDaoImpl;
import com.wellavel.deliveroo.data.persistence.database.dao.UnitDao;
import com.wellavel.deliveroo.data.persistence.database.dao.UnitDaoImpl;
import com.wellavel.deliveroo.data.persistence.database.dao.UserDao;
import com.wellavel.deliveroo.data.persistence.database.dao.UserDaoImpl;
import com.wellavel.deliveroo.data.persistence.database.dao.UserLocationDao;
import com.wellavel.deliveroo.data.persistence.database.dao.UserLocationDaoImpl;
import com.wellavel.deliveroo.data.persistence.database.dao.CompanyDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeliverooDatabase_Impl extends DeliverooDatabase {
  // Each DAO field stays null until its getter first runs. It is volatile so that a thread reading
  // it without the lock sees either null or a fully constructed implementation, never a half-built
  // one.
  private volatile ItemCategoryDao itemCategoryDao;

  private volatile UserDao userDao;

  private volatile CompanyDao companyDao;

  private volatile LocationDao locationDao;

  private volatile UserLocationDao userLocationDao;

  private volatile UnitDao unitDao;

  private volatile SupplierCategoryDao supplierCategoryDao;

  private volatile DialingCodeDao dialingCodeDao;

  // Deletes every row but keeps the tables, indices and room_master_table. Its table list has to
  // name the same tables as createAllTables, dropAllTables and createInvalidationTracker, or a new
  // table would survive a clear.
  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread, so a caller must already be on a background
    // thread before this blocks on the write.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Runs all deletes in one transaction, so either every table ends up empty or, on any
      // exception, none of them changes.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // userLocationJoints comes before users and locations. By the time parent rows are deleted,
      // no joint row references them, so neither the CASCADE on users nor the RESTRICT on
      // locations has anything to act on.
      for (String _table : new String[] {"item_category", "userLocationJoints", "users", "locations", "companies", "supplier_category", "unit", "dialing_code"}) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      // Runs even after an exception. Without setTransactionSuccessful it rolls back instead of
      // committing, which leaves the previous rows in place.
      super.endTransaction();
    }
  }

  // Registers the eight user tables whose writes Room watches. An observed query is re-run only
  // when one of these tables changes, so any new table has to be added here.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "item_category","users","locations","userLocationJoints","companies","supplier_category","unit","dialing_code");
  }

  // Builds the SQLite helper whose callback owns every schema step: create, drop, open and
  // post-migration validation. Room calls this once while setting up the database.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 27 is the schema version passed to Room's open helper. A stored database at a lower version
    // goes through the configured migrations and then validateMigration; a fresh file goes through
    // createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(27) {
      // Runs on a brand new database file. IF NOT EXISTS makes each table statement harmless if
      // the table is already there.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `item_category` (`item_category_id` TEXT NOT NULL, `item_category_name` TEXT, `logo` TEXT, `isChecked` INTEGER NOT NULL, `id` TEXT, `name` TEXT, PRIMARY KEY(`item_category_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`userId` TEXT NOT NULL, `first_name` TEXT, `last_name` TEXT, `phone` TEXT, `email` TEXT, `job_title` TEXT, `company_id` TEXT, `profile_complete` INTEGER NOT NULL, `type` INTEGER NOT NULL, `country_dialling_code` TEXT, `timezone` TEXT, PRIMARY KEY(`userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `locations` (`locationId` TEXT NOT NULL, `name` TEXT, `deliveroo_id` TEXT, `email` TEXT, `country_dialling_code` TEXT, `phone` TEXT, `accountNumber` TEXT, `id` TEXT, `addressLine1` TEXT, `addressLine2` TEXT, `city` TEXT, `country` TEXT, `postcode` TEXT, `latitude` REAL, `longitude` REAL, PRIMARY KEY(`locationId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `userLocationJoints` (`userId` TEXT NOT NULL, `locationId` TEXT NOT NULL, PRIMARY KEY(`userId`, `locationId`), FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`locationId`) REFERENCES `locations`(`locationId`) ON UPDATE NO ACTION ON DELETE RESTRICT )");
        // The composite key begins with userId, so it only speeds up lookups by userId. This
        // separate, non-unique index serves lookups and foreign key checks by locationId.
        _db.execSQL("CREATE  INDEX `index_userLocationJoints_locationId` ON `userLocationJoints` (`locationId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `companies` (`companyId` TEXT NOT NULL, `name` TEXT, `deliveroo_id` TEXT, `email` TEXT, `country_dialling_code` TEXT, `phone` TEXT, `id` TEXT, `addressLine1` TEXT, `addressLine2` TEXT, `city` TEXT, `country` TEXT, `postcode` TEXT, `latitude` REAL, `longitude` REAL, PRIMARY KEY(`companyId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `supplier_category` (`id` TEXT NOT NULL, `name` TEXT, `logo` TEXT, `isChecked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `unit` (`id` TEXT NOT NULL, `name` TEXT, `groupid` TEXT, `groupname` TEXT, PRIMARY KEY(`id`))");
        // The primary key here is the third column, ISO3166_1_Alpha_2, and it is the only NOT NULL
        // column in the table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dialing_code` (`country_name` TEXT, `dial` TEXT, `ISO3166_1_Alpha_2` TEXT NOT NULL, PRIMARY KEY(`ISO3166_1_Alpha_2`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity hash has to equal the first hash argument passed to RoomOpenHelper
        // below. On open, Room compares the two and refuses a database whose schema hash differs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"dde1d1e372c415a79e16ff81285ecff0\")");
      }

      // Drops the same eight tables that createAllTables makes, so a later createAllTables
      // rebuilds all of them. room_master_table is not dropped here.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `item_category`");
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `locations`");
        _db.execSQL("DROP TABLE IF EXISTS `userLocationJoints`");
        _db.execSQL("DROP TABLE IF EXISTS `companies`");
        _db.execSQL("DROP TABLE IF EXISTS `supplier_category`");
        _db.execSQL("DROP TABLE IF EXISTS `unit`");
        _db.execSQL("DROP TABLE IF EXISTS `dialing_code`");
      }

      // The tables already exist at this point. Room only forwards the event to each callback
      // registered on the builder, in registration order, and does nothing when none were
      // registered.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps this connection in the base class's field for the base class to use once the
        // database is open.
        mDatabase = _db;
        // SQLite leaves foreign key enforcement off on each new connection. This has to run on
        // every open, or the CASCADE and RESTRICT rules on userLocationJoints are ignored.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Starts the invalidation tracker on this connection before any callback's onOpen runs, so
        // writes those callbacks make are already tracked.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations. For each table in turn it builds the expected shape from this code,
      // reads the real shape from the database, and throws on the first mismatch, so a migration
      // that misses any column, key, foreign key or index stops the open.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsItemCategory = new HashMap<String, TableInfo.Column>(6);
        // The Column arguments are name, type, NOT NULL flag and position in the primary key,
        // where 0 means the column is not part of the key. For example, item_category_id is TEXT,
        // NOT NULL and first in the key, giving true and 1.
        _columnsItemCategory.put("item_category_id", new TableInfo.Column("item_category_id", "TEXT", true, 1));
        _columnsItemCategory.put("item_category_name", new TableInfo.Column("item_category_name", "TEXT", false, 0));
        _columnsItemCategory.put("logo", new TableInfo.Column("logo", "TEXT", false, 0));
        _columnsItemCategory.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0));
        _columnsItemCategory.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsItemCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        // These sets are empty because the item_category statement declares no foreign keys and no
        // indices, and the comparison checks those sets as well.
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItemCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItemCategory = new TableInfo("item_category", _columnsItemCategory, _foreignKeysItemCategory, _indicesItemCategory);
        // Reads the table as it exists in the database right now, after the migrations.
        final TableInfo _existingItemCategory = TableInfo.read(_db, "item_category");
        // Any difference fails the check, including an extra column or a column whose nullability
        // or type differs. The message prints both shapes so the mismatch can be found.
        if (! _infoItemCategory.equals(_existingItemCategory)) {
          throw new IllegalStateException("Migration didn't properly handle item_category(com.wellavel.deliveroo.data.model.ItemCategory).\n"
                  + " Expected:\n" + _infoItemCategory + "\n"
                  + " Found:\n" + _existingItemCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(11);
        _columnsUsers.put("userId", new TableInfo.Column("userId", "TEXT", true, 1));
        _columnsUsers.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0));
        _columnsUsers.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0));
        _columnsUsers.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsUsers.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsUsers.put("job_title", new TableInfo.Column("job_title", "TEXT", false, 0));
        _columnsUsers.put("company_id", new TableInfo.Column("company_id", "TEXT", false, 0));
        // profile_complete and type are the two NOT NULL columns of users besides the key,
        // matching their INTEGER NOT NULL declarations in createAllTables.
        _columnsUsers.put("profile_complete", new TableInfo.Column("profile_complete", "INTEGER", true, 0));
        _columnsUsers.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsUsers.put("country_dialling_code", new TableInfo.Column("country_dialling_code", "TEXT", false, 0));
        _columnsUsers.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        if (! _infoUsers.equals(_existingUsers)) {
          throw new IllegalStateException("Migration didn't properly handle users(com.wellavel.deliveroo.data.model.User).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        final HashMap<String, TableInfo.Column> _columnsLocations = new HashMap<String, TableInfo.Column>(15);
        _columnsLocations.put("locationId", new TableInfo.Column("locationId", "TEXT", true, 1));
        _columnsLocations.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsLocations.put("deliveroo_id", new TableInfo.Column("deliveroo_id", "TEXT", false, 0));
        _columnsLocations.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsLocations.put("country_dialling_code", new TableInfo.Column("country_dialling_code", "TEXT", false, 0));
        _columnsLocations.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsLocations.put("accountNumber", new TableInfo.Column("accountNumber", "TEXT", false, 0));
        _columnsLocations.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsLocations.put("addressLine1", new TableInfo.Column("addressLine1", "TEXT", false, 0));
        _columnsLocations.put("addressLine2", new TableInfo.Column("addressLine2", "TEXT", false, 0));
        _columnsLocations.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsLocations.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsLocations.put("postcode", new TableInfo.Column("postcode", "TEXT", false, 0));
        // latitude and longitude are REAL and may be NULL, unlike the INTEGER flags in other
        // tables, which are NOT NULL.
        _columnsLocations.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0));
        _columnsLocations.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocations = new TableInfo("locations", _columnsLocations, _foreignKeysLocations, _indicesLocations);
        final TableInfo _existingLocations = TableInfo.read(_db, "locations");
        if (! _infoLocations.equals(_existingLocations)) {
          throw new IllegalStateException("Migration didn't properly handle locations(com.wellavel.deliveroo.data.model.Location).\n"
                  + " Expected:\n" + _infoLocations + "\n"
                  + " Found:\n" + _existingLocations);
        }
        final HashMap<String, TableInfo.Column> _columnsUserLocationJoints = new HashMap<String, TableInfo.Column>(2);
        // Positions 1 and 2 restate the order in PRIMARY KEY(userId, locationId). Swapping them
        // would make a correctly migrated table fail the check.
        _columnsUserLocationJoints.put("userId", new TableInfo.Column("userId", "TEXT", true, 1));
        _columnsUserLocationJoints.put("locationId", new TableInfo.Column("locationId", "TEXT", true, 2));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserLocationJoints = new HashSet<TableInfo.ForeignKey>(2);
        // The ForeignKey arguments are the referenced table, the delete action, the update action,
        // the local columns and the referenced columns. They must mirror the REFERENCES clauses in
        // the join table's create statement.
        _foreignKeysUserLocationJoints.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION",Arrays.asList("userId"), Arrays.asList("userId")));
        _foreignKeysUserLocationJoints.add(new TableInfo.ForeignKey("locations", "RESTRICT", "NO ACTION",Arrays.asList("locationId"), Arrays.asList("locationId")));
        final HashSet<TableInfo.Index> _indicesUserLocationJoints = new HashSet<TableInfo.Index>(1);
        // The name and the non-unique flag have to match the CREATE INDEX statement exactly,
        // because indices are part of the comparison.
        _indicesUserLocationJoints.add(new TableInfo.Index("index_userLocationJoints_locationId", false, Arrays.asList("locationId")));
        final TableInfo _infoUserLocationJoints = new TableInfo("userLocationJoints", _columnsUserLocationJoints, _foreignKeysUserLocationJoints, _indicesUserLocationJoints);
        final TableInfo _existingUserLocationJoints = TableInfo.read(_db, "userLocationJoints");
        if (! _infoUserLocationJoints.equals(_existingUserLocationJoints)) {
          throw new IllegalStateException("Migration didn't properly handle userLocationJoints(com.wellavel.deliveroo.data.model.UserLocationJoint).\n"
                  + " Expected:\n" + _infoUserLocationJoints + "\n"
                  + " Found:\n" + _existingUserLocationJoints);
        }
        // companies has the same columns as locations except accountNumber, which gives 14 columns
        // instead of 15, and its key is companyId.
        final HashMap<String, TableInfo.Column> _columnsCompanies = new HashMap<String, TableInfo.Column>(14);
        _columnsCompanies.put("companyId", new TableInfo.Column("companyId", "TEXT", true, 1));
        _columnsCompanies.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsCompanies.put("deliveroo_id", new TableInfo.Column("deliveroo_id", "TEXT", false, 0));
        _columnsCompanies.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsCompanies.put("country_dialling_code", new TableInfo.Column("country_dialling_code", "TEXT", false, 0));
        _columnsCompanies.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsCompanies.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsCompanies.put("addressLine1", new TableInfo.Column("addressLine1", "TEXT", false, 0));
        _columnsCompanies.put("addressLine2", new TableInfo.Column("addressLine2", "TEXT", false, 0));
        _columnsCompanies.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsCompanies.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsCompanies.put("postcode", new TableInfo.Column("postcode", "TEXT", false, 0));
        _columnsCompanies.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0));
        _columnsCompanies.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompanies = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompanies = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompanies = new TableInfo("companies", _columnsCompanies, _foreignKeysCompanies, _indicesCompanies);
        final TableInfo _existingCompanies = TableInfo.read(_db, "companies");
        if (! _infoCompanies.equals(_existingCompanies)) {
          throw new IllegalStateException("Migration didn't properly handle companies(com.wellavel.deliveroo.data.model.Company).\n"
                  + " Expected:\n" + _infoCompanies + "\n"
                  + " Found:\n" + _existingCompanies);
        }
        final HashMap<String, TableInfo.Column> _columnsSupplierCategory = new HashMap<String, TableInfo.Column>(4);
        _columnsSupplierCategory.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsSupplierCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsSupplierCategory.put("logo", new TableInfo.Column("logo", "TEXT", false, 0));
        _columnsSupplierCategory.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSupplierCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSupplierCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSupplierCategory = new TableInfo("supplier_category", _columnsSupplierCategory, _foreignKeysSupplierCategory, _indicesSupplierCategory);
        final TableInfo _existingSupplierCategory = TableInfo.read(_db, "supplier_category");
        if (! _infoSupplierCategory.equals(_existingSupplierCategory)) {
          throw new IllegalStateException("Migration didn't properly handle supplier_category(com.wellavel.deliveroo.data.model.SupplierCategory).\n"
                  + " Expected:\n" + _infoSupplierCategory + "\n"
                  + " Found:\n" + _existingSupplierCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsUnit = new HashMap<String, TableInfo.Column>(4);
        _columnsUnit.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsUnit.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsUnit.put("groupid", new TableInfo.Column("groupid", "TEXT", false, 0));
        _columnsUnit.put("groupname", new TableInfo.Column("groupname", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnit = new TableInfo("unit", _columnsUnit, _foreignKeysUnit, _indicesUnit);
        final TableInfo _existingUnit = TableInfo.read(_db, "unit");
        if (! _infoUnit.equals(_existingUnit)) {
          throw new IllegalStateException("Migration didn't properly handle unit(com.wellavel.deliveroo.data.model.Unit).\n"
                  + " Expected:\n" + _infoUnit + "\n"
                  + " Found:\n" + _existingUnit);
        }
        final HashMap<String, TableInfo.Column> _columnsDialingCode = new HashMap<String, TableInfo.Column>(3);
        _columnsDialingCode.put("country_name", new TableInfo.Column("country_name", "TEXT", false, 0));
        _columnsDialingCode.put("dial", new TableInfo.Column("dial", "TEXT", false, 0));
        // Marked as the first and only key column even though it is listed last, because key
        // position is tracked apart from column order.
        _columnsDialingCode.put("ISO3166_1_Alpha_2", new TableInfo.Column("ISO3166_1_Alpha_2", "TEXT", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDialingCode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDialingCode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDialingCode = new TableInfo("dialing_code", _columnsDialingCode, _foreignKeysDialingCode, _indicesDialingCode);
        final TableInfo _existingDialingCode = TableInfo.read(_db, "dialing_code");
        if (! _infoDialingCode.equals(_existingDialingCode)) {
          throw new IllegalStateException("Migration didn't properly handle dialing_code(com.wellavel.deliveroo.data.model.DialingCode).\n"
                  + " Expected:\n" + _infoDialingCode + "\n"
                  + " Found:\n" + _existingDialingCode);
        }
      }
    }, "dde1d1e372c415a79e16ff81285ecff0", "b9ffc3824e33acc06006652595233616");
    // Gives the platform helper the context, the database name from the configuration, and the
    // Room callback holding the schema steps.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides which SQLite implementation backs the helper. The
    // callback above only runs when the helper opens the database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Returns the same ItemCategoryDaoImpl for the whole life of this database object, built on
  // first use with double-checked locking.
  @Override
  public ItemCategoryDao getItemCategoryDao() {
    // The fast path reads the volatile field without locking, once the DAO exists.
    if (itemCategoryDao != null) {
      return itemCategoryDao;
    } else {
      synchronized(this) {
        // Checks again under the lock. When two threads both saw null, the second one to get the
        // lock finds the first one's instance and does not build another.
        if(itemCategoryDao == null) {
          itemCategoryDao = new ItemCategoryDaoImpl(this);
        }
        return itemCategoryDao;
      }
    }
  }

  // Returns the single CompanyDao, using the same double-checked pattern.
  @Override
  public CompanyDao getCompanyDao() {
    if (companyDao != null) {
      return companyDao;
    } else {
      synchronized(this) {
        if(companyDao == null) {
          companyDao = new CompanyDaoImpl(this);
        }
        return companyDao;
      }
    }
  }

  // Shares the double-checked pattern: the unlocked read returns an existing instance, and the
  // locked re-check builds DialingCodeDaoImpl at most once.
  @Override
  public DialingCodeDao getDialingCodeDao() {
    if (dialingCodeDao != null) {
      return dialingCodeDao;
    } else {
      synchronized(this) {
        if(dialingCodeDao == null) {
          dialingCodeDao = new DialingCodeDaoImpl(this);
        }
        return dialingCodeDao;
      }
    }
  }

  // Returns the single LocationDao.
  @Override
  public LocationDao getLocationDao() {
    if (locationDao != null) {
      return locationDao;
    } else {
      synchronized(this) {
        if(locationDao == null) {
          locationDao = new LocationDaoImpl(this);
        }
        return locationDao;
      }
    }
  }

  // Returns the single SupplierCategoryDao.
  @Override
  public SupplierCategoryDao getSupplierCategoryDao() {
    if (supplierCategoryDao != null) {
      return supplierCategoryDao;
    } else {
      synchronized(this) {
        if(supplierCategoryDao == null) {
          supplierCategoryDao = new SupplierCategoryDaoImpl(this);
        }
        return supplierCategoryDao;
      }
    }
  }

  // Returns the single UnitDao.
  @Override
  public UnitDao getUnitDao() {
    if (unitDao != null) {
      return unitDao;
    } else {
      synchronized(this) {
        if(unitDao == null) {
          unitDao = new UnitDaoImpl(this);
        }
        return unitDao;
      }
    }
  }

  // Builds UserDaoImpl once under the lock on this database. Because every getter locks the same
  // object, two different DAOs are never built at the same moment.
  @Override
  public UserDao getUserDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new UserDaoImpl(this);
        }
        return userDao;
      }
    }
  }

  // Returns the single UserLocationDao, built as a UserLocationDaoImpl.
  @Override
  public UserLocationDao getUserLocationDao() {
    if (userLocationDao != null) {
      return userLocationDao;
    } else {
      synchronized(this) {
        if(userLocationDao == null) {
          userLocationDao = new UserLocationDaoImpl(this);
        }
        return userLocationDao;
      }
    }
  }
}
