/*
 * Stores and loads media records in the SQLite table `ttmedia` through Room, mapping each row to
 * and from a TTMediaEntity with 35 columns. The constructor builds three statement adapters:
 * insert, delete and update. Each one pairs an SQL string with a bind method that copies entity
 * getters into numbered parameters, and insertMedia, deleteMedia and updateMedia run those
 * adapters inside a transaction. Every read method follows the same steps: acquire a pooled query,
 * bind its arguments, open a cursor, look up column indexes by name, copy each row into a new
 * entity, then close the cursor and release the query. The image URL list is kept as JSON text,
 * and the four boolean fields are kept as 0 or 1.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements MediaDao against one RoomDatabase. All fields are final and set when the object is
 * built, so the only state shared between calls is the database handle, the three adapters and the
 * list converter. The write methods block and open their own transactions, while the read methods
 * run without one.
 */
public final class MediaDaoImpl implements MediaDao {
   /**
    * Every adapter and query in this class runs against this handle. It supplies the transaction
    * calls in the write methods and the cursor in the read methods.
    */
   public final RoomDatabase database;
   /**
    * Upsert adapter used only by insertMedia. Its SQL lists 35 columns, and its bind method must
    * fill positions 1 to 35 in exactly that column order.
    */
   public final EntityInsertionAdapter<TTMediaEntity> insertionAdapter;
   /**
    * Turns the stored imagesUrlList text back into a list in every read method. The two write bind
    * methods only check that this field is non-null before encoding the list with Gson directly.
    */
   public final ImageListConverter converter = new ImageListConverter();
   /**
    * Delete adapter used only by deleteMedia. It binds nothing but the entity's entityId, so a row
    * is deleted purely by key and the other field values make no difference.
    */
   public final EntityDeletionOrUpdateAdapter<TTMediaEntity> deletionAdapter;
   /**
    * Update adapter used only by updateMedia. It has 36 parameters: the 35 column values, followed
    * by the entityId again for the WHERE clause.
    */
   public final EntityDeletionOrUpdateAdapter<TTMediaEntity> updateAdapter;

   /**
    * Only creates the adapter objects and keeps the database handle. No SQL runs until one of the
    * write or read methods is called.
    */
   public MediaDaoImpl(RoomDatabase database) {
      this.database = database;
      this.insertionAdapter = new EntityInsertionAdapter<TTMediaEntity>(database) {
         @Override
         public String createQuery() {
            // If the new row clashes with an existing row on a unique or primary key, INSERT OR
            // REPLACE removes the old row and writes this one, so calling insertMedia twice with
            // the same key leaves one row with the newer values. The column list and the
            // placeholder count, 35 each, must stay in step with the bind positions below.
            return "INSERT OR REPLACE INTO `ttmedia` (`entityId`,`nickName`,`avatar`,`uniqueId`,`shareLink`,`awemeId`,`desc`,`noWaterMarkUrl`,`videoCover`,`musicUrl`,`musicCover`,`waterMarkUrl`,`musicTitle`,`musicAuthorName`,`height`,`width`,`duration`,`createTime`,`downloadType`,`imagesUrlList`,`videoType`,`errorMsg`,`needCropVideo`,`link`,`linkCover`,`state`,`progress`,`savePath`,`saveUri`,`fileName`,`fileType`,`fileSize`,`hasSeen`,`migrateFromOther`,`hasMigratedDetail`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, TTMediaEntity entity) {
            // Position 1 is entityId. The update and delete adapters also match rows on this
            // column, so what is written here is the key those two later search for.
            if (entity.getEntityId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getEntityId());
            }

            if (entity.getNickName() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getNickName());
            }

            if (entity.getAvatar() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getAvatar());
            }

