/*
 * Maps UserEntity objects to rows of the SQLite table `user` through Room and back again, with
 * insert, update, delete and two read queries. The constructor builds three statement adapters
 * once, and each adapter pairs a fixed SQL string with a bind method that copies entity fields
 * into numbered placeholders. The write methods each wrap one adapter call in a Room transaction.
 * The read methods look up column indexes by name and rebuild entities field by field. The
 * `userProfile` column holds the profile object as Gson JSON text, written in the insert and
 * update binders and parsed back in both readers.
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
import com.tiktok.video.downloader.no.watermark.tk.bean.booster.common.UserProfileEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Every method runs its statement on the calling thread through the one RoomDatabase given to the
 * constructor. Writes commit only when the adapter call returns without throwing.
 */
public final class UserDao_Impl implements UserDao {

    /**
     * Shared by all adapters and queries. The adapters are built against this same instance, so
     * their statements run on the database that the transactions in insert, update and delete
     * open.
     */
    public final RoomDatabase database;

    /**
     * Writes all 25 columns. Its SQL uses INSERT OR REPLACE, so an existing row whose key clashes
     * with the new one is replaced rather than causing an error.
     */
    public final EntityInsertionAdapter<UserEntity> insertionAdapter;

    /**
     * Binds only the id, because its SQL matches rows by `id` alone. The other entity fields have
     * no effect on which row is deleted.
     */
    public final EntityDeletionOrUpdateAdapter<UserEntity> deletionAdapter;

    /**
     * Binds 26 placeholders: the 25 column values, then the id again for the WHERE clause.
     */
    public final EntityDeletionOrUpdateAdapter<UserEntity> updateAdapter;

    public final UserProfileConverter userProfileConverter = new UserProfileConverter();

