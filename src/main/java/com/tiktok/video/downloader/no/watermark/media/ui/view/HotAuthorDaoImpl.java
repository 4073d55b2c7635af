/*
 * Stores and looks up hot-author rows in the Room table hotauthor. The constructor prepares an
 * insertion adapter that binds seven scalar columns plus the user list, which Gson turns into
 * JSON. findAuthor runs a LIKE query on four columns and rebuilds at most one entity, parsing the
 * JSON back with the type that TypeTokenHolder reports. Both methods work on the RoomDatabase
 * passed in and the same HotAuthorConverters instance, and insert wraps each write in its own
 * transaction.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.User;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

public final class HotAuthorDaoImpl implements HotAuthorDao {

    public final RoomDatabase database;

    public final EntityInsertionAdapter<HotAuthorEntity> insertionAdapter;

    /**
     * Only checked for null before each conversion; the Gson calls themselves run inline in this
     * class.
     */
    public final HotAuthorConverters converters = new HotAuthorConverters();

    public HotAuthorDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<HotAuthorEntity>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, HotAuthorEntity htEntity) {
                // Positions 1 to 8 follow the column order in createQuery, and each nullable
                // String column is bound as NULL when its getter returns null.
                supportSQLiteStatement.bindLong(1, htEntity.getEntityId());
                if (htEntity.getDate() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, htEntity.getDate());
                }
                if (htEntity.getOrderLabel() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, htEntity.getOrderLabel());
                }
                if (htEntity.getUserId() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, htEntity.getUserId());
                }
                if (htEntity.getCountryCode() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, htEntity.getCountryCode());
                }
                if (htEntity.getUserCount() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, htEntity.getUserCount());
                }
                if (htEntity.getVideoCount() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, htEntity.getVideoCount());
                }
                HotAuthorConverters userConverters = HotAuthorDaoImpl.this.converters;
                // Gson writes a null list as the text null instead of returning null, so column 8
                // then holds that text, and findAuthor reads it back as a null list.
                List<User> users = htEntity.getUsers();
                Objects.requireNonNull(userConverters);
                String usersJson = new Gson().toJson(users);
                if (usersJson == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, usersJson);
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // OR REPLACE lets a row that clashes on a unique or primary key replace the stored
                // row; nullif(?, 0) binds an entityId of 0 as NULL, so an entity whose id is still
                // 0 never overwrites a row keyed 0.
                return "INSERT OR REPLACE INTO `hotauthor` (`entityId`,`date`,`orderLabel`,`userId`,`countryCode`,`userCount`,`videoCount`,`users`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }
        };
    }

    @Override
    public HotAuthorEntity findAuthor(String str, String str2, String str3, String str4) {
        // LIKE treats each argument as a pattern: % and _ act as wildcards, and SQLite matches
        // ASCII letters without regard to case. A null argument makes its LIKE yield NULL, so no
        // row can match.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM hotauthor WHERE date LIKE ? AND userId LIKE ?  AND orderLabel LIKE ? AND countryCode LIKE ? LIMIT 1", 4);
        roomSQLiteQueryAcquire.bindString(1, str);
        if (str2 == null) {
            roomSQLiteQueryAcquire.bindNull(2);
        } else {
            roomSQLiteQueryAcquire.bindString(2, str2);
        }
        if (str3 == null) {
            roomSQLiteQueryAcquire.bindNull(3);
        } else {
            roomSQLiteQueryAcquire.bindString(3, str3);
        }
        if (str4 == null) {
            roomSQLiteQueryAcquire.bindNull(4);
        } else {
            roomSQLiteQueryAcquire.bindString(4, str4);
        }
        // Room's check that this blocking query is not run inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        HotAuthorEntity htEntity = null;
        Cursor cursorQuery = DBUtil.query(this.database, roomSQLiteQueryAcquire, false, null);
        try {
            // Each lookup throws when its column is absent from the result, so a table missing any
            // of these eight columns fails here rather than reading wrong data.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "entityId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "date");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "orderLabel");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "userId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "countryCode");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "userCount");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "videoCount");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "users");
            // Only the first row is read, and null is returned when there is none.
            if (cursorQuery.moveToFirst()) {
                HotAuthorEntity htEntity2 = new HotAuthorEntity();
                htEntity2.setEntityId(cursorQuery.getLong(columnIndexOrThrow));
                htEntity2.setDate(cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2));
                htEntity2.setOrderLabel(cursorQuery.isNull(columnIndexOrThrow3) ? null : cursorQuery.getString(columnIndexOrThrow3));
                htEntity2.setUserId(cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4));
                htEntity2.setCountryCode(cursorQuery.isNull(columnIndexOrThrow5) ? null : cursorQuery.getString(columnIndexOrThrow5));
                htEntity2.setUserCount(cursorQuery.isNull(columnIndexOrThrow6) ? null : cursorQuery.getString(columnIndexOrThrow6));
                htEntity2.setVideoCount(cursorQuery.isNull(columnIndexOrThrow7) ? null : cursorQuery.getString(columnIndexOrThrow7));
                // A NULL users column reaches Gson as a null string, and fromJson then returns
                // null, so the entity gets a null list.
                String string = cursorQuery.isNull(columnIndexOrThrow8) ? null : cursorQuery.getString(columnIndexOrThrow8);
                Objects.requireNonNull(this.converters);
                Type type = new TypeTokenHolder().getType();
                Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
                htEntity2.setUsers((List) new Gson().fromJson(string, type));
                htEntity = htEntity2;
            }
            return htEntity;
        } finally {
            cursorQuery.close();
            roomSQLiteQueryAcquire.release();
        }
    }

    @Override
    public void insert(HotAuthorEntity entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(entity);
            this.database.setTransactionSuccessful();
        } finally {
            // If setTransactionSuccessful was not reached, for example because insert threw,
            // ending the transaction rolls the write back.
            this.database.endTransaction();
        }
    }
}
