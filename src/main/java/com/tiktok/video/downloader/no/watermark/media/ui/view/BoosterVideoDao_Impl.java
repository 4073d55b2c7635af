/*
 * Stores and loads booster orders through Room. insert and update bind every column of an order
 * through one shared binder, each inside its own transaction. getAll builds an order from every
 * row of booster_order. The task travels as JSON text via BoosterTaskConverter, and show travels
 * as 1 or 0.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the booster_order table; the task is stored as a JSON string column.
 */
public final class BoosterVideoDao_Impl implements BoosterVideoDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<BoosterOrderItem> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<BoosterOrderItem> updateAdapter;
    /**
     * One converter serves both writing and reading the task column.
     */
    public final BoosterTaskConverter converter = new BoosterTaskConverter();

    public BoosterVideoDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // INSERT OR REPLACE means an order whose taskId already exists overwrites that row instead
        // of failing.
        this.insertionAdapter = new EntityInsertionAdapter<BoosterOrderItem>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `booster_order` (`taskId`,`userId`,`coinCount`,`task`,`show`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BoosterOrderItem entity) {
                bindItem(statement, entity);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<BoosterOrderItem>(roomDatabase) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT matches on the taskId bound at position 6. If no row has that
                // id, nothing changes.
                return "UPDATE OR ABORT `booster_order` SET `taskId` = ?,`userId` = ?,`coinCount` = ?,`task` = ?,`show` = ? WHERE `taskId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BoosterOrderItem entity) {
                bindItem(statement, entity);
                // The WHERE key repeats the taskId from position 1, so an update rewrites an order
                // in place and cannot move it to another id.
                statement.bindLong(6, entity.getTaskId());
            }
        };
    }

    // Positions 1 to 5 follow the column order of both statements.
    private void bindItem(SupportSQLiteStatement statement, BoosterOrderItem entity) {
        statement.bindLong(1, entity.getTaskId());
        // userId is a non-null Kotlin String, so it is bound directly with no null branch.
        statement.bindString(2, entity.getUserId());
        statement.bindLong(3, entity.getCoinCount());
        final String task = converter.toJson(entity.getTask());
        if (task == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, task);
        }
        // show is stored as 1 for true and 0 for false, and getAll reads any nonzero value as
        // true.
        statement.bindLong(5, entity.isShow() ? 1L : 0L);
    }

    @Override
    public void insert(BoosterOrderItem item) {
        // Room's check that this blocking call is not made inside a coroutine transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(item);
            // The transaction is marked successful only after insert returns. If insert throws,
            // endTransaction in finally rolls it back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(BoosterOrderItem item) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle runs the UPDATE for the item, and its count of changed rows is not used.
            this.updateAdapter.handle(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<BoosterOrderItem> getAll() {
        // The query takes no arguments. acquire hands out a pooled statement, which release
        // returns in finally.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM booster_order", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Column indexes are looked up by name once, so the row loop does not depend on the
            // table's column order. A missing column throws IllegalArgumentException.
            int taskIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "taskId");
            int userIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int coinCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "coinCount");
            int taskColumn = CursorUtil.getColumnIndexOrThrow(cursor, "task");
            int showColumn = CursorUtil.getColumnIndexOrThrow(cursor, "show");
            // The capacity is the row count, and an empty table yields an empty list, never null.
            ArrayList<BoosterOrderItem> result = new ArrayList<BoosterOrderItem>(cursor.getCount());
            while (cursor.moveToNext()) {
                BoosterOrderItem item = new BoosterOrderItem(cursor.getLong(taskIdColumn));
                item.setUserId(cursor.getString(userIdColumn));
                item.setCoinCount(cursor.getLong(coinCountColumn));
                // A NULL task column becomes a null task.
                item.setTask(converter.toTask(cursor.isNull(taskColumn) ? null : cursor.getString(taskColumn)));
                item.setShow(cursor.getInt(showColumn) != 0);
                result.add(item);
            }
            return result;
        } finally {
            // The cursor and the pooled query are freed even if reading a row throws.
            cursor.close();
            query.release();
        }
    }
}