    /**
     * Room statement adapters compile their SQL lazily and reuse it, so building them once here
     * lets every later call share one prepared statement per adapter.
     */
    public UserDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Placeholder numbers in bind must follow the column order in createQuery below. Adding or
        // moving a column means changing both places together, or values land in the wrong
        // columns.
        this.insertionAdapter = new EntityInsertionAdapter<UserEntity>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, UserEntity userEntity) {
                // Nullable String fields bind NULL when absent, because bindString does not accept
                // a null value. Numeric fields are always bound with bindLong.
                UserEntity userEntity2 = userEntity;
                if (userEntity2.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, userEntity2.getId());
                }
                if (userEntity2.getAvatarLarger() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, userEntity2.getAvatarLarger());
                }
                if (userEntity2.getAvatarMedium() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, userEntity2.getAvatarMedium());
                }
                if (userEntity2.getAvatarThumb() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, userEntity2.getAvatarThumb());
                }
                // Long-valued fields bind directly with no null check, since the getters used here
                // feed bindLong without a null branch.
                supportSQLiteStatement.bindLong(5, userEntity2.getCommentSetting());
                supportSQLiteStatement.bindLong(6, userEntity2.getCreateTime());
                if (userEntity2.getNickname() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, userEntity2.getNickname());
                }
                // Booleans are stored as 1 or 0. For example, openFavorite true writes 1 to column
                // 8, and the readers turn any non-zero value back into true.
                supportSQLiteStatement.bindLong(8, userEntity2.getOpenFavorite() ? 1L : 0L);
                supportSQLiteStatement.bindLong(9, userEntity2.getPrivateAccount() ? 1L : 0L);
                if (userEntity2.getSecUid() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, userEntity2.getSecUid());
                }
                supportSQLiteStatement.bindLong(11, userEntity2.getSecret() ? 1L : 0L);
                if (userEntity2.getShortId() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, userEntity2.getShortId());
                }
                if (userEntity2.getSignature() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, userEntity2.getSignature());
                }
                supportSQLiteStatement.bindLong(14, userEntity2.getStitchSetting());
                if (userEntity2.getUniqueId() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, userEntity2.getUniqueId());
                }
                supportSQLiteStatement.bindLong(16, userEntity2.getVerified() ? 1L : 0L);
                if (userEntity2.getSalt() == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, userEntity2.getSalt());
                }
                supportSQLiteStatement.bindLong(18, userEntity2.getCoins());
                if (userEntity2.getCookie() == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindString(19, userEntity2.getCookie());
                }
                if (userEntity2.getApi_verifyFp() == null) {
                    supportSQLiteStatement.bindNull(20);
                } else {
                    supportSQLiteStatement.bindString(20, userEntity2.getApi_verifyFp());
                }
                if (userEntity2.getApi_signature() == null) {
                    supportSQLiteStatement.bindNull(21);
                } else {
                    supportSQLiteStatement.bindString(21, userEntity2.getApi_signature());
                }
                if (userEntity2.getUserId() == null) {
                    supportSQLiteStatement.bindNull(22);
                } else {
                    supportSQLiteStatement.bindString(22, userEntity2.getUserId());
                }
                supportSQLiteStatement.bindLong(23, userEntity2.getHasSyncCoins() ? 1L : 0L);
                supportSQLiteStatement.bindLong(24, userEntity2.getModifyTime());
                // This check passes whenever the converter field is set, which it is from
                // construction onward. The serialization on the next line does not use the
                // converter.
                Objects.requireNonNull(UserDao_Impl.this.userProfileConverter);
                // Gson turns a null profile into the text "null" rather than a Java null. In that
                // case the column holds that text, and reading it back with fromJson yields a null
                // profile again.
                String json = new Gson().toJson(userEntity2.getUserProfile());
                if (json == null) {
                    supportSQLiteStatement.bindNull(25);
                } else {
                    supportSQLiteStatement.bindString(25, json);
                }
            }

            // Placeholders 1 to 25 line up with the bind calls above: 1 is id, 16 is verified, 25
            // is userProfile.
            @Override // androidx.room.SharedSQLiteStatement
            public final String createQuery() {
                return "INSERT OR REPLACE INTO `user` (`id`,`avatarLarger`,`avatarMedium`,`avatarThumb`,`commentSetting`,`createTime`,`nickname`,`openFavorite`,`privateAccount`,`secUid`,`secret`,`shortId`,`signature`,`stitchSetting`,`uniqueId`,`verified`,`salt`,`coins`,`cookie`,`api_verifyFp`,`api_signature`,`userId`,`hasSyncCoins`,`modifyTime`,`userProfile`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // A null id binds NULL, and since `id = NULL` never matches, deleting such an entity
        // removes no row.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<UserEntity>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, UserEntity userEntity) {
                UserEntity userEntity2 = userEntity;
                if (userEntity2.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, userEntity2.getId());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public final String createQuery() {
                // Removes at most the rows whose id equals the bound value. The affected-row count
                // that handle produces is discarded by delete().
                return "DELETE FROM `user` WHERE `id` = ?";
            }
        };
        // The WHERE id is bound last, as placeholder 26, after the SET values. Because SET `id`
        // gets the same id, the row keeps its key. The update cannot change a row's id.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<UserEntity>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, UserEntity userEntity) {
                // Binds the same 25 values in the same order as the insertion adapter, so the two
                // bind methods must be changed together.
                UserEntity userEntity2 = userEntity;
                if (userEntity2.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, userEntity2.getId());
                }
                if (userEntity2.getAvatarLarger() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, userEntity2.getAvatarLarger());
                }
                if (userEntity2.getAvatarMedium() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, userEntity2.getAvatarMedium());
                }
                if (userEntity2.getAvatarThumb() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, userEntity2.getAvatarThumb());
                }
                supportSQLiteStatement.bindLong(5, userEntity2.getCommentSetting());
                supportSQLiteStatement.bindLong(6, userEntity2.getCreateTime());
                if (userEntity2.getNickname() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, userEntity2.getNickname());
                }
                supportSQLiteStatement.bindLong(8, userEntity2.getOpenFavorite() ? 1L : 0L);
                supportSQLiteStatement.bindLong(9, userEntity2.getPrivateAccount() ? 1L : 0L);
                if (userEntity2.getSecUid() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, userEntity2.getSecUid());
                }
                supportSQLiteStatement.bindLong(11, userEntity2.getSecret() ? 1L : 0L);
                if (userEntity2.getShortId() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, userEntity2.getShortId());
                }
                if (userEntity2.getSignature() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, userEntity2.getSignature());
                }
                supportSQLiteStatement.bindLong(14, userEntity2.getStitchSetting());
                if (userEntity2.getUniqueId() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, userEntity2.getUniqueId());
                }
                supportSQLiteStatement.bindLong(16, userEntity2.getVerified() ? 1L : 0L);
                if (userEntity2.getSalt() == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, userEntity2.getSalt());
                }
                supportSQLiteStatement.bindLong(18, userEntity2.getCoins());
                if (userEntity2.getCookie() == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindString(19, userEntity2.getCookie());
                }
                if (userEntity2.getApi_verifyFp() == null) {
                    supportSQLiteStatement.bindNull(20);
                } else {
                    supportSQLiteStatement.bindString(20, userEntity2.getApi_verifyFp());
                }
                if (userEntity2.getApi_signature() == null) {
                    supportSQLiteStatement.bindNull(21);
                } else {
                    supportSQLiteStatement.bindString(21, userEntity2.getApi_signature());
                }
                if (userEntity2.getUserId() == null) {
                    supportSQLiteStatement.bindNull(22);
                } else {
                    supportSQLiteStatement.bindString(22, userEntity2.getUserId());
                }
                supportSQLiteStatement.bindLong(23, userEntity2.getHasSyncCoins() ? 1L : 0L);
                supportSQLiteStatement.bindLong(24, userEntity2.getModifyTime());
                Objects.requireNonNull(UserDao_Impl.this.userProfileConverter);
                String json = new Gson().toJson(userEntity2.getUserProfile());
                if (json == null) {
                    supportSQLiteStatement.bindNull(25);
                } else {
                    supportSQLiteStatement.bindString(25, json);
                }
                // Second binding of the id, for the WHERE clause. If the entity has no matching
                // row, or its id is null, nothing is updated and no error is raised.
                if (userEntity2.getId() == null) {
                    supportSQLiteStatement.bindNull(26);
                } else {
                    supportSQLiteStatement.bindString(26, userEntity2.getId());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public final String createQuery() {
                // UPDATE OR ABORT makes a constraint violation throw instead of writing. The
                // exception then leaves update() before setTransactionSuccessful, so the
                // transaction is rolled back.
                return "UPDATE OR ABORT `user` SET `id` = ?,`avatarLarger` = ?,`avatarMedium` = ?,`avatarThumb` = ?,`commentSetting` = ?,`createTime` = ?,`nickname` = ?,`openFavorite` = ?,`privateAccount` = ?,`secUid` = ?,`secret` = ?,`shortId` = ?,`signature` = ?,`stitchSetting` = ?,`uniqueId` = ?,`verified` = ?,`salt` = ?,`coins` = ?,`cookie` = ?,`api_verifyFp` = ?,`api_signature` = ?,`userId` = ?,`hasSyncCoins` = ?,`modifyTime` = ?,`userProfile` = ? WHERE `id` = ?";
            }
        };
    }

    /**
     * The entity is matched by id only. The affected-row count is not returned, so callers cannot
     * tell whether any row was removed.
     */
    @Override // com.tiktok.video.downloader.no.watermark.media.ui.view.UserDao
    public final void delete(UserEntity userEntity) {
        RoomDatabase roomDatabase = this.database;
        // Room throws here if the call comes from inside a coroutine-based transaction, where a
        // blocking call on this thread would not join that transaction.
        roomDatabase.assertNotSuspendingTransaction();
        // begin, mark successful, and end must stay in this order. If the adapter throws,
        // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the
        // work back.
        roomDatabase.beginTransaction();
        try {
            this.deletionAdapter.handle(userEntity);
            roomDatabase.setTransactionSuccessful();
        } finally {
            // Runs on both success and failure, so the transaction is always closed, even when the
            // adapter call throws.
            roomDatabase.endTransaction();
        }
    }

    /**
     * Writes every column of the row whose id matches the entity's id. An entity not yet stored is
     * not inserted by this call.
     */
    @Override // com.tiktok.video.downloader.no.watermark.media.ui.view.UserDao
    public final void update(UserEntity userEntity) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // handle binds the entity, runs the UPDATE and returns the number of changed rows,
            // which is discarded here.
            this.updateAdapter.handle(userEntity);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Because the SQL is INSERT OR REPLACE, calling this with the id of an existing user
     * overwrites that row instead of failing. It can therefore serve as an upsert.
     */
    @Override // com.tiktok.video.downloader.no.watermark.media.ui.view.UserDao
    public final void insert(UserEntity userEntity) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // insert binds all 25 values through the anonymous bind method and executes the
            // prepared statement. The new row id it computes is dropped.
            this.insertionAdapter.insert(userEntity);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Returns every stored user, newest first by createTime. The list is empty, not null, when the
     * table has no rows.
     */
    @Override // com.tiktok.video.downloader.no.watermark.media.ui.view.UserDao
    public final List<UserEntity> getAllUsers() {
        // The second argument is the number of bind arguments, zero here. For example, rows with
        // createTime 300, 100 and 200 come back in the order 300, 200, 100, and rows with equal
        // createTime have no guaranteed order.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM user ORDER BY createTime DESC", 0);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        // The false flag asks DBUtil not to copy the cursor into memory first, and null means no
        // cancellation signal. Rows are read straight from the live cursor.
        Cursor cursor = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
        try {
            // Indexes are looked up by name once, before the loop. A column missing from the table
            // throws IllegalArgumentException here, rather than producing wrong data later in the
            // loop.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int avatarLargerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatarLarger");
            int avatarMediumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatarMedium");
            int avatarThumbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatarThumb");
            int commentSettingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "commentSetting");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int nicknameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nickname");
            int openFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "openFavorite");
            int privateAccountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "privateAccount");
            int secUidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "secUid");
            int secretIndex = CursorUtil.getColumnIndexOrThrow(cursor, "secret");
            int shortIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shortId");
            int signatureIndex = CursorUtil.getColumnIndexOrThrow(cursor, "signature");
            int stitchSettingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stitchSetting");
            int uniqueIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueId");
            int verifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "verified");
            int saltIndex = CursorUtil.getColumnIndexOrThrow(cursor, "salt");
            int coinsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coins");
            int cookieIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cookie");
            int apiVerifyFpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "api_verifyFp");
            int apiSignatureIndex = CursorUtil.getColumnIndexOrThrow(cursor, "api_signature");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int hasSyncCoinsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasSyncCoins");
            int modifyTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modifyTime");
            int userProfileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userProfile");
            // The row count sizes the list up front, so adding rows in the loop never has to grow
            // the backing array.
            ArrayList<UserEntity> arrayList = new ArrayList<>(cursor.getCount());
            // moveToNext starts before the first row, so each row is visited exactly once. A table
            // with no rows skips the loop and returns the empty list.
            while (cursor.moveToNext()) {
                // The id goes through the UserEntity constructor, while every other field is set
                // afterward through its setter.
                String string = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                UserEntity userEntity = new UserEntity(string);
                userEntity.setAvatarLarger(cursor.isNull(avatarLargerIndex) ? null : cursor.getString(avatarLargerIndex));
                userEntity.setAvatarMedium(cursor.isNull(avatarMediumIndex) ? null : cursor.getString(avatarMediumIndex));
                userEntity.setAvatarThumb(cursor.isNull(avatarThumbIndex) ? null : cursor.getString(avatarThumbIndex));
                userEntity.setCommentSetting(cursor.getLong(commentSettingIndex));
                userEntity.setCreateTime(cursor.getLong(createTimeIndex));
                userEntity.setNickname(cursor.isNull(nicknameIndex) ? null : cursor.getString(nicknameIndex));
                // The flag is set only by the hasSyncCoins check below. The other booleans are
                // compared inline.
                boolean z = false;
                // Any non-zero integer maps to true, so a stored 2 would also read back as true.
                userEntity.setOpenFavorite(cursor.getInt(openFavoriteIndex) != 0);
                userEntity.setPrivateAccount(cursor.getInt(privateAccountIndex) != 0);
                userEntity.setSecUid(cursor.isNull(secUidIndex) ? null : cursor.getString(secUidIndex));
                userEntity.setSecret(cursor.getInt(secretIndex) != 0);
                userEntity.setShortId(cursor.isNull(shortIdIndex) ? null : cursor.getString(shortIdIndex));
                userEntity.setSignature(cursor.isNull(signatureIndex) ? null : cursor.getString(signatureIndex));
                userEntity.setStitchSetting(cursor.getLong(stitchSettingIndex));
                userEntity.setUniqueId(cursor.isNull(uniqueIdIndex) ? null : cursor.getString(uniqueIdIndex));
                userEntity.setVerified(cursor.getInt(verifiedIndex) != 0);
                userEntity.setSalt(cursor.isNull(saltIndex) ? null : cursor.getString(saltIndex));
                userEntity.setCoins(cursor.getLong(coinsIndex));
                userEntity.setCookie(cursor.isNull(cookieIndex) ? null : cursor.getString(cookieIndex));
                userEntity.setApi_verifyFp(cursor.isNull(apiVerifyFpIndex) ? null : cursor.getString(apiVerifyFpIndex));
                userEntity.setApi_signature(cursor.isNull(apiSignatureIndex) ? null : cursor.getString(apiSignatureIndex));
                userEntity.setUserId(cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex));
                // Same rule as the other boolean columns: 0 gives false and any other value gives
                // true.
                if (cursor.getInt(hasSyncCoinsIndex) != 0) {
                    z = true;
                }
                userEntity.setHasSyncCoins(z);
                userEntity.setModifyTime(cursor.getLong(modifyTimeIndex));
                // A NULL column becomes a null String. Gson's fromJson returns null for null
                // input, so the profile is then null.
                String string2 = cursor.isNull(userProfileIndex) ? null : cursor.getString(userProfileIndex);
                Objects.requireNonNull(this.userProfileConverter);
                // Parses the JSON text with the Type supplied by UserProfileCache, then casts the
                // result. Text that Gson cannot parse into that type throws, and the finally block
                // still closes the cursor.
                userEntity.setUserProfile((UserProfileEntity) new Gson().fromJson(string2, new UserProfileCache().getType()));
                arrayList.add(userEntity);
            }
            // Returned after the loop finishes. The cursor is closed by the finally block and is
            // never exposed to callers.
            return arrayList;
        } finally {
            // Closing the cursor and releasing the query run even when mapping throws. release
            // returns the RoomSQLiteQuery to Room's shared pool, so it must not be used after this
            // point.
            cursor.close();
            roomSQLiteQuery.release();
        }
    }

    /**
     * Returns the row whose id equals the argument, or null when none does.
     */
    @Override // com.tiktok.video.downloader.no.watermark.media.ui.view.UserDao
    public final UserEntity findById(String str) {
        // LIMIT 1 stops the scan at the first match, and the 1 passed to acquire declares the
        // single bind argument below.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM user WHERE id = ? LIMIT 1", 1);
        // A null argument binds NULL. `id = NULL` is never true, so the method then returns
        // null.
        if (str == null) {
            roomSQLiteQuery.bindNull(1);
        } else {
            roomSQLiteQuery.bindString(1, str);
        }
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        // Same cursor options as getAllUsers: no in-memory copy and no cancellation signal.
        Cursor cursor = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int avatarLargerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatarLarger");
            int avatarMediumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatarMedium");
            int avatarThumbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatarThumb");
            int commentSettingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "commentSetting");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int nicknameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nickname");
            int openFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "openFavorite");
            int privateAccountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "privateAccount");
            int secUidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "secUid");
            int secretIndex = CursorUtil.getColumnIndexOrThrow(cursor, "secret");
            int shortIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shortId");
            int signatureIndex = CursorUtil.getColumnIndexOrThrow(cursor, "signature");
            int stitchSettingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stitchSetting");
            int uniqueIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueId");
            int verifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "verified");
            int saltIndex = CursorUtil.getColumnIndexOrThrow(cursor, "salt");
            int coinsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coins");
            int cookieIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cookie");
            int apiVerifyFpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "api_verifyFp");
            int apiSignatureIndex = CursorUtil.getColumnIndexOrThrow(cursor, "api_signature");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int hasSyncCoinsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasSyncCoins");
            int modifyTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modifyTime");
            int userProfileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userProfile");
            // Stays null when no row matched, which is the null result the method promises.
            UserEntity userEntity = null;
            // moveToFirst returns false on an empty result. Only the first row is mapped; LIMIT 1
            // makes it the only row.
            if (cursor.moveToFirst()) {
                String string = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                UserEntity userEntity2 = new UserEntity(string);
                userEntity2.setAvatarLarger(cursor.isNull(avatarLargerIndex) ? null : cursor.getString(avatarLargerIndex));
                userEntity2.setAvatarMedium(cursor.isNull(avatarMediumIndex) ? null : cursor.getString(avatarMediumIndex));
                userEntity2.setAvatarThumb(cursor.isNull(avatarThumbIndex) ? null : cursor.getString(avatarThumbIndex));
                userEntity2.setCommentSetting(cursor.getLong(commentSettingIndex));
                userEntity2.setCreateTime(cursor.getLong(createTimeIndex));
                userEntity2.setNickname(cursor.isNull(nicknameIndex) ? null : cursor.getString(nicknameIndex));
                userEntity2.setOpenFavorite(cursor.getInt(openFavoriteIndex) != 0);
                userEntity2.setPrivateAccount(cursor.getInt(privateAccountIndex) != 0);
                userEntity2.setSecUid(cursor.isNull(secUidIndex) ? null : cursor.getString(secUidIndex));
                userEntity2.setSecret(cursor.getInt(secretIndex) != 0);
                userEntity2.setShortId(cursor.isNull(shortIdIndex) ? null : cursor.getString(shortIdIndex));
                userEntity2.setSignature(cursor.isNull(signatureIndex) ? null : cursor.getString(signatureIndex));
                userEntity2.setStitchSetting(cursor.getLong(stitchSettingIndex));
                userEntity2.setUniqueId(cursor.isNull(uniqueIdIndex) ? null : cursor.getString(uniqueIdIndex));
                userEntity2.setVerified(cursor.getInt(verifiedIndex) != 0);
                userEntity2.setSalt(cursor.isNull(saltIndex) ? null : cursor.getString(saltIndex));
                userEntity2.setCoins(cursor.getLong(coinsIndex));
                userEntity2.setCookie(cursor.isNull(cookieIndex) ? null : cursor.getString(cookieIndex));
                userEntity2.setApi_verifyFp(cursor.isNull(apiVerifyFpIndex) ? null : cursor.getString(apiVerifyFpIndex));
                userEntity2.setApi_signature(cursor.isNull(apiSignatureIndex) ? null : cursor.getString(apiSignatureIndex));
                userEntity2.setUserId(cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex));
                userEntity2.setHasSyncCoins(cursor.getInt(hasSyncCoinsIndex) != 0);
                userEntity2.setModifyTime(cursor.getLong(modifyTimeIndex));
                String string2 = cursor.isNull(userProfileIndex) ? null : cursor.getString(userProfileIndex);
                Objects.requireNonNull(this.userProfileConverter);
                // Same JSON handling as getAllUsers, so a NULL or "null" profile column gives a
                // null profile on the returned entity.
                userEntity2.setUserProfile((UserProfileEntity) new Gson().fromJson(string2, new UserProfileCache().getType()));
                userEntity = userEntity2;
            }
            return userEntity;
        } finally {
            // Runs whether or not a row was found or mapping threw. It returns the pooled query
            // and frees the cursor before the method returns.
            cursor.close();
            roomSQLiteQuery.release();
        }
    }
}
