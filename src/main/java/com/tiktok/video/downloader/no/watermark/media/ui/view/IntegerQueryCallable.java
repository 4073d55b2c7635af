/*
 * Runs a Room query against the owner's database and returns the first column of the first row as
 * an Integer. It returns null when there is no row or when that value is SQL NULL, and the cursor
 * is closed in every case.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public class IntegerQueryCallable implements Callable {
    public final MediaDatabase_Impl owner;
    public final RoomSQLiteQuery query;

    public IntegerQueryCallable(MediaDatabase_Impl mediaDatabaseImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.owner = mediaDatabaseImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        Integer num = null;
        Cursor cursor = DBUtil.query(this.owner.db, this.query, false, null);
        try {
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                num = Integer.valueOf(cursor.getInt(0));
            }
            return num;
        } finally {
            cursor.close();
        }
    }

    @Override // java.lang.Object
    public void finalize() {
        this.query.release();
    }
}
