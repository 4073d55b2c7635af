/*
 * Reads and writes stats rows by id following Room's generated DAO pattern. The constructor
 * prepares an insertion adapter whose INSERT OR REPLACE statement makes insert overwrite any row
 * that has the same id. findById binds the id into a pooled query, maps the first row, if there is
 * one, to a StatsEntity, and releases the cursor and the query whatever happens. insert runs the
 * adapter inside a transaction.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room DAO for the stats table: the follower, like and video counts of a booster account.
 */
public final class StatsDao_Impl implements StatsDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<StatsEntity> insertionAdapter;

    public StatsDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<StatsEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // The placeholders follow this column order, and bind fills them 1 to 7 in the
                // same order.
                return "INSERT OR REPLACE INTO `stats` (`id`,`heartCount`,`followerCount`,`followingCount`,`heart`,`videoCount`,`diggCount`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, StatsEntity entity) {
                statement.bindString(1, entity.getId());
                statement.bindLong(2, entity.getHeartCount());
                statement.bindLong(3, entity.getFollowerCount());
                statement.bindLong(4, entity.getFollowingCount());
                statement.bindLong(5, entity.getHeart());
                statement.bindLong(6, entity.getVideoCount());
                statement.bindLong(7, entity.getDiggCount());
            }
        };
    }

    @Override
    public StatsEntity findById(String id) {
        // The query comes from Room's query pool with one argument slot and is released in the
        // finally below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM stats WHERE id = ? LIMIT 1", 1);
        // A null id is bound as SQL NULL; id = NULL is never true, so no row matches and the
        // method returns null.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        this.database.assertNotSuspendingTransaction();
        // The query runs with no cursor copy and no cancellation signal.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            StatsEntity entity = null;
            if (cursor.moveToFirst()) {
                // Columns are found by name, so the order in which SELECT * returns them does not
                // matter; a missing column throws.
                entity = new StatsEntity(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
                entity.setHeartCount(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "heartCount")));
                entity.setFollowerCount(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "followerCount")));
                entity.setFollowingCount(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "followingCount")));
                entity.setHeart(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "heart")));
                entity.setVideoCount(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "videoCount")));
                entity.setDiggCount(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "diggCount")));
            }
            return entity;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insert(StatsEntity entity) {
        this.database.assertNotSuspendingTransaction();
        // setTransactionSuccessful is reached only if the insert did not throw; otherwise
        // endTransaction rolls the write back.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
