/*
 * Implements the abstract SaverDatabase for Room by describing twelve tables, plus Room's
 * room_master_table, entirely in hardcoded SQL and TableInfo descriptions. createOpenHelper wraps
 * an anonymous RoomOpenHelper.Delegate that creates, drops, opens and validates those tables, then
 * hands that callback to the configured SQLite open-helper factory. The version given to the
 * delegate, the identity hash written into room_master_table and the column maps in
 * onValidateSchema must all describe the same schema, or Room rejects an existing database file
 * when it is opened. createInvalidationTracker registers the same twelve table names for change
 * tracking, and clearAllTables empties them in one transaction. Seven DAO accessors each build one
 * implementation object lazily and share it through a volatile field, using double-checked locking
 * on the database instance.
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

import com.tiktok.video.downloader.no.watermark.media.ui.view.CountryDao;
import com.tiktok.video.downloader.no.watermark.media.ui.view.CountryDaoImpl;
import com.tiktok.video.downloader.no.watermark.media.ui.view.HotAuthorDao;
import com.tiktok.video.downloader.no.watermark.media.ui.view.HotAuthorDaoImpl;
import com.tiktok.video.downloader.no.watermark.media.ui.view.HotRisingTagDao;
import com.tiktok.video.downloader.no.watermark.media.ui.view.HotVideoDao;
import com.tiktok.video.downloader.no.watermark.media.ui.view.TopicDaoImpl;
import com.tiktok.video.downloader.no.watermark.media.ui.view.MediaDao;
import com.tiktok.video.downloader.no.watermark.media.ui.view.MediaDaoImpl;
import com.tiktok.video.downloader.no.watermark.media.ui.view.MusicDao;
import com.tiktok.video.downloader.no.watermark.media.ui.view.MusicDaoImpl;
import com.tiktok.video.downloader.no.watermark.media.ui.view.TagDao;
import com.tiktok.video.downloader.no.watermark.media.ui.view.TopicVideoDao;
import com.tiktok.video.downloader.no.watermark.media.ui.view.VideoDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's builder loads this class reflectively as the concrete SaverDatabase, so every table name
 * used below must match in the create SQL, the drop SQL, the validation maps, the invalidation
 * tracker list and clearAllTables; adding a table means touching all five places.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SaverDatabase_Impl extends SaverDatabase {
  // Each DAO field starts null and is written at most once, inside synchronized(this), by its
  // accessor; volatile makes the unlocked first check in the accessor see a fully constructed
  // object rather than a half-published one.
  public volatile MediaDao _mediaDao;

  // Filled by topicVideoDao with a VideoDaoImpl.
  public volatile TopicVideoDao _videoDao;

  // Filled by hotTagDao with a MusicDaoImpl.
  public volatile MusicDao _musicDao;

  // Filled by hotTopicDao with a HotRisingTagDao.
  public volatile TagDao _tagDao;

  // Filled by hotAuthorDao with a HotAuthorDaoImpl.
  public volatile HotAuthorDao _hotAuthorDao;

  // Filled by hotVideoDao with a TopicDaoImpl.
  public volatile HotVideoDao _hotVideoDao;

  // Filled by hotMusicDao with a CountryDaoImpl.
  public volatile CountryDao _countryDao;

  // Called once by RoomDatabase during init; the returned helper does not open the file yet, so
  // none of the delegate callbacks below run until the first readable or writable database is
  // requested.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // When the stored version differs, RoomOpenHelper looks for migrations in the configuration
    // covering the gap; if none do and destructive fallback is allowed, it calls dropAllTables and
    // then createAllTables, which discards every row in all twelve tables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) { //  SaverDatabase 版本号
      // Runs both for a brand-new file and after a destructive migration; CREATE TABLE IF NOT
      // EXISTS lets it run over tables that already exist without failing.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // ttmedia is the only table keyed by a TEXT entityId supplied by the caller rather than
        // generated by SQLite, and imagesUrlList is its only column that may hold NULL; every
        // other column here is NOT NULL, so an insert that leaves one of them null fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ttmedia` (`entityId` TEXT NOT NULL, `nickName` TEXT NOT NULL, `avatar` TEXT NOT NULL, `uniqueId` TEXT NOT NULL, `shareLink` TEXT NOT NULL, `awemeId` TEXT NOT NULL, `desc` TEXT NOT NULL, `noWaterMarkUrl` TEXT NOT NULL, `videoCover` TEXT NOT NULL, `musicUrl` TEXT NOT NULL, `musicCover` TEXT NOT NULL, `waterMarkUrl` TEXT NOT NULL, `musicTitle` TEXT NOT NULL, `musicAuthorName` TEXT NOT NULL, `height` INTEGER NOT NULL, `width` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `downloadType` INTEGER NOT NULL, `imagesUrlList` TEXT, `videoType` INTEGER NOT NULL, `errorMsg` TEXT NOT NULL, `needCropVideo` INTEGER NOT NULL, `link` TEXT NOT NULL, `linkCover` TEXT NOT NULL, `state` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `savePath` TEXT NOT NULL, `saveUri` TEXT NOT NULL, `fileName` TEXT NOT NULL, `fileType` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `hasSeen` INTEGER NOT NULL, `migrateFromOther` INTEGER NOT NULL, `hasMigratedDetail` INTEGER NOT NULL, PRIMARY KEY(`entityId`))");
        // This and the following ten tables share one shape: an INTEGER PRIMARY KEY AUTOINCREMENT
        // entityId, a NOT NULL date, several NOT NULL TEXT columns (counts included, stored as
        // text), and exactly one nullable column at the end.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hotauthor` (`entityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `orderLabel` TEXT NOT NULL, `userId` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `userCount` TEXT NOT NULL, `videoCount` TEXT NOT NULL, `users` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hotvideo` (`entityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `orderLabel` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `videoCount` TEXT NOT NULL, `videos` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hotmusic` (`entityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `musicId` TEXT NOT NULL, `orderLabel` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `videoCount` TEXT NOT NULL, `musicCount` TEXT NOT NULL, `musics` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hottag` (`entityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `orderLabel` TEXT NOT NULL, `tagId` TEXT NOT NULL, `tagCount` TEXT NOT NULL, `videoCount` TEXT NOT NULL, `tags` TEXT)");
        // hottopic is the narrowest trend table, with only entityId, date, topicId and the
        // nullable topics column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hottopic` (`entityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `topicId` TEXT NOT NULL, `topics` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `risingtag` (`entityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `timeLabel` TEXT NOT NULL, `tagId` TEXT NOT NULL, `tagCount` TEXT NOT NULL, `videoCount` TEXT NOT NULL, `tags` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `risingmusic` (`entityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `musicId` TEXT NOT NULL, `timeLabel` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `videoCount` TEXT NOT NULL, `musicCount` TEXT NOT NULL, `musics` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `risingvideo` (`entityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `timeLabel` TEXT NOT NULL, `videoCount` TEXT NOT NULL, `videos` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `topicvideo` (`entityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `topicId` TEXT NOT NULL, `tag` TEXT NOT NULL, `videos` TEXT)");
        // countries holds just an id, a date and the nullable countrys column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `countries` (`entityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `countrys` TEXT)");
        // The table and its last column are both named label; the backquotes keep the SQL
        // unambiguous.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `label` (`entityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `labelType` TEXT NOT NULL, `label` TEXT)");
        // Room's bookkeeping table; it holds one row whose identity_hash RoomOpenHelper reads on
        // later opens to check that the file was built for this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 is fixed, so INSERT OR REPLACE overwrites the same single row each time
        // instead of adding rows; the hash text here is the same string passed as the first hash
        // argument to RoomOpenHelper below, and both must change together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'babde5085da35d84060e996a43e3adba')");
      }

      // Removes every entity table but leaves room_master_table in place, because createAllTables
      // rewrites its one row with INSERT OR REPLACE right afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ttmedia`");
        _db.execSQL("DROP TABLE IF EXISTS `hotauthor`");
        _db.execSQL("DROP TABLE IF EXISTS `hotvideo`");
        _db.execSQL("DROP TABLE IF EXISTS `hotmusic`");
        _db.execSQL("DROP TABLE IF EXISTS `hottag`");
        _db.execSQL("DROP TABLE IF EXISTS `hottopic`");
        _db.execSQL("DROP TABLE IF EXISTS `risingtag`");
        _db.execSQL("DROP TABLE IF EXISTS `risingmusic`");
        _db.execSQL("DROP TABLE IF EXISTS `risingvideo`");
        _db.execSQL("DROP TABLE IF EXISTS `topicvideo`");
        _db.execSQL("DROP TABLE IF EXISTS `countries`");
        _db.execSQL("DROP TABLE IF EXISTS `label`");
        // mCallbacks is RoomDatabase's list of callbacks added through the builder and is null
        // when none were added, hence the guard; each callback learns that all tables were wiped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // RoomOpenHelper calls this only when the file is first created, after createAllTables has
      // built the schema, so callbacks can seed rows into existing tables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration step, in the order needed by later code.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker and the callbacks run, because RoomDatabase
        // uses it to decide whether the database is open.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection so that later writes to the twelve
        // tables registered in createInvalidationTracker are noticed.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations; no table created here is an FTS table, so this step has nothing of
      // this schema to remove but keeps the standard order Room expects.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is needed after migrations; validation happens separately in onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // RoomOpenHelper calls this after migrations and rejects the open when it returns a failing
      // result; tables are checked in a fixed order and the method returns at the first mismatch,
      // so the message names only one table even if several differ.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity matches the 35 columns of ttmedia, so the map does not resize while
        // it is filled.
        final HashMap<String, TableInfo.Column> _columnsTtmedia = new HashMap<String, TableInfo.Column>(35);
        // The Column arguments are name, SQL type, not-null flag, position in the primary key and
        // default value; here true and 1 mean NOT NULL and the first primary-key column, while the
        // 0 on every other column means it is not part of the key.
        _columnsTtmedia.put("entityId", new TableInfo.Column("entityId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTtmedia.put("nickName", new TableInfo.Column("nickName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTtmedia.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTtmedia.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTtmedia.put("shareLink", new TableInfo.Column("shareLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTtmedia.put("awemeId", new TableInfo.Column("awemeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTtmedia.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTtmedia.put("noWaterMarkUrl", new TableInfo.Column("noWaterMarkUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTtmedia.put("videoCover", new TableInfo.Column("videoCover", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTtmedia.put("musicUrl", new TableInfo.Column("musicUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTtmedia.put("musicCover", new TableInfo.Column("musicCover", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTtmedia.put("waterMarkUrl", new TableInfo.Column("waterMarkUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTtmedia.put("musicTitle", new TableInfo.Column("musicTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTtmedia.put("musicAuthorName", new TableInfo.Column("musicAuthorName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTtmedia.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTtmedia.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTtmedia.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTtmedia.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTtmedia.put("downloadType", new TableInfo.Column("downloadType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The false flag marks the one nullable ttmedia column, matching the plain "imagesUrlList
        // TEXT" in the create SQL; flipping either side alone makes validation fail.
        _columnsTtmedia.put("imagesUrlList", new TableInfo.Column("imagesUrlList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTtmedia.put("videoType", new TableInfo.Column("videoType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTtmedia.put("errorMsg", new TableInfo.Column("errorMsg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTtmedia.put("needCropVideo", new TableInfo.Column("needCropVideo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTtmedia.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTtmedia.put("linkCover", new TableInfo.Column("linkCover", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTtmedia.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTtmedia.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTtmedia.put("savePath", new TableInfo.Column("savePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTtmedia.put("saveUri", new TableInfo.Column("saveUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTtmedia.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTtmedia.put("fileType", new TableInfo.Column("fileType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTtmedia.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTtmedia.put("hasSeen", new TableInfo.Column("hasSeen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTtmedia.put("migrateFromOther", new TableInfo.Column("migrateFromOther", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTtmedia.put("hasMigratedDetail", new TableInfo.Column("hasMigratedDetail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the live table must have no foreign keys and no indices; an index added
        // to the entity has to appear both here and in the create SQL.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTtmedia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTtmedia = new HashSet<TableInfo.Index>(0);
        // Built from the maps above, this is the schema that this class expects ttmedia to have.
        final TableInfo _infoTtmedia = new TableInfo("ttmedia", _columnsTtmedia, _foreignKeysTtmedia, _indicesTtmedia);
        final TableInfo _existingTtmedia = TableInfo.read(_db, "ttmedia");
        // A migration that, for example, adds a column as NULLable where this map says NOT NULL
        // makes the two descriptions unequal and stops validation here.
        if (!_infoTtmedia.equals(_existingTtmedia)) {
          // The message pairs the table with its entity class and dumps both descriptions;
          // RoomOpenHelper raises it as an exception, which aborts opening the database.
          return new RoomOpenHelper.ValidationResult(false, "ttmedia(com.tiktok.video.downloader.no.watermark.tk.data.entity.TTMediaEntity).\n"
                  + " Expected:\n" + _infoTtmedia + "\n"
                  + " Found:\n" + _existingTtmedia);
        }
        // hotauthor has eight columns; entityId is checked as plain INTEGER because the type check
        // covers only the declared type, not the AUTOINCREMENT clause in the create SQL.
        final HashMap<String, TableInfo.Column> _columnsHotauthor = new HashMap<String, TableInfo.Column>(8);
        _columnsHotauthor.put("entityId", new TableInfo.Column("entityId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotauthor.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotauthor.put("orderLabel", new TableInfo.Column("orderLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotauthor.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotauthor.put("countryCode", new TableInfo.Column("countryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotauthor.put("userCount", new TableInfo.Column("userCount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotauthor.put("videoCount", new TableInfo.Column("videoCount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // users is the single nullable hotauthor column.
        _columnsHotauthor.put("users", new TableInfo.Column("users", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHotauthor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHotauthor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHotauthor = new TableInfo("hotauthor", _columnsHotauthor, _foreignKeysHotauthor, _indicesHotauthor);
        final TableInfo _existingHotauthor = TableInfo.read(_db, "hotauthor");
        if (!_infoHotauthor.equals(_existingHotauthor)) {
          return new RoomOpenHelper.ValidationResult(false, "hotauthor(com.tiktok.video.downloader.no.watermark.tk.data.entity.trend.HotAuthorEntity).\n"
                  + " Expected:\n" + _infoHotauthor + "\n"
                  + " Found:\n" + _existingHotauthor);
        }
        // hotvideo has six columns, with videos the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsHotvideo = new HashMap<String, TableInfo.Column>(6);
        _columnsHotvideo.put("entityId", new TableInfo.Column("entityId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotvideo.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotvideo.put("orderLabel", new TableInfo.Column("orderLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotvideo.put("countryCode", new TableInfo.Column("countryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotvideo.put("videoCount", new TableInfo.Column("videoCount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotvideo.put("videos", new TableInfo.Column("videos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHotvideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHotvideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHotvideo = new TableInfo("hotvideo", _columnsHotvideo, _foreignKeysHotvideo, _indicesHotvideo);
        final TableInfo _existingHotvideo = TableInfo.read(_db, "hotvideo");
        if (!_infoHotvideo.equals(_existingHotvideo)) {
          return new RoomOpenHelper.ValidationResult(false, "hotvideo(com.tiktok.video.downloader.no.watermark.tk.data.entity.trend.HotVideoEntity).\n"
                  + " Expected:\n" + _infoHotvideo + "\n"
                  + " Found:\n" + _existingHotvideo);
        }
        // hotmusic has eight columns; its column order here differs from the create SQL, which
        // does not matter because columns are matched by name.
        final HashMap<String, TableInfo.Column> _columnsHotmusic = new HashMap<String, TableInfo.Column>(8);
        _columnsHotmusic.put("entityId", new TableInfo.Column("entityId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotmusic.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotmusic.put("musicId", new TableInfo.Column("musicId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotmusic.put("orderLabel", new TableInfo.Column("orderLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotmusic.put("countryCode", new TableInfo.Column("countryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotmusic.put("videoCount", new TableInfo.Column("videoCount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotmusic.put("musicCount", new TableInfo.Column("musicCount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotmusic.put("musics", new TableInfo.Column("musics", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHotmusic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHotmusic = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHotmusic = new TableInfo("hotmusic", _columnsHotmusic, _foreignKeysHotmusic, _indicesHotmusic);
        final TableInfo _existingHotmusic = TableInfo.read(_db, "hotmusic");
        if (!_infoHotmusic.equals(_existingHotmusic)) {
          return new RoomOpenHelper.ValidationResult(false, "hotmusic(com.tiktok.video.downloader.no.watermark.tk.data.entity.trend.HotMusicEntity).\n"
                  + " Expected:\n" + _infoHotmusic + "\n"
                  + " Found:\n" + _existingHotmusic);
        }
        // hottag has seven columns and, unlike hotmusic, no countryCode; tags is nullable.
        final HashMap<String, TableInfo.Column> _columnsHottag = new HashMap<String, TableInfo.Column>(7);
        _columnsHottag.put("entityId", new TableInfo.Column("entityId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHottag.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHottag.put("orderLabel", new TableInfo.Column("orderLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHottag.put("tagId", new TableInfo.Column("tagId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHottag.put("tagCount", new TableInfo.Column("tagCount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHottag.put("videoCount", new TableInfo.Column("videoCount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHottag.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHottag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHottag = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHottag = new TableInfo("hottag", _columnsHottag, _foreignKeysHottag, _indicesHottag);
        final TableInfo _existingHottag = TableInfo.read(_db, "hottag");
        if (!_infoHottag.equals(_existingHottag)) {
          return new RoomOpenHelper.ValidationResult(false, "hottag(com.tiktok.video.downloader.no.watermark.tk.data.entity.trend.HotTagEntity).\n"
                  + " Expected:\n" + _infoHottag + "\n"
                  + " Found:\n" + _existingHottag);
        }
        // hottopic has four columns, checked the same way.
        final HashMap<String, TableInfo.Column> _columnsHottopic = new HashMap<String, TableInfo.Column>(4);
        _columnsHottopic.put("entityId", new TableInfo.Column("entityId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHottopic.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHottopic.put("topicId", new TableInfo.Column("topicId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHottopic.put("topics", new TableInfo.Column("topics", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHottopic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHottopic = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHottopic = new TableInfo("hottopic", _columnsHottopic, _foreignKeysHottopic, _indicesHottopic);
        final TableInfo _existingHottopic = TableInfo.read(_db, "hottopic");
        if (!_infoHottopic.equals(_existingHottopic)) {
          return new RoomOpenHelper.ValidationResult(false, "hottopic(com.tiktok.video.downloader.no.watermark.tk.data.entity.trend.HotTopicEntity).\n"
                  + " Expected:\n" + _infoHottopic + "\n"
                  + " Found:\n" + _existingHottopic);
        }
        // risingtag uses timeLabel where hottag uses orderLabel; the other columns match hottag's.
        final HashMap<String, TableInfo.Column> _columnsRisingtag = new HashMap<String, TableInfo.Column>(7);
        _columnsRisingtag.put("entityId", new TableInfo.Column("entityId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRisingtag.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRisingtag.put("timeLabel", new TableInfo.Column("timeLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRisingtag.put("tagId", new TableInfo.Column("tagId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRisingtag.put("tagCount", new TableInfo.Column("tagCount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRisingtag.put("videoCount", new TableInfo.Column("videoCount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRisingtag.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRisingtag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRisingtag = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRisingtag = new TableInfo("risingtag", _columnsRisingtag, _foreignKeysRisingtag, _indicesRisingtag);
        final TableInfo _existingRisingtag = TableInfo.read(_db, "risingtag");
        if (!_infoRisingtag.equals(_existingRisingtag)) {
          return new RoomOpenHelper.ValidationResult(false, "risingtag(com.tiktok.video.downloader.no.watermark.tk.data.entity.trend.RisingTagEntity).\n"
                  + " Expected:\n" + _infoRisingtag + "\n"
                  + " Found:\n" + _existingRisingtag);
        }
        // risingmusic has eight columns, with musics the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsRisingmusic = new HashMap<String, TableInfo.Column>(8);
        _columnsRisingmusic.put("entityId", new TableInfo.Column("entityId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRisingmusic.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRisingmusic.put("musicId", new TableInfo.Column("musicId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRisingmusic.put("timeLabel", new TableInfo.Column("timeLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRisingmusic.put("countryCode", new TableInfo.Column("countryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRisingmusic.put("videoCount", new TableInfo.Column("videoCount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRisingmusic.put("musicCount", new TableInfo.Column("musicCount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRisingmusic.put("musics", new TableInfo.Column("musics", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRisingmusic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRisingmusic = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRisingmusic = new TableInfo("risingmusic", _columnsRisingmusic, _foreignKeysRisingmusic, _indicesRisingmusic);
        final TableInfo _existingRisingmusic = TableInfo.read(_db, "risingmusic");
        if (!_infoRisingmusic.equals(_existingRisingmusic)) {
          return new RoomOpenHelper.ValidationResult(false, "risingmusic(com.tiktok.video.downloader.no.watermark.tk.data.entity.trend.RisingMusicEntity).\n"
                  + " Expected:\n" + _infoRisingmusic + "\n"
                  + " Found:\n" + _existingRisingmusic);
        }
        // risingvideo has five columns and no country column.
        final HashMap<String, TableInfo.Column> _columnsRisingvideo = new HashMap<String, TableInfo.Column>(5);
        _columnsRisingvideo.put("entityId", new TableInfo.Column("entityId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRisingvideo.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRisingvideo.put("timeLabel", new TableInfo.Column("timeLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRisingvideo.put("videoCount", new TableInfo.Column("videoCount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRisingvideo.put("videos", new TableInfo.Column("videos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRisingvideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRisingvideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRisingvideo = new TableInfo("risingvideo", _columnsRisingvideo, _foreignKeysRisingvideo, _indicesRisingvideo);
        final TableInfo _existingRisingvideo = TableInfo.read(_db, "risingvideo");
        if (!_infoRisingvideo.equals(_existingRisingvideo)) {
          return new RoomOpenHelper.ValidationResult(false, "risingvideo(com.tiktok.video.downloader.no.watermark.tk.data.entity.trend.RisingVideoEntity).\n"
                  + " Expected:\n" + _infoRisingvideo + "\n"
                  + " Found:\n" + _existingRisingvideo);
        }
        // topicvideo has five columns, with tag NOT NULL and videos nullable.
        final HashMap<String, TableInfo.Column> _columnsTopicvideo = new HashMap<String, TableInfo.Column>(5);
        _columnsTopicvideo.put("entityId", new TableInfo.Column("entityId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopicvideo.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopicvideo.put("topicId", new TableInfo.Column("topicId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopicvideo.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopicvideo.put("videos", new TableInfo.Column("videos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTopicvideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTopicvideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTopicvideo = new TableInfo("topicvideo", _columnsTopicvideo, _foreignKeysTopicvideo, _indicesTopicvideo);
        final TableInfo _existingTopicvideo = TableInfo.read(_db, "topicvideo");
        if (!_infoTopicvideo.equals(_existingTopicvideo)) {
          return new RoomOpenHelper.ValidationResult(false, "topicvideo(com.tiktok.video.downloader.no.watermark.tk.data.entity.trend.TopicVideoEntity).\n"
                  + " Expected:\n" + _infoTopicvideo + "\n"
                  + " Found:\n" + _existingTopicvideo);
        }
        // countries has three columns; the countrys name must stay spelled as in the create SQL
        // for validation to pass.
        final HashMap<String, TableInfo.Column> _columnsCountries = new HashMap<String, TableInfo.Column>(3);
        _columnsCountries.put("entityId", new TableInfo.Column("entityId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountries.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountries.put("countrys", new TableInfo.Column("countrys", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountries = new TableInfo("countries", _columnsCountries, _foreignKeysCountries, _indicesCountries);
        final TableInfo _existingCountries = TableInfo.read(_db, "countries");
        if (!_infoCountries.equals(_existingCountries)) {
          return new RoomOpenHelper.ValidationResult(false, "countries(com.tiktok.video.downloader.no.watermark.tk.data.entity.trend.CountryEntity).\n"
                  + " Expected:\n" + _infoCountries + "\n"
                  + " Found:\n" + _existingCountries);
        }
        // label has four columns, with the label column itself nullable.
        final HashMap<String, TableInfo.Column> _columnsLabel = new HashMap<String, TableInfo.Column>(4);
        _columnsLabel.put("entityId", new TableInfo.Column("entityId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("labelType", new TableInfo.Column("labelType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLabel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLabel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLabel = new TableInfo("label", _columnsLabel, _foreignKeysLabel, _indicesLabel);
        final TableInfo _existingLabel = TableInfo.read(_db, "label");
        if (!_infoLabel.equals(_existingLabel)) {
          return new RoomOpenHelper.ValidationResult(false, "label(com.tiktok.video.downloader.no.watermark.tk.data.entity.trend.LabelEntity).\n"
                  + " Expected:\n" + _infoLabel + "\n"
                  + " Found:\n" + _existingLabel);
        }
        // All twelve tables matched, so the open can proceed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "babde5085da35d84060e996a43e3adba", "7606e28e60d594a392b2314c0074ee24");
    // configuration.name is passed through; a null name makes the helper create an in-memory
    // database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration; whichever implementation it is receives
    // the callback built above and drives it on open.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Room calls this once while setting up the database; the returned tracker observes exactly the
  // tables listed here.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table is an FTS table with shadow tables and no database
    // views exist.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the create SQL exactly; a table missing from this list would still be
    // writable, but observers of that table would never be notified.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ttmedia","hotauthor","hotvideo","hotmusic","hottag","hottopic","risingtag","risingmusic","risingvideo","topicvideo","countries","label");
  }

  // Removes every row from all twelve tables while keeping the tables and room_master_table
  // intact.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Obtaining the writable database may open the file for the first time, which runs the create,
    // migrate and validate steps before any deletion.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Using RoomDatabase's beginTransaction instead of the raw connection's lets Room run its
      // own transaction bookkeeping around the twelve deletes.
      super.beginTransaction();
      // DELETE does not reset AUTOINCREMENT counters, so after clearing a table whose last
      // entityId was 57, the next insert still gets 58; ttmedia keeps its caller-supplied TEXT
      // keys.
      _db.execSQL("DELETE FROM `ttmedia`");
      _db.execSQL("DELETE FROM `hotauthor`");
      _db.execSQL("DELETE FROM `hotvideo`");
      _db.execSQL("DELETE FROM `hotmusic`");
      _db.execSQL("DELETE FROM `hottag`");
      _db.execSQL("DELETE FROM `hottopic`");
      _db.execSQL("DELETE FROM `risingtag`");
      _db.execSQL("DELETE FROM `risingmusic`");
      _db.execSQL("DELETE FROM `risingvideo`");
      _db.execSQL("DELETE FROM `topicvideo`");
      _db.execSQL("DELETE FROM `countries`");
      _db.execSQL("DELETE FROM `label`");
      // Reached only if all twelve deletes succeed; if any one throws, this is skipped and
      // endTransaction rolls back every deletion.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so the transaction is never left open.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction; if the caller had already opened an outer
      // transaction, endTransaction above only closes the nested level and the space is not
      // reclaimed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // No automatic migrations exist, so any version change relies on migrations given in the builder
  // configuration or on destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList with no arguments yields an empty fixed-size list; callers cannot add to it.
    List< Migration > migrations = Arrays.asList();
    return migrations;
  }

  // Empty because no automatic migration needs a spec class.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Room checks these entries at startup; mapping each of the seven DAO interfaces to an empty
  // list declares that none of them needs a type converter supplied through the builder.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MediaDao.class, Collections.emptyList());
    _typeConvertersMap.put(TopicVideoDao.class, Collections.emptyList());
    _typeConvertersMap.put(MusicDao.class, Collections.emptyList());
    _typeConvertersMap.put(TagDao.class, Collections.emptyList());
    _typeConvertersMap.put(HotAuthorDao.class, Collections.emptyList());
    _typeConvertersMap.put(HotVideoDao.class, Collections.emptyList());
    _typeConvertersMap.put(CountryDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  // Double-checked locking: the unlocked read returns at once once the DAO exists, and only the
  // first callers take the lock.
  @Override
  public MediaDao ttMediaDao() {
    if (_mediaDao != null) {
      return _mediaDao;
    } else {
      // Locking on this shares one monitor among all seven accessors, so building any DAO briefly
      // blocks first-time creation of the others.
      synchronized(this) {
        // The second check stops a thread that waited for the lock from building a second
        // MediaDaoImpl after another thread already stored one.
        if(_mediaDao == null) {
          // The implementation receives this database instance and is kept for the lifetime of
          // this object.
          _mediaDao = new MediaDaoImpl(this);
        }
        return _mediaDao;
      }
    }
  }

  // Same lazy pattern; the first call stores one VideoDaoImpl, typed as TopicVideoDao, and later
  // calls return it.
  @Override
  public TopicVideoDao topicVideoDao() {
    if (_videoDao != null) {
      return _videoDao;
    } else {
      synchronized(this) {
        if(_videoDao == null) {
          _videoDao = new VideoDaoImpl(this);
        }
        return _videoDao;
      }
    }
  }

  // Same lazy pattern; this accessor fills _musicDao with a MusicDaoImpl, so callers of hotTagDao
  // receive a MusicDao.
  @Override
  public MusicDao hotTagDao() {
    if (_musicDao != null) {
      return _musicDao;
    } else {
      synchronized(this) {
        if(_musicDao == null) {
          _musicDao = new MusicDaoImpl(this);
        }
        return _musicDao;
      }
    }
  }

  // Same lazy pattern; hotTopicDao returns a TagDao built as a HotRisingTagDao and cached in
  // _tagDao.
  @Override
  public TagDao hotTopicDao() {
    if (_tagDao != null) {
      return _tagDao;
    } else {
      synchronized(this) {
        if(_tagDao == null) {
          _tagDao = new HotRisingTagDao(this);
        }
        return _tagDao;
      }
    }
  }

  // Same lazy pattern, building one HotAuthorDaoImpl per database instance.
  @Override
  public HotAuthorDao hotAuthorDao() {
    if (_hotAuthorDao != null) {
      return _hotAuthorDao;
    } else {
      synchronized(this) {
        if(_hotAuthorDao == null) {
          _hotAuthorDao = new HotAuthorDaoImpl(this);
        }
        return _hotAuthorDao;
      }
    }
  }

  // Same lazy pattern, building one TopicDaoImpl (the hottopic DAO) per database instance.
  @Override
  public HotVideoDao hotVideoDao() {
    if (_hotVideoDao != null) {
      return _hotVideoDao;
    } else {
      synchronized(this) {
        if(_hotVideoDao == null) {
          // The field's declared type is HotVideoDao, so TopicDaoImpl has to implement that
          // interface for this assignment to compile.
          _hotVideoDao = new TopicDaoImpl(this);
        }
        return _hotVideoDao;
      }
    }
  }

  // Same lazy pattern; hotMusicDao hands out a CountryDao, built once as a CountryDaoImpl and
  // cached in _countryDao.
  @Override
  public CountryDao hotMusicDao() {
    if (_countryDao != null) {
      return _countryDao;
    } else {
      synchronized(this) {
        if(_countryDao == null) {
          _countryDao = new CountryDaoImpl(this);
        }
        return _countryDao;
      }
    }
  }
}
