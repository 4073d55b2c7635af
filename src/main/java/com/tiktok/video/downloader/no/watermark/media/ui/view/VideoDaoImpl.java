/*
 * Stores and reads cached video lists in two tables. The hotvideo table is matched by date, order
 * label and country code, and risingvideo is matched by date and time label. Each insert runs in
 * its own transaction through an EntityInsertionAdapter built once in the constructor. Each read
 * builds a pooled RoomSQLiteQuery, runs it and copies the first row into a new entity. The videos
 * list is kept as one text column, turned into a string by VideoListConverter.toJson on write and
 * back by toVideoList on read, with a single converter instance serving all four paths.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class VideoDaoImpl implements TopicVideoDao {
    public final RoomDatabase __db;
    /**
     * Writes HotMusicEntity2 rows to the hotvideo table.
     */
    public final EntityInsertionAdapter<HotMusicEntity2> __insertionAdapterOfHotMusicEntity;

    /**
     * Writes RisingVideoEntity rows to the risingvideo table.
     */
    public final EntityInsertionAdapter<RisingVideoEntity> __insertionAdapterOfRisingMusicEntity;

    public final VideoListConverter __videoListConverter = new VideoListConverter();

    public VideoDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHotMusicEntity = new EntityInsertionAdapter<HotMusicEntity2>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE overwrites a row that clashes on a unique key instead of
                // failing. nullif turns an entityId of 0 into NULL, so such an entity is not
                // stored under id 0.
                return "INSERT OR REPLACE INTO `hotvideo` (`entityId`,`date`,`orderLabel`,`countryCode`,`videoCount`,`videos`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HotMusicEntity2 value) {
                // Parameter indexes start at 1 and follow the column order in the INSERT; the id
                // is bound as a plain long, and each text column is bound as NULL when its value
                // is null.
                statement.bindLong(1, value.getEntityId());
                if (value.getDate() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getDate());
                }
                if (value.getOrderLabel() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getOrderLabel());
                }
                if (value.getCountryCode() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getCountryCode());
                }
                if (value.getVideoCount() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getVideoCount());
                }
                // The video list is converted to its JSON text first, and a null result is stored
                // as NULL.
                final String _tmp = __videoListConverter.toJson(value.getVideos());
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp);
                }
            }
        };
        this.__insertionAdapterOfRisingMusicEntity = new EntityInsertionAdapter<RisingVideoEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `risingvideo` (`entityId`,`date`,`timeLabel`,`videoCount`,`videos`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RisingVideoEntity value) {
                // Uses the same binding scheme as hotvideo, with timeLabel in place of orderLabel
                // and countryCode, so the indexes stop at 5.
                statement.bindLong(1, value.getEntityId());
                if (value.getDate() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getDate());
                }
                if (value.getTimeLabel() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getTimeLabel());
                }
                if (value.getVideoCount() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getVideoCount());
                }
                final String _tmp = __videoListConverter.toJson(value.getVideos());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp);
                }
            }
        };
    }

    @Override
    public void insertHotVideo(HotMusicEntity2 hotMusic) {
        // This is Room's check that the blocking call is not made inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // write back.
            __insertionAdapterOfHotMusicEntity.insert(hotMusic);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public RisingVideoEntity getRisingVideo(String date, String timeLabel) {
        // LIKE compares as a pattern, so % or _ in an argument acts as a wildcard, and SQLite's
        // LIKE ignores ASCII case. LIMIT 1 keeps one row, and without ORDER BY it is not fixed
        // which of several matches is returned.
        final String _sql = "SELECT * FROM risingvideo WHERE date LIKE ? AND timeLabel LIKE ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindString(1, date);
        // A null timeLabel is bound as NULL, and LIKE NULL is never true, so the query then finds
        // no row and the method returns null.
        if (timeLabel == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, timeLabel);
        }
        __db.assertNotSuspendingTransaction();
        // The false argument means the cursor is used as returned rather than copied first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are found by name, so a missing column throws instead of reading the wrong
            // data.
            final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfTimeLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLabel");
            final int _cursorIndexOfVideoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCount");
            final int _cursorIndexOfVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "videos");
            final RisingVideoEntity _result;
            // No matching row gives null; otherwise each NULL text column is read as null.
            if (_cursor.moveToFirst()) {
                _result = new RisingVideoEntity();
                final long _tmpEntityId;
                _tmpEntityId = _cursor.getLong(_cursorIndexOfEntityId);
                _result.setEntityId(_tmpEntityId);
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                _result.setDate(_tmpDate);
                final String _tmpTimeLabel;
                if (_cursor.isNull(_cursorIndexOfTimeLabel)) {
                    _tmpTimeLabel = null;
                } else {
                    _tmpTimeLabel = _cursor.getString(_cursorIndexOfTimeLabel);
                }
                _result.setTimeLabel(_tmpTimeLabel);
                final String _tmpVideoCount;
                if (_cursor.isNull(_cursorIndexOfVideoCount)) {
                    _tmpVideoCount = null;
                } else {
                    _tmpVideoCount = _cursor.getString(_cursorIndexOfVideoCount);
                }
                _result.setVideoCount(_tmpVideoCount);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfVideos)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfVideos);
                }
                // toVideoList receives null when the videos column is NULL.
                _result.setVideos(__videoListConverter.toVideoList(_tmp));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled statement released even when reading throws, and
            // the statement must not be used after release.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public HotMusicEntity2 getHotVideo(String date, String orderLabel, String countryCode) {
        // Follows the same pattern-matching and single-row rules as getRisingVideo, with three
        // conditions; a null orderLabel or countryCode makes every row fail to match.
        final String _sql = "SELECT * FROM hotvideo WHERE date LIKE ? AND orderLabel LIKE ? AND countryCode LIKE ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        _statement.bindString(1, date);
        if (orderLabel == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, orderLabel);
        }
        if (countryCode == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, countryCode);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfOrderLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "orderLabel");
            final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
            final int _cursorIndexOfVideoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCount");
            final int _cursorIndexOfVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "videos");
            final HotMusicEntity2 _result;
            // Reads the first match into a HotMusicEntity2 field by field, as getRisingVideo does.
            if (_cursor.moveToFirst()) {
                _result = new HotMusicEntity2();
                final long _tmpEntityId;
                _tmpEntityId = _cursor.getLong(_cursorIndexOfEntityId);
                _result.setEntityId(_tmpEntityId);
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                _result.setDate(_tmpDate);
                final String _tmpOrderLabel;
                if (_cursor.isNull(_cursorIndexOfOrderLabel)) {
                    _tmpOrderLabel = null;
                } else {
                    _tmpOrderLabel = _cursor.getString(_cursorIndexOfOrderLabel);
                }
                _result.setOrderLabel(_tmpOrderLabel);
                final String _tmpCountryCode;
                if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                    _tmpCountryCode = null;
                } else {
                    _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
                }
                _result.setCountryCode(_tmpCountryCode);
                final String _tmpVideoCount;
                if (_cursor.isNull(_cursorIndexOfVideoCount)) {
                    _tmpVideoCount = null;
                } else {
                    _tmpVideoCount = _cursor.getString(_cursorIndexOfVideoCount);
                }
                _result.setVideoCount(_tmpVideoCount);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfVideos)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfVideos);
                }
                // As in getRisingVideo, a NULL videos column reaches toVideoList as null.
                _result.setVideos(__videoListConverter.toVideoList(_tmp));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertRisingVideo(RisingVideoEntity risingVideo) {
        // Mirrors insertHotVideo for the risingvideo table: the row is written in its own
        // transaction and rolled back if insert throws.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfRisingMusicEntity.insert(risingVideo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
