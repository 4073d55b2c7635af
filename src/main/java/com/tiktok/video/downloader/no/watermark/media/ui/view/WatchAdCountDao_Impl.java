/*
 * Implements WatchAdCountDao on watch_ad_count with Room's prepared statements: findByDate reads
 * at most one row, insertCount adds or replaces a row, and updateCount rewrites the row whose date
 * matches. Each method first asserts it is not inside a suspending transaction, and both writes
 * run inside their own transaction.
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

/**
 * Room DAO for the watch_ad_count table: one row a day with the reward ads watched.
 */
public final class WatchAdCountDao_Impl implements WatchAdCountDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<BoosterLabelEntity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<BoosterLabelEntity> updateAdapter;

    public WatchAdCountDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<BoosterLabelEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // OR REPLACE means inserting a date that already has a row replaces that row
                // instead of failing, since date is the key the update matches on.
                return "INSERT OR REPLACE INTO `watch_ad_count` (`date`,`count`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BoosterLabelEntity entity) {
                statement.bindString(1, entity.getDate());
                statement.bindLong(2, entity.getCount());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<BoosterLabelEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `watch_ad_count` SET `date` = ?,`count` = ? WHERE `date` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BoosterLabelEntity entity) {
                statement.bindString(1, entity.getDate());
                statement.bindLong(2, entity.getCount());
                // The third placeholder is the WHERE key, so date is set to itself and only count
                // changes; a date with no row updates nothing.
                statement.bindString(3, entity.getDate());
            }
        };
    }

    @Override
    public BoosterLabelEntity findByDate(String date) {
        // LIKE with no wildcards matches like equality, though ASCII case is ignored and any % or
        // _ in date acts as a wildcard; LIMIT 1 keeps the first match.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM watch_ad_count WHERE date LIKE ? LIMIT 1", 1);
        if (date == null) {
            // A null date makes LIKE yield NULL, so no row matches and the method returns null.
            query.bindNull(1);
        } else {
            query.bindString(1, date);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            BoosterLabelEntity entity = null;
            if (cursor.moveToFirst()) {
                entity = new BoosterLabelEntity(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "date")));
                entity.setCount(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "count")));
            }
            return entity;
        } finally {
            // This runs even if reading fails, closing the cursor and returning the query to
            // Room's pool.
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insertCount(BoosterLabelEntity entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(entity);
            // The transaction is marked successful only after the insert returns; if the insert
            // throws, endTransaction rolls the write back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateCount(BoosterLabelEntity entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
