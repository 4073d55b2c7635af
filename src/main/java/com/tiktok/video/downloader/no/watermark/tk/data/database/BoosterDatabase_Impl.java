/*
 * Builds and runs the Room database that holds the user, stats, booster_order, check_in,
 * watch_ad_count and purchase_order tables. createOpenHelper gives Room a delegate that creates
 * and drops those tables, checks them against the expected schema and passes lifecycle events on
 * to any registered callbacks. createInvalidationTracker names the same tables so that observers
 * learn of writes to them. clearAllTables empties every table in one transaction and then compacts
 * the file. Each DAO getter uses double-checked locking, so concurrent first calls end up sharing
 * a single object.
 */
package com.tiktok.video.downloader.no.watermark.tk.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.tiktok.video.downloader.no.watermark.media.ui.view.BoosterAuthorDao;
import com.tiktok.video.downloader.no.watermark.media.ui.view.BoosterVideoDao;
import com.tiktok.video.downloader.no.watermark.media.ui.view.BoosterVideoDao_Impl;
import com.tiktok.video.downloader.no.watermark.media.ui.view.PurchaseOrderDao;
import com.tiktok.video.downloader.no.watermark.media.ui.view.StatsDao;
import com.tiktok.video.downloader.no.watermark.media.ui.view.StatsDao_Impl;
import com.tiktok.video.downloader.no.watermark.media.ui.view.UserDao;
import com.tiktok.video.downloader.no.watermark.media.ui.view.UserDao_Impl;
import com.tiktok.video.downloader.no.watermark.media.ui.view.WatchAdCountDao;
import com.tiktok.video.downloader.no.watermark.media.ui.view.WatchAdCountDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database over the six booster tables at schema version 1, written in the style of
 * SaverDatabase_Impl. Room finds it by name; each DAO is created lazily, once per instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BoosterDatabase_Impl extends BoosterDatabase {
  // Cached DAO objects stay null until their getter's first call. They are volatile so that an
  // object published inside the lock is fully visible to threads that read it outside the lock.
  public volatile UserDao _userDao;

  public volatile StatsDao _statsDao;

  public volatile BoosterVideoDao _boosterVideoDao;

  public volatile WatchAdCountDao _watchAdCountDao;

  public volatile BoosterAuthorDao _boosterAuthorDao;

  // Room calls this once while it initialises the database. The returned helper does not open the
  // file yet; that happens on the first readable or writable request.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper drives this version-1 delegate. For a new file it calls createAllTables,
    // validates the schema, stores the identity hash and then calls onCreate. For an older version
    // it runs migrations between onPreMigrate and onPostMigrate, or it calls dropAllTables and
    // createAllTables when destructive migration is allowed. On each open it checks the stored
    // hash before onOpen. Both trailing arguments are the same hash, so a file that stores any
    // other hash fails to open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run over a file that already has some of the tables without
        // failing. NOT NULL here must agree with the notNull flags in onValidateSchema, or
        // validation rejects the table that was just created.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` TEXT NOT NULL, `avatarLarger` TEXT NOT NULL, `avatarMedium` TEXT NOT NULL, `avatarThumb` TEXT NOT NULL, `commentSetting` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `nickname` TEXT NOT NULL, `openFavorite` INTEGER NOT NULL, `privateAccount` INTEGER NOT NULL, `secUid` TEXT NOT NULL, `secret` INTEGER NOT NULL, `shortId` TEXT NOT NULL, `signature` TEXT NOT NULL, `stitchSetting` INTEGER NOT NULL, `uniqueId` TEXT NOT NULL, `verified` INTEGER NOT NULL, `salt` TEXT NOT NULL, `coins` INTEGER NOT NULL, `cookie` TEXT NOT NULL, `api_verifyFp` TEXT NOT NULL, `api_signature` TEXT NOT NULL, `userId` TEXT NOT NULL, `hasSyncCoins` INTEGER NOT NULL, `modifyTime` INTEGER NOT NULL, `userProfile` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stats` (`id` TEXT NOT NULL, `heartCount` INTEGER NOT NULL, `followerCount` INTEGER NOT NULL, `followingCount` INTEGER NOT NULL, `heart` INTEGER NOT NULL, `videoCount` INTEGER NOT NULL, `diggCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `booster_order` (`taskId` INTEGER NOT NULL, `userId` TEXT NOT NULL, `coinCount` INTEGER NOT NULL, `task` TEXT, `show` INTEGER NOT NULL, PRIMARY KEY(`taskId`))");
        // The id is an alias for SQLite's rowid. AUTOINCREMENT stops ids from being reused after
        // rows are deleted, so callers can insert rows with id 0 and let SQLite assign one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `check_in` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `checkInTimeMillis` INTEGER NOT NULL, `checkedIn` INTEGER NOT NULL, `coinsNum` INTEGER NOT NULL, `dayOrder` INTEGER NOT NULL, `version` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `watch_ad_count` (`date` TEXT NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`date`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `purchase_order` (`orderId` TEXT NOT NULL, `productId` TEXT NOT NULL, `packageName` TEXT NOT NULL, `purchaseTime` INTEGER NOT NULL, `purchaseToken` TEXT NOT NULL, `purchaseState` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `acknowledged` INTEGER NOT NULL, `userId` TEXT NOT NULL, `uniqueId` TEXT NOT NULL, `coins` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`orderId`))");
        // Room's bookkeeping table holds the schema hash that is read back on every open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must equal the one passed to RoomOpenHelper below; if the two
        // literals ever differ, every open after creation throws.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7d7fad3695c022c057f61fc522473a44')");
      }

      // Room calls this only during destructive migration, just before createAllTables rebuilds
      // the tables empty. All stored rows are lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `stats`");
        _db.execSQL("DROP TABLE IF EXISTS `booster_order`");
        _db.execSQL("DROP TABLE IF EXISTS `check_in`");
        _db.execSQL("DROP TABLE IF EXISTS `watch_ad_count`");
        _db.execSQL("DROP TABLE IF EXISTS `purchase_order`");
        // mCallbacks is null when the database was built without callbacks, hence the guard.
        // Callbacks are notified after the drops, in the order they were registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after the tables and the identity hash are written for a newly created file. It only
      // forwards the event to callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after the identity check has passed.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set and the invalidation tracker prepared on this connection before
        // callbacks run, so that any query a callback makes is already tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step so that full-text-search sync triggers do not fire while
      // tables are altered. None of these tables is full-text indexed.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No work is needed after migrations. RoomOpenHelper still validates the schema and records
      // the hash afterwards.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table as it exists in the file with the schema expected here, table by table
      // in creation order. The first mismatch ends the check, and RoomOpenHelper then throws with
      // the message built below.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map's initial capacity is the column count of the user table, 25.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(25);
        // Each Column gives the name, type affinity, NOT NULL flag, position in the primary key (1
        // for the only key column, 0 otherwise), default value and origin. Here `id` is TEXT, NOT
        // NULL and key column 1, which matches PRIMARY KEY(`id`) in createAllTables.
        _columnsUser.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("avatarLarger", new TableInfo.Column("avatarLarger", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("avatarMedium", new TableInfo.Column("avatarMedium", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("avatarThumb", new TableInfo.Column("avatarThumb", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("commentSetting", new TableInfo.Column("commentSetting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("openFavorite", new TableInfo.Column("openFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("privateAccount", new TableInfo.Column("privateAccount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("secUid", new TableInfo.Column("secUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("secret", new TableInfo.Column("secret", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("shortId", new TableInfo.Column("shortId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("signature", new TableInfo.Column("signature", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("stitchSetting", new TableInfo.Column("stitchSetting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("verified", new TableInfo.Column("verified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("salt", new TableInfo.Column("salt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("coins", new TableInfo.Column("coins", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("cookie", new TableInfo.Column("cookie", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("api_verifyFp", new TableInfo.Column("api_verifyFp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("api_signature", new TableInfo.Column("api_signature", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("hasSyncCoins", new TableInfo.Column("hasSyncCoins", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("modifyTime", new TableInfo.Column("modifyTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // userProfile is the only nullable column of user, matching the only column in its CREATE
        // statement that lacks NOT NULL.
        _columnsUser.put("userProfile", new TableInfo.Column("userProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        // Reads the real columns, foreign keys and indices of the table from the open file.
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        // Equality covers columns, foreign keys and indices. For example, if an installed file's
        // user table lacked `userProfile` or declared `coins` as TEXT, this fails, and the message
        // shows both descriptions without checking any later table.
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(com.tiktok.video.downloader.no.watermark.media.ui.view.UserEntity).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsStats = new HashMap<String, TableInfo.Column>(7);
        _columnsStats.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStats.put("heartCount", new TableInfo.Column("heartCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStats.put("followerCount", new TableInfo.Column("followerCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStats.put("followingCount", new TableInfo.Column("followingCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStats.put("heart", new TableInfo.Column("heart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStats.put("videoCount", new TableInfo.Column("videoCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStats.put("diggCount", new TableInfo.Column("diggCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStats = new TableInfo("stats", _columnsStats, _foreignKeysStats, _indicesStats);
        final TableInfo _existingStats = TableInfo.read(_db, "stats");
        if (!_infoStats.equals(_existingStats)) {
          return new RoomOpenHelper.ValidationResult(false, "stats(com.tiktok.video.downloader.no.watermark.media.ui.view.StatsEntity).\n"
                  + " Expected:\n" + _infoStats + "\n"
                  + " Found:\n" + _existingStats);
        }
        final HashMap<String, TableInfo.Column> _columnsBoosterOrder = new HashMap<String, TableInfo.Column>(5);
        _columnsBoosterOrder.put("taskId", new TableInfo.Column("taskId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoosterOrder.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoosterOrder.put("coinCount", new TableInfo.Column("coinCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // task is the nullable column of booster_order; every other column there is NOT NULL.
        _columnsBoosterOrder.put("task", new TableInfo.Column("task", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoosterOrder.put("show", new TableInfo.Column("show", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBoosterOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBoosterOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBoosterOrder = new TableInfo("booster_order", _columnsBoosterOrder, _foreignKeysBoosterOrder, _indicesBoosterOrder);
        final TableInfo _existingBoosterOrder = TableInfo.read(_db, "booster_order");
        if (!_infoBoosterOrder.equals(_existingBoosterOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "booster_order(com.tiktok.video.downloader.no.watermark.media.ui.view.BoosterOrderItem).\n"
                  + " Expected:\n" + _infoBoosterOrder + "\n"
                  + " Found:\n" + _existingBoosterOrder);
        }
        final HashMap<String, TableInfo.Column> _columnsCheckIn = new HashMap<String, TableInfo.Column>(6);
        // The declared type is INTEGER with key position 1, matching the rowid alias created for
        // check_in.
        _columnsCheckIn.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckIn.put("checkInTimeMillis", new TableInfo.Column("checkInTimeMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckIn.put("checkedIn", new TableInfo.Column("checkedIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckIn.put("coinsNum", new TableInfo.Column("coinsNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckIn.put("dayOrder", new TableInfo.Column("dayOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckIn.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckIn = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCheckIn = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckIn = new TableInfo("check_in", _columnsCheckIn, _foreignKeysCheckIn, _indicesCheckIn);
        final TableInfo _existingCheckIn = TableInfo.read(_db, "check_in");
        if (!_infoCheckIn.equals(_existingCheckIn)) {
          return new RoomOpenHelper.ValidationResult(false, "check_in(com.tiktok.video.downloader.no.watermark.media.ui.view.CheckInRecord).\n"
                  + " Expected:\n" + _infoCheckIn + "\n"
                  + " Found:\n" + _existingCheckIn);
        }
        final HashMap<String, TableInfo.Column> _columnsWatchAdCount = new HashMap<String, TableInfo.Column>(2);
        // date is the key, so watch_ad_count holds at most one row for each distinct date string.
        _columnsWatchAdCount.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchAdCount.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWatchAdCount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWatchAdCount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWatchAdCount = new TableInfo("watch_ad_count", _columnsWatchAdCount, _foreignKeysWatchAdCount, _indicesWatchAdCount);
        final TableInfo _existingWatchAdCount = TableInfo.read(_db, "watch_ad_count");
        if (!_infoWatchAdCount.equals(_existingWatchAdCount)) {
          return new RoomOpenHelper.ValidationResult(false, "watch_ad_count(com.tiktok.video.downloader.no.watermark.media.ui.view.BoosterLabelEntity).\n"
                  + " Expected:\n" + _infoWatchAdCount + "\n"
                  + " Found:\n" + _existingWatchAdCount);
        }
        final HashMap<String, TableInfo.Column> _columnsPurchaseOrder = new HashMap<String, TableInfo.Column>(12);
        _columnsPurchaseOrder.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrder.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrder.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrder.put("purchaseTime", new TableInfo.Column("purchaseTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrder.put("purchaseToken", new TableInfo.Column("purchaseToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrder.put("purchaseState", new TableInfo.Column("purchaseState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrder.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrder.put("acknowledged", new TableInfo.Column("acknowledged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrder.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrder.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrder.put("coins", new TableInfo.Column("coins", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrder.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPurchaseOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPurchaseOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPurchaseOrder = new TableInfo("purchase_order", _columnsPurchaseOrder, _foreignKeysPurchaseOrder, _indicesPurchaseOrder);
        final TableInfo _existingPurchaseOrder = TableInfo.read(_db, "purchase_order");
        if (!_infoPurchaseOrder.equals(_existingPurchaseOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "purchase_order(com.tiktok.video.downloader.no.watermark.media.ui.view.BoosterCountryEntity).\n"
                  + " Expected:\n" + _infoPurchaseOrder + "\n"
                  + " Found:\n" + _existingPurchaseOrder);
        }
        // Every table matched, so opening can continue with no error message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7d7fad3695c022c057f61fc522473a44", "7d7fad3695c022c057f61fc522473a44");
    // The file name comes from Room's configuration. A null name gives an in-memory database that
    // is gone once closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen in Room's configuration builds the actual helper and wires in the
    // RoomOpenHelper callback above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Observers can register only for the table names listed here.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no full-text shadow tables and no views to resolve to
    // base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user","stats","booster_order","check_in","watch_ad_count","purchase_order");
  }

  // Empties every table but keeps the schema and the stored hash, so the next open still passes
  // the identity check.
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed when the database was
    // built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Running the deletes in one transaction means that either all tables are emptied or, if any
      // statement throws, none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `stats`");
      _db.execSQL("DELETE FROM `booster_order`");
      _db.execSQL("DELETE FROM `check_in`");
      _db.execSQL("DELETE FROM `watch_ad_count`");
      // DELETE keeps the AUTOINCREMENT counter for check_in. If the highest id was 7 before
      // clearing, the next inserted row still gets id 8.
      _db.execSQL("DELETE FROM `purchase_order`");
      super.setTransactionSuccessful();
    } finally {
      // Commits if setTransactionSuccessful was reached and rolls back otherwise. It runs even
      // when a delete throws.
      super.endTransaction();
      // Under write-ahead logging, a FULL checkpoint copies logged pages into the main file before
      // VACUUM runs. The cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. It is therefore skipped when a caller's outer
      // transaction is still open after endTransaction; otherwise it rebuilds the file without the
      // freed pages.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Returns an empty list because there are no automatic migrations at schema version 1.
  @Override
  public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    List< Migration > migrations = Arrays.asList();
    return migrations;
  }

  // Returns an empty set because no auto-migration spec class has to be supplied when the database
  // is built.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO type to the type converters it needs. Every list is empty, so Room requires none
  // to be registered for these DAOs.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, Collections.emptyList());
    _typeConvertersMap.put(StatsDao.class, Collections.emptyList());
    _typeConvertersMap.put(BoosterVideoDao.class, Collections.emptyList());
    _typeConvertersMap.put(WatchAdCountDao.class, Collections.emptyList());
    _typeConvertersMap.put(BoosterAuthorDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  // Uses double-checked locking. The unlocked read is the fast path once the field is set, and the
  // second null check inside the lock stops two threads that both saw null from each creating an
  // instance. All DAO getters below follow this pattern and lock on the database itself.
  @Override
  public UserDao topicDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Creates the StatsDao_Impl on first call and returns the cached one afterwards.
  @Override
  public StatsDao tagDao() {
    if (_statsDao != null) {
      return _statsDao;
    } else {
      synchronized(this) {
        if(_statsDao == null) {
          _statsDao = new StatsDao_Impl(this);
        }
        return _statsDao;
      }
    }
  }

  // Creates the BoosterVideoDao_Impl on first call and returns the cached one afterwards.
  @Override
  public BoosterVideoDao videoDao() {
    if (_boosterVideoDao != null) {
      return _boosterVideoDao;
    } else {
      synchronized(this) {
        if(_boosterVideoDao == null) {
          _boosterVideoDao = new BoosterVideoDao_Impl(this);
        }
        return _boosterVideoDao;
      }
    }
  }

  // Creates the WatchAdCountDao_Impl on first call and returns the cached one afterwards.
  @Override
  public WatchAdCountDao musicDao() {
    if (_watchAdCountDao != null) {
      return _watchAdCountDao;
    } else {
      synchronized(this) {
        if(_watchAdCountDao == null) {
          _watchAdCountDao = new WatchAdCountDao_Impl(this);
        }
        return _watchAdCountDao;
      }
    }
  }

  @Override
  public BoosterAuthorDao authorDao() {
    if (_boosterAuthorDao != null) {
      return _boosterAuthorDao;
    } else {
      synchronized(this) {
        if(_boosterAuthorDao == null) {
          _boosterAuthorDao = new PurchaseOrderDao(this);
        }
        return _boosterAuthorDao;
      }
    }
  }
}