            if (entity.getUniqueId() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getUniqueId());
            }

            if (entity.getShareLink() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getShareLink());
            }

            if (entity.getAwemeId() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getAwemeId());
            }

            if (entity.getDesc() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getDesc());
            }

            if (entity.getNoWaterMarkUrl() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.getNoWaterMarkUrl());
            }

            if (entity.getVideoCover() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.getVideoCover());
            }

            if (entity.getMusicUrl() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, entity.getMusicUrl());
            }

            if (entity.getMusicCover() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, entity.getMusicCover());
            }

            if (entity.getWaterMarkUrl() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, entity.getWaterMarkUrl());
            }

            if (entity.getMusicTitle() == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, entity.getMusicTitle());
            }

            if (entity.getMusicAuthorName() == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, entity.getMusicAuthorName());
            }

            // Height, width, duration, createTime and downloadType are bound with no null branch
            // because their getters feed bindLong straight away. Int values widen to long without
            // loss, so a width of 1080 is stored as 1080.
            statement.bindLong(15, entity.getHeight());
            statement.bindLong(16, entity.getWidth());
            statement.bindLong(17, entity.getDuration());
            statement.bindLong(18, entity.getCreateTime());
            statement.bindLong(19, entity.getDownloadType());
            // The list is written through Gson, but the row readers decode it with
            // converter.fromJson. The two must agree on one JSON format, or stored image lists
            // will not load.
            ImageListConverter imageConverter = MediaDaoImpl.this.converter;
            List<String> imagesUrlList = entity.getImagesUrlList();
            Objects.requireNonNull(imageConverter);
            // the image url list is stored as a JSON string
            String imagesJson = new Gson().toJson(imagesUrlList);
            // If toJson returns null the column gets SQL NULL, and on reading a NULL column the
            // value passed to converter.fromJson is null.
            if (imagesJson == null) {
               statement.bindNull(20);
            } else {
               statement.bindString(20, imagesJson);
            }

            // Position 21 is videoType. Like state and progress further down, it is read back
            // later with getInt.
            statement.bindLong(21, entity.getVideoType());
            if (entity.getErrorMsg() == null) {
               statement.bindNull(22);
            } else {
               statement.bindString(22, entity.getErrorMsg());
            }

            // One local is reused for all four boolean columns. It is reassigned before each
            // bindLong, so the value from an earlier flag never leaks into the next one;
            // needCropVideo true binds 1 and false binds 0.
            long flag;
            if (entity.getNeedCropVideo()) {
               flag = 1L;
            } else {
               flag = 0L;
            }

            // needCropVideo sits at position 23, between errorMsg at 22 and link at 24. Changing
            // the order here without changing the column list would put values into the wrong
            // columns.
            statement.bindLong(23, flag);
            if (entity.getLink() == null) {
               statement.bindNull(24);
            } else {
               statement.bindString(24, entity.getLink());
            }

            if (entity.getLinkCover() == null) {
               statement.bindNull(25);
            } else {
               statement.bindString(25, entity.getLinkCover());
            }

            // State and progress are stored as plain integers. queryByFileTypeAndState and
            // queryByStateAndSeen filter on the state value written here.
            statement.bindLong(26, entity.getState());
            statement.bindLong(27, entity.getProgress());
            if (entity.getSavePath() == null) {
               statement.bindNull(28);
            } else {
               statement.bindString(28, entity.getSavePath());
            }

            if (entity.getSaveUri() == null) {
               statement.bindNull(29);
            } else {
               statement.bindString(29, entity.getSaveUri());
            }

            if (entity.getFileName() == null) {
               statement.bindNull(30);
            } else {
               statement.bindString(30, entity.getFileName());
            }

            if (entity.getFileType() == null) {
               statement.bindNull(31);
            } else {
               statement.bindString(31, entity.getFileType());
            }

            // fileSize is bound as a long and read back with getLong, so sizes larger than the int
            // range are kept whole.
            statement.bindLong(32, entity.getFileSize());
            // hasSeen is stored as 1 or 0. queryByStateAndSeen binds the same 1 or 0 form, so the
            // two have to keep agreeing.
            if (entity.getHasSeen()) {
               flag = 1L;
            } else {
               flag = 0L;
            }

            statement.bindLong(33, flag);
            if (entity.getMigrateFromOther()) {
               flag = 1L;
            } else {
               flag = 0L;
            }

            statement.bindLong(34, flag);
            if (entity.getHasMigratedDetail()) {
               flag = 1L;
            } else {
               flag = 0L;
            }

            // Position 35, hasMigratedDetail, is the last column. A column added to the SQL needs
            // a matching bind here at position 36.
            statement.bindLong(35, flag);
         }
      };
      this.deletionAdapter = new EntityDeletionOrUpdateAdapter<TTMediaEntity>(database) {
         @Override
         public String createQuery() {
            // Deletes by key only. The number of rows removed is 0 when no row has that entityId
            // and 1 when one does.
            return "DELETE FROM `ttmedia` WHERE `entityId` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, TTMediaEntity entity) {
            // If entityId is null the clause becomes `entityId = NULL`, which SQL never treats as
            // true, so no row is deleted.
            if (entity.getEntityId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getEntityId());
            }

         }
      };
      this.updateAdapter = new EntityDeletionOrUpdateAdapter<TTMediaEntity>(database) {
         @Override
         public String createQuery() {
            // If a constraint fails, UPDATE OR ABORT stops this statement, undoes what it had
            // changed and raises an error. updateMedia then skips setTransactionSuccessful, and
            // the whole transaction is rolled back.
            return "UPDATE OR ABORT `ttmedia` SET `entityId` = ?,`nickName` = ?,`avatar` = ?,`uniqueId` = ?,`shareLink` = ?,`awemeId` = ?,`desc` = ?,`noWaterMarkUrl` = ?,`videoCover` = ?,`musicUrl` = ?,`musicCover` = ?,`waterMarkUrl` = ?,`musicTitle` = ?,`musicAuthorName` = ?,`height` = ?,`width` = ?,`duration` = ?,`createTime` = ?,`downloadType` = ?,`imagesUrlList` = ?,`videoType` = ?,`errorMsg` = ?,`needCropVideo` = ?,`link` = ?,`linkCover` = ?,`state` = ?,`progress` = ?,`savePath` = ?,`saveUri` = ?,`fileName` = ?,`fileType` = ?,`fileSize` = ?,`hasSeen` = ?,`migrateFromOther` = ?,`hasMigratedDetail` = ? WHERE `entityId` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, TTMediaEntity entity) {
            // Positions 1 to 35 repeat the insert binding field for field. A change to the column
            // list must be made in both bind methods and in every read method.
            if (entity.getEntityId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getEntityId());
            }

            if (entity.getNickName() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getNickName());
            }

            if (entity.getAvatar() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getAvatar());
            }

            if (entity.getUniqueId() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getUniqueId());
            }

            if (entity.getShareLink() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getShareLink());
            }

            if (entity.getAwemeId() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getAwemeId());
            }

            if (entity.getDesc() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getDesc());
            }

            if (entity.getNoWaterMarkUrl() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.getNoWaterMarkUrl());
            }

            if (entity.getVideoCover() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.getVideoCover());
            }

            if (entity.getMusicUrl() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, entity.getMusicUrl());
            }

            if (entity.getMusicCover() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, entity.getMusicCover());
            }

            if (entity.getWaterMarkUrl() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, entity.getWaterMarkUrl());
            }

            if (entity.getMusicTitle() == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, entity.getMusicTitle());
            }

            if (entity.getMusicAuthorName() == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, entity.getMusicAuthorName());
            }

            statement.bindLong(15, entity.getHeight());
            statement.bindLong(16, entity.getWidth());
            statement.bindLong(17, entity.getDuration());
            statement.bindLong(18, entity.getCreateTime());
            statement.bindLong(19, entity.getDownloadType());
            // The image list is encoded the same way as in the insert bind, so a row that was
            // updated and a row that was inserted hold the list in the same text form.
            ImageListConverter imageConverter = MediaDaoImpl.this.converter;
            List<String> imagesUrlList = entity.getImagesUrlList();
            Objects.requireNonNull(imageConverter);
            // the image url list is stored as a JSON string
            String imagesJson = new Gson().toJson(imagesUrlList);
            if (imagesJson == null) {
               statement.bindNull(20);
            } else {
               statement.bindString(20, imagesJson);
            }

            statement.bindLong(21, entity.getVideoType());
            if (entity.getErrorMsg() == null) {
               statement.bindNull(22);
            } else {
               statement.bindString(22, entity.getErrorMsg());
            }

            // The same 1 or 0 mapping as the insert bind is used, so an update never stores any
            // other value in the four flag columns.
            long flag;
            if (entity.getNeedCropVideo()) {
               flag = 1L;
            } else {
               flag = 0L;
            }

            statement.bindLong(23, flag);
            if (entity.getLink() == null) {
               statement.bindNull(24);
            } else {
               statement.bindString(24, entity.getLink());
            }

            if (entity.getLinkCover() == null) {
               statement.bindNull(25);
            } else {
               statement.bindString(25, entity.getLinkCover());
            }

            statement.bindLong(26, entity.getState());
            statement.bindLong(27, entity.getProgress());
            if (entity.getSavePath() == null) {
               statement.bindNull(28);
            } else {
               statement.bindString(28, entity.getSavePath());
            }

            if (entity.getSaveUri() == null) {
               statement.bindNull(29);
            } else {
               statement.bindString(29, entity.getSaveUri());
            }

            if (entity.getFileName() == null) {
               statement.bindNull(30);
            } else {
               statement.bindString(30, entity.getFileName());
            }

            if (entity.getFileType() == null) {
               statement.bindNull(31);
            } else {
               statement.bindString(31, entity.getFileType());
            }

            statement.bindLong(32, entity.getFileSize());
            if (entity.getHasSeen()) {
               flag = 1L;
            } else {
               flag = 0L;
            }

            statement.bindLong(33, flag);
            if (entity.getMigrateFromOther()) {
               flag = 1L;
            } else {
               flag = 0L;
            }

            statement.bindLong(34, flag);
            if (entity.getHasMigratedDetail()) {
               flag = 1L;
            } else {
               flag = 0L;
            }

            statement.bindLong(35, flag);
            // Position 36 feeds `WHERE entityId = ?` with the same value bound at position 1, so
            // an update rewrites the row's other columns but keeps its key. A null entityId
            // matches no row, and the count returned is 0.
            if (entity.getEntityId() == null) {
               statement.bindNull(36);
            } else {
               statement.bindString(36, entity.getEntityId());
            }

         }
      };
   }

   /**
    * Runs the upsert in its own transaction. Either the row is written and committed, or, if the
    * adapter throws, nothing is kept.
    */
   @Override
   public void insertMedia(TTMediaEntity entity) {
      // This is Room's check that the blocking call is not being made from inside a
      // coroutine-based transaction. It runs before beginTransaction so that such misuse fails
      // before any lock is taken.
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         // The adapter binds the entity with the insert bind method above, then executes the
         // INSERT OR REPLACE statement.
         this.insertionAdapter.insert(entity);
         // This line is only reached when insert did not throw. endTransaction in the finally
         // block commits if it was reached and rolls back if it was not, and the exception still
         // reaches the caller.
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   /**
    * Deletes the row whose entityId matches the entity's entityId, inside a transaction. The
    * number of rows affected is not reported to the caller.
    */
   @Override
   public void deleteMedia(TTMediaEntity entity) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         // handle binds entityId and runs the DELETE. Its row count is dropped here, so calling
         // with a key that does not exist finishes silently.
         this.deletionAdapter.handle(entity);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   /**
    * Rewrites every column of the row whose entityId matches, and returns how many rows changed.
    * For example, it returns 1 when a row with that entityId exists and 0 when none does, in which
    * case nothing is inserted.
    */
   @Override
   public int updateMedia(TTMediaEntity entity) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      int updated;
      try {
         // handle returns the number of rows changed by the UPDATE. The value is stored before the
         // transaction ends, and is returned only if no exception was thrown.
         updated = this.updateAdapter.handle(entity) + 0;
         this.database.setTransactionSuccessful();
      } finally {
         // endTransaction runs even when handle throws, for example on an OR ABORT failure, so the
         // database is never left holding an open transaction.
         this.database.endTransaction();
      }

      return updated;
   }

   /**
    * Returns every row as a new list. An empty table gives an empty list, never null, and since
    * the SQL has no ORDER BY the order of rows is not fixed.
    */
   @Override
   public List<TTMediaEntity> getAll() {
      // The second argument is the number of bound parameters, 0 here. The query object comes from
      // Room's shared pool and has to be released when the method is done.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ttmedia", 0);
      this.database.assertNotSuspendingTransaction();
      // false means the cursor is not copied into memory first, and null means no cancellation
      // signal, so the cursor must stay open while the rows are copied below.
      Cursor cursor = DBUtil.query(this.database, query, false, null);
      ArrayList<TTMediaEntity> result;
      try {
         // Column indexes are looked up by name once, before the loop, rather than for every row.
         // If a column is missing from the table, getColumnIndexOrThrow throws instead of reading
         // from the wrong index.
         int entityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entityId");
         int nickNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nickName");
         int avatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
         int uniqueIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueId");
         int shareLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shareLink");
         int awemeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awemeId");
         int descIndex = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
         int noWaterMarkUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "noWaterMarkUrl");
         int videoCoverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoCover");
         int musicUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "musicUrl");
         int musicCoverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "musicCover");
         int waterMarkUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "waterMarkUrl");
         int musicTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "musicTitle");
         int musicAuthorNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "musicAuthorName");
         int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
         int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width");
         int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
         int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
         int downloadTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadType");
         int imagesUrlListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imagesUrlList");
         int videoTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoType");
         int errorMsgIndex = CursorUtil.getColumnIndexOrThrow(cursor, "errorMsg");
         int needCropVideoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "needCropVideo");
         int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
         int linkCoverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "linkCover");
         int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
         int progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
         int savePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "savePath");
         int saveUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "saveUri");
         int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
         int fileTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
         int fileSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
         int hasSeenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasSeen");
         int migrateFromOtherIndex = CursorUtil.getColumnIndexOrThrow(cursor, "migrateFromOther");
         int hasMigratedDetailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasMigratedDetail");
         // The list is given the cursor's row count as its starting capacity, so it does not need
         // to grow while it is filled.
         result = new ArrayList<>(cursor.getCount());
         // moveToNext starts before the first row, so every row is visited exactly once. With zero
         // rows the loop body never runs.
         while (cursor.moveToNext()) {
            TTMediaEntity entity = new TTMediaEntity();
            // Each String column is checked with isNull first, so a NULL stored by the bind
            // methods comes back as a Java null and not as text.
            entity.setEntityId(cursor.isNull(entityIdIndex) ? null : cursor.getString(entityIdIndex));
            entity.setNickName(cursor.isNull(nickNameIndex) ? null : cursor.getString(nickNameIndex));
            entity.setAvatar(cursor.isNull(avatarIndex) ? null : cursor.getString(avatarIndex));
            entity.setUniqueId(cursor.isNull(uniqueIdIndex) ? null : cursor.getString(uniqueIdIndex));
            entity.setShareLink(cursor.isNull(shareLinkIndex) ? null : cursor.getString(shareLinkIndex));
            entity.setAwemeId(cursor.isNull(awemeIdIndex) ? null : cursor.getString(awemeIdIndex));
            entity.setDesc(cursor.isNull(descIndex) ? null : cursor.getString(descIndex));
            entity.setNoWaterMarkUrl(cursor.isNull(noWaterMarkUrlIndex) ? null : cursor.getString(noWaterMarkUrlIndex));
            entity.setVideoCover(cursor.isNull(videoCoverIndex) ? null : cursor.getString(videoCoverIndex));
            entity.setMusicUrl(cursor.isNull(musicUrlIndex) ? null : cursor.getString(musicUrlIndex));
            entity.setMusicCover(cursor.isNull(musicCoverIndex) ? null : cursor.getString(musicCoverIndex));
            entity.setWaterMarkUrl(cursor.isNull(waterMarkUrlIndex) ? null : cursor.getString(waterMarkUrlIndex));
            entity.setMusicTitle(cursor.isNull(musicTitleIndex) ? null : cursor.getString(musicTitleIndex));
            entity.setMusicAuthorName(cursor.isNull(musicAuthorNameIndex) ? null : cursor.getString(musicAuthorNameIndex));
            // Height, width, downloadType, videoType, state and progress are read with getInt.
            // Duration, createTime and fileSize are read with getLong, matching the range each
            // field is meant to hold.
            entity.setHeight(cursor.getInt(heightIndex));
            entity.setWidth(cursor.getInt(widthIndex));
            entity.setDuration(cursor.getLong(durationIndex));
            entity.setCreateTime(cursor.getLong(createTimeIndex));
            entity.setDownloadType(cursor.getInt(downloadTypeIndex));
            // A NULL column is passed to converter.fromJson as null, and whatever the converter
            // returns for that case becomes the entity's list.
            String imagesJson = cursor.isNull(imagesUrlListIndex) ? null : cursor.getString(imagesUrlListIndex);
            entity.setImagesUrlList(this.converter.fromJson(imagesJson));
            entity.setVideoType(cursor.getInt(videoTypeIndex));
            entity.setErrorMsg(cursor.isNull(errorMsgIndex) ? null : cursor.getString(errorMsgIndex));
            // A boolean is true for any nonzero value. The bind methods only ever store 1 or 0, so
            // for example a stored 1 reads as true and a stored 0 as false.
            entity.setNeedCropVideo(cursor.getInt(needCropVideoIndex) != 0);
            entity.setLink(cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex));
            entity.setLinkCover(cursor.isNull(linkCoverIndex) ? null : cursor.getString(linkCoverIndex));
            entity.setState(cursor.getInt(stateIndex));
            entity.setProgress(cursor.getInt(progressIndex));
            entity.setSavePath(cursor.isNull(savePathIndex) ? null : cursor.getString(savePathIndex));
            entity.setSaveUri(cursor.isNull(saveUriIndex) ? null : cursor.getString(saveUriIndex));
            entity.setFileName(cursor.isNull(fileNameIndex) ? null : cursor.getString(fileNameIndex));
            entity.setFileType(cursor.isNull(fileTypeIndex) ? null : cursor.getString(fileTypeIndex));
            entity.setFileSize(cursor.getLong(fileSizeIndex));
            entity.setHasSeen(cursor.getInt(hasSeenIndex) != 0);
            entity.setMigrateFromOther(cursor.getInt(migrateFromOtherIndex) != 0);
            entity.setHasMigratedDetail(cursor.getInt(hasMigratedDetailIndex) != 0);
            result.add(entity);
         }
      } finally {
         // The cursor is closed before the query is released back to the pool. Both calls run even
         // when a read throws, so neither the cursor nor the pooled query is leaked.
         cursor.close();
         query.release();
      }
      return result;
   }

   /**
    * Returns the first row whose entityId matches the argument, or null when none does. Because of
    * LIMIT 1, at most one entity is built even if several rows match.
    */
   @Override
   public TTMediaEntity getByEntityId(String entityId) {
      // The match uses LIKE, not =. In SQLite, % and _ in the argument act as wildcards, and ASCII
      // letters match without regard to case by default, so for example "abc" also finds a row
      // stored as "ABC".
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ttmedia WHERE entityId LIKE ? LIMIT 1", 1);
      // Binding NULL makes the pattern NULL. `entityId LIKE NULL` is never true, so a null
      // argument finds no row and the method returns null.
      if (entityId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, entityId);
      }

      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.database, query, false, null);
      TTMediaEntity entity;
      try {
         int entityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entityId");
         int nickNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nickName");
         int avatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
         int uniqueIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueId");
         int shareLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shareLink");
         int awemeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awemeId");
         int descIndex = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
         int noWaterMarkUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "noWaterMarkUrl");
         int videoCoverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoCover");
         int musicUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "musicUrl");
         int musicCoverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "musicCover");
         int waterMarkUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "waterMarkUrl");
         int musicTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "musicTitle");
         int musicAuthorNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "musicAuthorName");
         int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
         int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width");
         int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
         int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
         int downloadTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadType");
         int imagesUrlListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imagesUrlList");
         int videoTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoType");
         int errorMsgIndex = CursorUtil.getColumnIndexOrThrow(cursor, "errorMsg");
         int needCropVideoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "needCropVideo");
         int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
         int linkCoverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "linkCover");
         int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
         int progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
         int savePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "savePath");
         int saveUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "saveUri");
         int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
         int fileTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
         int fileSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
         int hasSeenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasSeen");
         int migrateFromOtherIndex = CursorUtil.getColumnIndexOrThrow(cursor, "migrateFromOther");
         int hasMigratedDetailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasMigratedDetail");
         // moveToFirst returns false on an empty result, which chooses the null branch below. With
         // no ORDER BY, which row is first among several LIKE matches is not fixed.
         if (cursor.moveToFirst()) {
            entity = new TTMediaEntity();
            entity.setEntityId(cursor.isNull(entityIdIndex) ? null : cursor.getString(entityIdIndex));
            entity.setNickName(cursor.isNull(nickNameIndex) ? null : cursor.getString(nickNameIndex));
            entity.setAvatar(cursor.isNull(avatarIndex) ? null : cursor.getString(avatarIndex));
            entity.setUniqueId(cursor.isNull(uniqueIdIndex) ? null : cursor.getString(uniqueIdIndex));
            entity.setShareLink(cursor.isNull(shareLinkIndex) ? null : cursor.getString(shareLinkIndex));
            entity.setAwemeId(cursor.isNull(awemeIdIndex) ? null : cursor.getString(awemeIdIndex));
            entity.setDesc(cursor.isNull(descIndex) ? null : cursor.getString(descIndex));
            entity.setNoWaterMarkUrl(cursor.isNull(noWaterMarkUrlIndex) ? null : cursor.getString(noWaterMarkUrlIndex));
            entity.setVideoCover(cursor.isNull(videoCoverIndex) ? null : cursor.getString(videoCoverIndex));
            entity.setMusicUrl(cursor.isNull(musicUrlIndex) ? null : cursor.getString(musicUrlIndex));
            entity.setMusicCover(cursor.isNull(musicCoverIndex) ? null : cursor.getString(musicCoverIndex));
            entity.setWaterMarkUrl(cursor.isNull(waterMarkUrlIndex) ? null : cursor.getString(waterMarkUrlIndex));
            entity.setMusicTitle(cursor.isNull(musicTitleIndex) ? null : cursor.getString(musicTitleIndex));
            entity.setMusicAuthorName(cursor.isNull(musicAuthorNameIndex) ? null : cursor.getString(musicAuthorNameIndex));
            entity.setHeight(cursor.getInt(heightIndex));
            entity.setWidth(cursor.getInt(widthIndex));
            entity.setDuration(cursor.getLong(durationIndex));
            entity.setCreateTime(cursor.getLong(createTimeIndex));
            entity.setDownloadType(cursor.getInt(downloadTypeIndex));
            String imagesJson = cursor.isNull(imagesUrlListIndex) ? null : cursor.getString(imagesUrlListIndex);
            entity.setImagesUrlList(this.converter.fromJson(imagesJson));
            entity.setVideoType(cursor.getInt(videoTypeIndex));
            entity.setErrorMsg(cursor.isNull(errorMsgIndex) ? null : cursor.getString(errorMsgIndex));
            entity.setNeedCropVideo(cursor.getInt(needCropVideoIndex) != 0);
            entity.setLink(cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex));
            entity.setLinkCover(cursor.isNull(linkCoverIndex) ? null : cursor.getString(linkCoverIndex));
            entity.setState(cursor.getInt(stateIndex));
            entity.setProgress(cursor.getInt(progressIndex));
            entity.setSavePath(cursor.isNull(savePathIndex) ? null : cursor.getString(savePathIndex));
            entity.setSaveUri(cursor.isNull(saveUriIndex) ? null : cursor.getString(saveUriIndex));
            entity.setFileName(cursor.isNull(fileNameIndex) ? null : cursor.getString(fileNameIndex));
            entity.setFileType(cursor.isNull(fileTypeIndex) ? null : cursor.getString(fileTypeIndex));
            entity.setFileSize(cursor.getLong(fileSizeIndex));
            entity.setHasSeen(cursor.getInt(hasSeenIndex) != 0);
            entity.setMigrateFromOther(cursor.getInt(migrateFromOtherIndex) != 0);
            entity.setHasMigratedDetail(cursor.getInt(hasMigratedDetailIndex) != 0);
         } else {
            // Returning null for "not found" means callers have to check for null before using the
            // result.
            entity = null;
         }
      } finally {
         cursor.close();
         query.release();
      }
      // The cursor and the query have already been released by the finally block, so the returned
      // entity holds no link to the database.
      return entity;
   }

   /**
    * Returns every row whose awemeId matches the argument under LIKE rules. A null argument, or an
    * argument that matches nothing, gives an empty list.
    */
   @Override
   public List<TTMediaEntity> queryByAwemeId(String awemeId) {
      // The same LIKE rules apply as in getByEntityId: % and _ are wildcards and ASCII case is
      // ignored by default. No ORDER BY is given, so the order of the rows is not fixed.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ttmedia WHERE awemeId LIKE ?", 1);
      if (awemeId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, awemeId);
      }

      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.database, query, false, null);
      ArrayList<TTMediaEntity> result;
      try {
         int entityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entityId");
         int nickNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nickName");
         int avatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
         int uniqueIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueId");
         int shareLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shareLink");
         int awemeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awemeId");
         int descIndex = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
         int noWaterMarkUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "noWaterMarkUrl");
         int videoCoverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoCover");
         int musicUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "musicUrl");
         int musicCoverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "musicCover");
         int waterMarkUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "waterMarkUrl");
         int musicTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "musicTitle");
         int musicAuthorNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "musicAuthorName");
         int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
         int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width");
         int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
         int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
         int downloadTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadType");
         int imagesUrlListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imagesUrlList");
         int videoTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoType");
         int errorMsgIndex = CursorUtil.getColumnIndexOrThrow(cursor, "errorMsg");
         int needCropVideoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "needCropVideo");
         int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
         int linkCoverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "linkCover");
         int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
         int progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
         int savePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "savePath");
         int saveUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "saveUri");
         int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
         int fileTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
         int fileSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
         int hasSeenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasSeen");
         int migrateFromOtherIndex = CursorUtil.getColumnIndexOrThrow(cursor, "migrateFromOther");
         int hasMigratedDetailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasMigratedDetail");
         result = new ArrayList<>(cursor.getCount());
         // Each matching row becomes its own entity, so several records that share one awemeId all
         // appear in the list.
         while (cursor.moveToNext()) {
            TTMediaEntity entity = new TTMediaEntity();
            entity.setEntityId(cursor.isNull(entityIdIndex) ? null : cursor.getString(entityIdIndex));
            entity.setNickName(cursor.isNull(nickNameIndex) ? null : cursor.getString(nickNameIndex));
            entity.setAvatar(cursor.isNull(avatarIndex) ? null : cursor.getString(avatarIndex));
            entity.setUniqueId(cursor.isNull(uniqueIdIndex) ? null : cursor.getString(uniqueIdIndex));
            entity.setShareLink(cursor.isNull(shareLinkIndex) ? null : cursor.getString(shareLinkIndex));
            entity.setAwemeId(cursor.isNull(awemeIdIndex) ? null : cursor.getString(awemeIdIndex));
            entity.setDesc(cursor.isNull(descIndex) ? null : cursor.getString(descIndex));
            entity.setNoWaterMarkUrl(cursor.isNull(noWaterMarkUrlIndex) ? null : cursor.getString(noWaterMarkUrlIndex));
            entity.setVideoCover(cursor.isNull(videoCoverIndex) ? null : cursor.getString(videoCoverIndex));
            entity.setMusicUrl(cursor.isNull(musicUrlIndex) ? null : cursor.getString(musicUrlIndex));
            entity.setMusicCover(cursor.isNull(musicCoverIndex) ? null : cursor.getString(musicCoverIndex));
            entity.setWaterMarkUrl(cursor.isNull(waterMarkUrlIndex) ? null : cursor.getString(waterMarkUrlIndex));
            entity.setMusicTitle(cursor.isNull(musicTitleIndex) ? null : cursor.getString(musicTitleIndex));
            entity.setMusicAuthorName(cursor.isNull(musicAuthorNameIndex) ? null : cursor.getString(musicAuthorNameIndex));
            entity.setHeight(cursor.getInt(heightIndex));
            entity.setWidth(cursor.getInt(widthIndex));
            entity.setDuration(cursor.getLong(durationIndex));
            entity.setCreateTime(cursor.getLong(createTimeIndex));
            entity.setDownloadType(cursor.getInt(downloadTypeIndex));
            String imagesJson = cursor.isNull(imagesUrlListIndex) ? null : cursor.getString(imagesUrlListIndex);
            entity.setImagesUrlList(this.converter.fromJson(imagesJson));
            entity.setVideoType(cursor.getInt(videoTypeIndex));
            entity.setErrorMsg(cursor.isNull(errorMsgIndex) ? null : cursor.getString(errorMsgIndex));
            entity.setNeedCropVideo(cursor.getInt(needCropVideoIndex) != 0);
            entity.setLink(cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex));
            entity.setLinkCover(cursor.isNull(linkCoverIndex) ? null : cursor.getString(linkCoverIndex));
            entity.setState(cursor.getInt(stateIndex));
            entity.setProgress(cursor.getInt(progressIndex));
            entity.setSavePath(cursor.isNull(savePathIndex) ? null : cursor.getString(savePathIndex));
            entity.setSaveUri(cursor.isNull(saveUriIndex) ? null : cursor.getString(saveUriIndex));
            entity.setFileName(cursor.isNull(fileNameIndex) ? null : cursor.getString(fileNameIndex));
            entity.setFileType(cursor.isNull(fileTypeIndex) ? null : cursor.getString(fileTypeIndex));
            entity.setFileSize(cursor.getLong(fileSizeIndex));
            entity.setHasSeen(cursor.getInt(hasSeenIndex) != 0);
            entity.setMigrateFromOther(cursor.getInt(migrateFromOtherIndex) != 0);
            entity.setHasMigratedDetail(cursor.getInt(hasMigratedDetailIndex) != 0);
            result.add(entity);
         }
      } finally {
         cursor.close();
         query.release();
      }
      return result;
   }

   /**
    * Returns the rows whose fileType matches the argument under LIKE rules, with the largest
    * createTime first. No matches gives an empty list.
    */
   @Override
   public List<TTMediaEntity> queryByFileType(String fileType) {
      // ORDER BY createTime DESC sorts by the stored number. For example, rows with createTime
      // 100, 300 and 200 come back in the order 300, 200, 100.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ttmedia WHERE fileType LIKE ? ORDER BY createTime DESC", 1);
      query.bindString(1, fileType);
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.database, query, false, null);
      ArrayList<TTMediaEntity> result;
      try {
         int entityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entityId");
         int nickNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nickName");
         int avatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
         int uniqueIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueId");
         int shareLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shareLink");
         int awemeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awemeId");
         int descIndex = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
         int noWaterMarkUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "noWaterMarkUrl");
         int videoCoverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoCover");
         int musicUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "musicUrl");
         int musicCoverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "musicCover");
         int waterMarkUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "waterMarkUrl");
         int musicTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "musicTitle");
         int musicAuthorNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "musicAuthorName");
         int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
         int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width");
         int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
         int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
         int downloadTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadType");
         int imagesUrlListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imagesUrlList");
         int videoTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoType");
         int errorMsgIndex = CursorUtil.getColumnIndexOrThrow(cursor, "errorMsg");
         int needCropVideoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "needCropVideo");
         int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
         int linkCoverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "linkCover");
         int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
         int progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
         int savePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "savePath");
         int saveUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "saveUri");
         int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
         int fileTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
         int fileSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
         int hasSeenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasSeen");
         int migrateFromOtherIndex = CursorUtil.getColumnIndexOrThrow(cursor, "migrateFromOther");
         int hasMigratedDetailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasMigratedDetail");
         result = new ArrayList<>(cursor.getCount());
         // Rows are added in cursor order, so the sorting done by SQLite is kept in the returned
         // list.
         while (cursor.moveToNext()) {
            TTMediaEntity entity = new TTMediaEntity();
            entity.setEntityId(cursor.isNull(entityIdIndex) ? null : cursor.getString(entityIdIndex));
            entity.setNickName(cursor.isNull(nickNameIndex) ? null : cursor.getString(nickNameIndex));
            entity.setAvatar(cursor.isNull(avatarIndex) ? null : cursor.getString(avatarIndex));
            entity.setUniqueId(cursor.isNull(uniqueIdIndex) ? null : cursor.getString(uniqueIdIndex));
            entity.setShareLink(cursor.isNull(shareLinkIndex) ? null : cursor.getString(shareLinkIndex));
            entity.setAwemeId(cursor.isNull(awemeIdIndex) ? null : cursor.getString(awemeIdIndex));
            entity.setDesc(cursor.isNull(descIndex) ? null : cursor.getString(descIndex));
            entity.setNoWaterMarkUrl(cursor.isNull(noWaterMarkUrlIndex) ? null : cursor.getString(noWaterMarkUrlIndex));
            entity.setVideoCover(cursor.isNull(videoCoverIndex) ? null : cursor.getString(videoCoverIndex));
            entity.setMusicUrl(cursor.isNull(musicUrlIndex) ? null : cursor.getString(musicUrlIndex));
            entity.setMusicCover(cursor.isNull(musicCoverIndex) ? null : cursor.getString(musicCoverIndex));
            entity.setWaterMarkUrl(cursor.isNull(waterMarkUrlIndex) ? null : cursor.getString(waterMarkUrlIndex));
            entity.setMusicTitle(cursor.isNull(musicTitleIndex) ? null : cursor.getString(musicTitleIndex));
            entity.setMusicAuthorName(cursor.isNull(musicAuthorNameIndex) ? null : cursor.getString(musicAuthorNameIndex));
            entity.setHeight(cursor.getInt(heightIndex));
            entity.setWidth(cursor.getInt(widthIndex));
            entity.setDuration(cursor.getLong(durationIndex));
            entity.setCreateTime(cursor.getLong(createTimeIndex));
            entity.setDownloadType(cursor.getInt(downloadTypeIndex));
            String imagesJson = cursor.isNull(imagesUrlListIndex) ? null : cursor.getString(imagesUrlListIndex);
            entity.setImagesUrlList(this.converter.fromJson(imagesJson));
            entity.setVideoType(cursor.getInt(videoTypeIndex));
            entity.setErrorMsg(cursor.isNull(errorMsgIndex) ? null : cursor.getString(errorMsgIndex));
            entity.setNeedCropVideo(cursor.getInt(needCropVideoIndex) != 0);
            entity.setLink(cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex));
            entity.setLinkCover(cursor.isNull(linkCoverIndex) ? null : cursor.getString(linkCoverIndex));
            entity.setState(cursor.getInt(stateIndex));
            entity.setProgress(cursor.getInt(progressIndex));
            entity.setSavePath(cursor.isNull(savePathIndex) ? null : cursor.getString(savePathIndex));
            entity.setSaveUri(cursor.isNull(saveUriIndex) ? null : cursor.getString(saveUriIndex));
            entity.setFileName(cursor.isNull(fileNameIndex) ? null : cursor.getString(fileNameIndex));
            entity.setFileType(cursor.isNull(fileTypeIndex) ? null : cursor.getString(fileTypeIndex));
            entity.setFileSize(cursor.getLong(fileSizeIndex));
            entity.setHasSeen(cursor.getInt(hasSeenIndex) != 0);
            entity.setMigrateFromOther(cursor.getInt(migrateFromOtherIndex) != 0);
            entity.setHasMigratedDetail(cursor.getInt(hasMigratedDetailIndex) != 0);
            result.add(entity);
         }
      } finally {
         cursor.close();
         query.release();
      }
      return result;
   }

   /**
    * Filters on both fileType and state, and returns the newest first by createTime. If either
    * condition fails for a row, that row is left out.
    */
   @Override
   public List<TTMediaEntity> queryByFileTypeAndState(String fileType, int state) {
      // LIKE compares the text forms of its operands, so a state bound as 2 matches a stored 2 but
      // not 12, because there is no wildcard. A null fileType binds NULL and matches nothing.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ttmedia WHERE fileType LIKE ? AND state LIKE ? ORDER BY createTime DESC", 2);
      if (fileType == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, fileType);
      }

      // The int state is widened to a long so it can be bound. Its meaning is whatever the callers
      // and the bind methods store in the state column.
      query.bindLong(2, state);
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.database, query, false, null);
      ArrayList<TTMediaEntity> result;
      try {
         int entityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entityId");
         int nickNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nickName");
         int avatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
         int uniqueIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueId");
         int shareLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shareLink");
         int awemeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awemeId");
         int descIndex = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
         int noWaterMarkUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "noWaterMarkUrl");
         int videoCoverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoCover");
         int musicUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "musicUrl");
         int musicCoverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "musicCover");
         int waterMarkUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "waterMarkUrl");
         int musicTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "musicTitle");
         int musicAuthorNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "musicAuthorName");
         int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
         int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width");
         int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
         int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
         int downloadTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadType");
         int imagesUrlListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imagesUrlList");
         int videoTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoType");
         int errorMsgIndex = CursorUtil.getColumnIndexOrThrow(cursor, "errorMsg");
         int needCropVideoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "needCropVideo");
         int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
         int linkCoverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "linkCover");
         int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
         int progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
         int savePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "savePath");
         int saveUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "saveUri");
         int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
         int fileTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
         int fileSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
         int hasSeenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasSeen");
         int migrateFromOtherIndex = CursorUtil.getColumnIndexOrThrow(cursor, "migrateFromOther");
         int hasMigratedDetailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasMigratedDetail");
         result = new ArrayList<>(cursor.getCount());
         // The rows come back sorted by the query, largest createTime first, and are added to the
         // list in that order.
         while (cursor.moveToNext()) {
            TTMediaEntity entity = new TTMediaEntity();
            entity.setEntityId(cursor.isNull(entityIdIndex) ? null : cursor.getString(entityIdIndex));
            entity.setNickName(cursor.isNull(nickNameIndex) ? null : cursor.getString(nickNameIndex));
            entity.setAvatar(cursor.isNull(avatarIndex) ? null : cursor.getString(avatarIndex));
            entity.setUniqueId(cursor.isNull(uniqueIdIndex) ? null : cursor.getString(uniqueIdIndex));
            entity.setShareLink(cursor.isNull(shareLinkIndex) ? null : cursor.getString(shareLinkIndex));
            entity.setAwemeId(cursor.isNull(awemeIdIndex) ? null : cursor.getString(awemeIdIndex));
            entity.setDesc(cursor.isNull(descIndex) ? null : cursor.getString(descIndex));
            entity.setNoWaterMarkUrl(cursor.isNull(noWaterMarkUrlIndex) ? null : cursor.getString(noWaterMarkUrlIndex));
            entity.setVideoCover(cursor.isNull(videoCoverIndex) ? null : cursor.getString(videoCoverIndex));
            entity.setMusicUrl(cursor.isNull(musicUrlIndex) ? null : cursor.getString(musicUrlIndex));
            entity.setMusicCover(cursor.isNull(musicCoverIndex) ? null : cursor.getString(musicCoverIndex));
            entity.setWaterMarkUrl(cursor.isNull(waterMarkUrlIndex) ? null : cursor.getString(waterMarkUrlIndex));
            entity.setMusicTitle(cursor.isNull(musicTitleIndex) ? null : cursor.getString(musicTitleIndex));
            entity.setMusicAuthorName(cursor.isNull(musicAuthorNameIndex) ? null : cursor.getString(musicAuthorNameIndex));
            entity.setHeight(cursor.getInt(heightIndex));
            entity.setWidth(cursor.getInt(widthIndex));
            entity.setDuration(cursor.getLong(durationIndex));
            entity.setCreateTime(cursor.getLong(createTimeIndex));
            entity.setDownloadType(cursor.getInt(downloadTypeIndex));
            String imagesJson = cursor.isNull(imagesUrlListIndex) ? null : cursor.getString(imagesUrlListIndex);
            entity.setImagesUrlList(this.converter.fromJson(imagesJson));
            entity.setVideoType(cursor.getInt(videoTypeIndex));
            entity.setErrorMsg(cursor.isNull(errorMsgIndex) ? null : cursor.getString(errorMsgIndex));
            entity.setNeedCropVideo(cursor.getInt(needCropVideoIndex) != 0);
            entity.setLink(cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex));
            entity.setLinkCover(cursor.isNull(linkCoverIndex) ? null : cursor.getString(linkCoverIndex));
            entity.setState(cursor.getInt(stateIndex));
            entity.setProgress(cursor.getInt(progressIndex));
            entity.setSavePath(cursor.isNull(savePathIndex) ? null : cursor.getString(savePathIndex));
            entity.setSaveUri(cursor.isNull(saveUriIndex) ? null : cursor.getString(saveUriIndex));
            entity.setFileName(cursor.isNull(fileNameIndex) ? null : cursor.getString(fileNameIndex));
            entity.setFileType(cursor.isNull(fileTypeIndex) ? null : cursor.getString(fileTypeIndex));
            entity.setFileSize(cursor.getLong(fileSizeIndex));
            entity.setHasSeen(cursor.getInt(hasSeenIndex) != 0);
            entity.setMigrateFromOther(cursor.getInt(migrateFromOtherIndex) != 0);
            entity.setHasMigratedDetail(cursor.getInt(hasMigratedDetailIndex) != 0);
            result.add(entity);
         }
      } finally {
         cursor.close();
         query.release();
      }
      return result;
   }

   /**
    * Returns the rows with the given state and hasSeen flag, largest createTime first. For
    * example, state 3 with hasSeen false returns only the rows stored with state 3 and hasSeen 0.
    */
   @Override
   public List<TTMediaEntity> queryByStateAndSeen(int state, boolean hasSeen) {
      // Both conditions use LIKE on integer columns. Each one works as an exact text match as long
      // as the bound value has no wildcard characters, which is true of any integer.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ttmedia WHERE state LIKE ? AND hasSeen LIKE ? ORDER BY createTime DESC", 2);
      query.bindLong(1, state);
      long seenFlag;
      // The flag is turned into the same 1 or 0 form the bind methods store. Any other encoding
      // would match no row.
      if (hasSeen) {
         seenFlag = 1L;
      } else {
         seenFlag = 0L;
      }

      // Position 2 is the hasSeen condition. The parameter count of 2 given to acquire covers both
      // bindings.
      query.bindLong(2, seenFlag);
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.database, query, false, null);
      ArrayList<TTMediaEntity> result;
      try {
         int entityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entityId");
         int nickNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nickName");
         int avatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
         int uniqueIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueId");
         int shareLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shareLink");
         int awemeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awemeId");
         int descIndex = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
         int noWaterMarkUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "noWaterMarkUrl");
         int videoCoverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoCover");
         int musicUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "musicUrl");
         int musicCoverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "musicCover");
         int waterMarkUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "waterMarkUrl");
         int musicTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "musicTitle");
         int musicAuthorNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "musicAuthorName");
         int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
         int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width");
         int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
         int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
         int downloadTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadType");
         int imagesUrlListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imagesUrlList");
         int videoTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoType");
         int errorMsgIndex = CursorUtil.getColumnIndexOrThrow(cursor, "errorMsg");
         int needCropVideoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "needCropVideo");
         int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
         int linkCoverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "linkCover");
         int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
         int progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
         int savePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "savePath");
         int saveUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "saveUri");
         int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
         int fileTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
         int fileSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
         int hasSeenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasSeen");
         int migrateFromOtherIndex = CursorUtil.getColumnIndexOrThrow(cursor, "migrateFromOther");
         int hasMigratedDetailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasMigratedDetail");
         result = new ArrayList<>(cursor.getCount());
         while (cursor.moveToNext()) {
            TTMediaEntity entity = new TTMediaEntity();
            entity.setEntityId(cursor.isNull(entityIdIndex) ? null : cursor.getString(entityIdIndex));
            entity.setNickName(cursor.isNull(nickNameIndex) ? null : cursor.getString(nickNameIndex));
            entity.setAvatar(cursor.isNull(avatarIndex) ? null : cursor.getString(avatarIndex));
            entity.setUniqueId(cursor.isNull(uniqueIdIndex) ? null : cursor.getString(uniqueIdIndex));
            entity.setShareLink(cursor.isNull(shareLinkIndex) ? null : cursor.getString(shareLinkIndex));
            entity.setAwemeId(cursor.isNull(awemeIdIndex) ? null : cursor.getString(awemeIdIndex));
            entity.setDesc(cursor.isNull(descIndex) ? null : cursor.getString(descIndex));
            entity.setNoWaterMarkUrl(cursor.isNull(noWaterMarkUrlIndex) ? null : cursor.getString(noWaterMarkUrlIndex));
            entity.setVideoCover(cursor.isNull(videoCoverIndex) ? null : cursor.getString(videoCoverIndex));
            entity.setMusicUrl(cursor.isNull(musicUrlIndex) ? null : cursor.getString(musicUrlIndex));
            entity.setMusicCover(cursor.isNull(musicCoverIndex) ? null : cursor.getString(musicCoverIndex));
            entity.setWaterMarkUrl(cursor.isNull(waterMarkUrlIndex) ? null : cursor.getString(waterMarkUrlIndex));
            entity.setMusicTitle(cursor.isNull(musicTitleIndex) ? null : cursor.getString(musicTitleIndex));
            entity.setMusicAuthorName(cursor.isNull(musicAuthorNameIndex) ? null : cursor.getString(musicAuthorNameIndex));
            entity.setHeight(cursor.getInt(heightIndex));
            entity.setWidth(cursor.getInt(widthIndex));
            entity.setDuration(cursor.getLong(durationIndex));
            entity.setCreateTime(cursor.getLong(createTimeIndex));
            entity.setDownloadType(cursor.getInt(downloadTypeIndex));
            String imagesJson = cursor.isNull(imagesUrlListIndex) ? null : cursor.getString(imagesUrlListIndex);
            entity.setImagesUrlList(this.converter.fromJson(imagesJson));
            entity.setVideoType(cursor.getInt(videoTypeIndex));
            entity.setErrorMsg(cursor.isNull(errorMsgIndex) ? null : cursor.getString(errorMsgIndex));
            entity.setNeedCropVideo(cursor.getInt(needCropVideoIndex) != 0);
            entity.setLink(cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex));
            entity.setLinkCover(cursor.isNull(linkCoverIndex) ? null : cursor.getString(linkCoverIndex));
            entity.setState(cursor.getInt(stateIndex));
            entity.setProgress(cursor.getInt(progressIndex));
            entity.setSavePath(cursor.isNull(savePathIndex) ? null : cursor.getString(savePathIndex));
            entity.setSaveUri(cursor.isNull(saveUriIndex) ? null : cursor.getString(saveUriIndex));
            entity.setFileName(cursor.isNull(fileNameIndex) ? null : cursor.getString(fileNameIndex));
            entity.setFileType(cursor.isNull(fileTypeIndex) ? null : cursor.getString(fileTypeIndex));
            entity.setFileSize(cursor.getLong(fileSizeIndex));
            // hasSeen reads as true for any nonzero value, which matches the hasSeen argument of
            // true because the stored value is always 1.
            entity.setHasSeen(cursor.getInt(hasSeenIndex) != 0);
            entity.setMigrateFromOther(cursor.getInt(migrateFromOtherIndex) != 0);
            entity.setHasMigratedDetail(cursor.getInt(hasMigratedDetailIndex) != 0);
            result.add(entity);
         }
      } finally {
         cursor.close();
         query.release();
      }
      // The returned list is new on every call, so callers can change it without affecting the
      // database or any later query.
      return result;
   }
}
