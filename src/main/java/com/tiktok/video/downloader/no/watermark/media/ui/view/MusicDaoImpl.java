/*
 * Room data access for two music tables, hotmusic and risingmusic, on the given RoomDatabase. Each
 * insert method wraps an EntityInsertionAdapter in its own transaction; the adapter binds the
 * entity's fields to an INSERT OR REPLACE statement and writes its music list as Gson JSON text.
 * Each find method binds four LIKE patterns, reads at most one row from a cursor and rebuilds the
 * entity, decoding the JSON through converter. Both tables share one layout except that the fourth
 * column is orderLabel in one and timeLabel in the other.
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

public final class MusicDaoImpl implements MusicDao {
    /**
     * Connection that every query and transaction in this DAO runs against.
     */
    public final RoomDatabase database;
    /**
     * Decodes the musics column on read. It must accept the JSON that Gson.toJson writes on
     * insert.
     */
    public final Converter converter = new Converter();
    /**
     * Binds a HotMusicEntity to the hotmusic insert; created once in the constructor and reused
     * for every insert.
     */
    public final EntityInsertionAdapter<HotMusicEntity> hotMusicInsertAdapter;
    public final EntityInsertionAdapter<RisingMusic> risingMusicInsertAdapter;

    public MusicDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Parameter indices 1 to 8 follow the column order in createQuery, so adding a column
        // means changing both together.
        this.hotMusicInsertAdapter = new EntityInsertionAdapter<HotMusicEntity>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, HotMusicEntity hotMusicEntity) {
                // Each nullable string field gets bindNull instead of bindString, so a missing
                // value is stored as SQL NULL.
                supportSQLiteStatement.bindLong(1, hotMusicEntity.getEntityId());
                if (hotMusicEntity.getDate() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, hotMusicEntity.getDate());
                }
                if (hotMusicEntity.getMusicId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, hotMusicEntity.getMusicId());
                }
                if (hotMusicEntity.getOrderLabel() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, hotMusicEntity.getOrderLabel());
                }
                if (hotMusicEntity.getCountryCode() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, hotMusicEntity.getCountryCode());
                }
                if (hotMusicEntity.getVideoCount() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, hotMusicEntity.getVideoCount());
                }
                if (hotMusicEntity.getMusicCount() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, hotMusicEntity.getMusicCount());
                }
                // The music list is written as JSON text; findHotMusic reads it back through
                // converter.toMusicList, so the two formats must stay in step.
                String str = new Gson().toJson(hotMusicEntity.getMusics());
                if (str == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, str);
                }
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) turns an entityId of 0 into NULL before it reaches the table, and
                // OR REPLACE overwrites a row that clashes on a unique or primary key instead of
                // failing.
                return "INSERT OR REPLACE INTO `hotmusic` (`entityId`,`date`,`musicId`,`orderLabel`,`countryCode`,`videoCount`,`musicCount`,`musics`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }
        };
        // Same binding as the hot music adapter, with timeLabel in the fourth column instead of
        // orderLabel.
        this.risingMusicInsertAdapter = new EntityInsertionAdapter<RisingMusic>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, RisingMusic risingMusic) {
                supportSQLiteStatement.bindLong(1, risingMusic.getEntityId());
                if (risingMusic.getDate() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, risingMusic.getDate());
                }
                if (risingMusic.getMusicId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, risingMusic.getMusicId());
                }
                if (risingMusic.getTimeLabel() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, risingMusic.getTimeLabel());
                }
                if (risingMusic.getCountryCode() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, risingMusic.getCountryCode());
                }
                if (risingMusic.getVideoCount() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, risingMusic.getVideoCount());
                }
                if (risingMusic.getMusicCount() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, risingMusic.getMusicCount());
                }
                String str = new Gson().toJson(risingMusic.getMusics());
                if (str == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, str);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `risingmusic` (`entityId`,`date`,`musicId`,`timeLabel`,`countryCode`,`videoCount`,`musicCount`,`musics`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }
        };
    }

    @Override
    public void insertRisingMusic(RisingMusic risingMusic) {
        // Throws if the caller is inside a suspending Room transaction, because this method opens
        // a blocking transaction of its own.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.risingMusicInsertAdapter.insert(risingMusic);
            // Marked successful only after insert returns; if insert throws, endTransaction in
            // finally rolls the write back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns the first risingmusic row whose date, musicId, timeLabel and countryCode match the
     * four LIKE patterns, or null when none matches. The SQL wildcards % and _ in the arguments
     * take effect, and SQLite's LIKE ignores case for ASCII letters, so these are not exact
     * matches.
     */
    @Override
    public RisingMusic findRisingMusic(String str, String str2, String str3, String str4) {
        RisingMusic risingMusic = null;
        // acquire takes a pooled query sized for four arguments, which is why it is released in
        // finally.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM risingmusic WHERE date LIKE ? AND musicId LIKE ? AND timeLabel LIKE ? AND countryCode LIKE ? LIMIT 1", 4);
        acquire.bindString(1, str);
        // A null pattern is bound as NULL, and LIKE NULL is never true, so a null argument makes
        // the lookup return null.
        if (str2 == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str2);
        }
        if (str3 == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, str3);
        }
        if (str4 == null) {
            acquire.bindNull(4);
        } else {
            acquire.bindString(4, str4);
        }
        this.database.assertNotSuspendingTransaction();
        // The false flag tells DBUtil not to copy the cursor into memory first, and null passes no
        // cancellation signal.
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // Columns are located by name, so a table missing any of them throws before any row is
            // read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "entityId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "date");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "musicId");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "timeLabel");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "countryCode");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "videoCount");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "musicCount");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "musics");
            // With LIMIT 1 the cursor holds zero or one row; an empty result leaves risingMusic
            // null.
            if (query.moveToFirst()) {
                risingMusic = new RisingMusic();
                risingMusic.setEntityId(query.getLong(columnIndexOrThrow));
                risingMusic.setDate(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                risingMusic.setMusicId(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                risingMusic.setTimeLabel(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                risingMusic.setCountryCode(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                risingMusic.setVideoCount(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                risingMusic.setMusicCount(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                // The JSON text written by the insert adapter is decoded back into the music list
                // here.
                risingMusic.setMusics(this.converter.toMusicList(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8)));
            }
            return risingMusic;
        } finally {
            // The cursor is closed and the query returned to Room's pool even if reading throws;
            // acquire must not be used after release.
            query.close();
            acquire.release();
        }
    }

    /**
     * Same lookup as findRisingMusic against hotmusic, matching orderLabel in place of timeLabel;
     * the same null and wildcard rules apply.
     */
    @Override
    public HotMusicEntity findHotMusic(String str, String str2, String str3, String str4) {
        HotMusicEntity hotMusicEntity = null;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM hotmusic WHERE date LIKE ? AND musicId LIKE ? AND orderLabel LIKE ?  AND countryCode LIKE ? LIMIT 1", 4);
        acquire.bindString(1, str);
        if (str2 == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str2);
        }
        if (str3 == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, str3);
        }
        if (str4 == null) {
            acquire.bindNull(4);
        } else {
            acquire.bindString(4, str4);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "entityId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "date");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "musicId");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "orderLabel");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "countryCode");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "videoCount");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "musicCount");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "musics");
            if (query.moveToFirst()) {
                hotMusicEntity = new HotMusicEntity();
                hotMusicEntity.setEntityId(query.getLong(columnIndexOrThrow));
                hotMusicEntity.setDate(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                hotMusicEntity.setMusicId(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                hotMusicEntity.setOrderLabel(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                hotMusicEntity.setCountryCode(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                hotMusicEntity.setVideoCount(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                hotMusicEntity.setMusicCount(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                hotMusicEntity.setMusics(this.converter.toMusicList(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8)));
            }
            return hotMusicEntity;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public void insertHotMusic(HotMusicEntity hotMusicEntity) {
        this.database.assertNotSuspendingTransaction();
        // Same transaction pattern as insertRisingMusic: the row is committed only if the adapter
        // insert completes without throwing.
        this.database.beginTransaction();
        try {
            this.hotMusicInsertAdapter.insert(hotMusicEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
