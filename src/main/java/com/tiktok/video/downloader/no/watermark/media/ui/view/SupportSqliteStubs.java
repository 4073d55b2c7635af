/*
 * Static helpers for SupportSQLiteDatabase: execSQL with bind arguments always throws
 * UnsupportedOperationException, and isDatabaseLocked always reports false.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SupportSqliteStubs {

    public static void execSQL(SupportSQLiteDatabase supportSQLiteDatabase, String sql, Object[] bindArgs) {
        throw new UnsupportedOperationException();
    }

    public static boolean isDatabaseLocked(SupportSQLiteDatabase supportSQLiteDatabase) {
        return false;
    }
}
