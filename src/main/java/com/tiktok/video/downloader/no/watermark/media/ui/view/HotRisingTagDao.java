/*
 * Stores and looks up cached trend rows in two Room tables, hottag and risingtag. Each table has
 * an insert that writes one entity with INSERT OR REPLACE inside its own transaction, and a lookup
 * that matches three LIKE patterns and returns the first matching row or null. The two insert
 * adapters bind seven columns in the order their SQL lists them, sending null strings as SQL NULL
 * and the tag list as Gson JSON. The lookups find every column by name and rebuild the list with
 * the shared converter. Every public method first asserts that the caller is not inside a
 * suspending Room transaction.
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

public final class HotRisingTagDao implements TagDao {
    /**
     * Shared handle used for transactions, queries and the suspending-transaction check; both
     * adapters are bound to it.
     */
    public final RoomDatabase database;
    /**
     * Built once in the constructor and reused for every hottag insert, so the INSERT OR REPLACE
     * statement is compiled once and reused rather than rebuilt per call.
     */
    public final EntityInsertionAdapter<HotTagEntity> hotTagInsertAdapter;
    /**
     * Plays the same role for the risingtag table, but writes RisingMusicEntity values and binds
     * timeLabel where the hot adapter binds orderLabel.
     */
    public final EntityInsertionAdapter<RisingMusicEntity> risingTagInsertAdapter;

    /**
     * Reads the tags column back into a list. The insert adapters write it with Gson instead,
     * so both must agree on the JSON format.
     */
    public final HotTagConverters converter = new HotTagConverters();

    /**
     * Only stores the database and builds the two adapters; no SQL runs until one of the methods
     * is called.
     */
    public HotRisingTagDao(final RoomDatabase __db) {
        this.database = __db;
        this.hotTagInsertAdapter = new EntityInsertionAdapter<HotTagEntity>(__db) {
            @Override
            public void bind(final SupportSQLiteStatement statement, final HotTagEntity value) {
                // Placeholder numbers follow the column list in createQuery: 1 entityId, 2 date, 3
                // orderLabel, 4 tagId, 5 tagCount, 6 videoCount, 7 tags; reordering one side
                // without the other writes values into the wrong columns.
                statement.bindLong(1, value.getEntityId());
                // Nullable strings take the bindNull branch, so an absent value is stored as SQL
                // NULL and bindString is never handed null.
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
                if (value.getTagId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getTagId());
                }
                if (value.getTagCount() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getTagCount());
                }
                if (value.getVideoCount() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getVideoCount());
                }
                // The whole tag list is stored as one JSON text column; findHotTag turns it back
                // into a list through converter.toTagList.
                final String _tmp = new Gson().toJson(value.getTags());
                if (_tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp);
                }
            }

            @Override
            public String createQuery() {
                // nullif sends an entityId of 0 as NULL, so 0 stands for no id, and any other id
                // is written as given; OR REPLACE deletes any existing row that clashes with the
                // new one on a key or unique column before inserting it.
                return "INSERT OR REPLACE INTO `hottag` (`entityId`,`date`,`orderLabel`,`tagId`,`tagCount`,`videoCount`,`tags`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
        };
        this.risingTagInsertAdapter = new EntityInsertionAdapter<RisingMusicEntity>(__db) {
            @Override
            public void bind(final SupportSQLiteStatement statement, final RisingMusicEntity value) {
                // Uses the same seven-slot layout as the hot adapter, with timeLabel in slot 3
                // instead of orderLabel.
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
                if (value.getTagId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getTagId());
                }
                if (value.getTagCount() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getTagCount());
                }
                if (value.getVideoCount() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getVideoCount());
                }
                // The tags are serialized the same way as hottag tags, so findRisingTag can decode
                // them with the same converter.
                final String _tmp = new Gson().toJson(value.getTags());
                if (_tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp);
                }
            }

            @Override
            public String createQuery() {
                // The nullif and replace rules of the hottag insert apply here too, against the
                // risingtag table.
                return "INSERT OR REPLACE INTO `risingtag` (`entityId`,`date`,`timeLabel`,`tagId`,`tagCount`,`videoCount`,`tags`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
        };
    }

    @Override
    public HotTagEntity findHotTag(String date, String orderLabel, String tagId) {
        // Each argument is a LIKE pattern rather than an exact value: % and _ are wildcards, so a
        // tagId of a_c also matches abc, and SQLite compares ASCII letters case-insensitively.
        // LIMIT 1 with no ORDER BY returns whichever match SQLite reaches first.
        final String _sql = "SELECT * FROM hottag WHERE date LIKE ? AND orderLabel LIKE ? AND tagId LIKE ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // Unlike the other two arguments, date goes straight to bindString with no null branch, so
        // callers pass a non-null date.
        _statement.bindString(_argIndex, date);
        _argIndex = 2;
        // A null pattern makes the LIKE test NULL, which WHERE treats as false, so passing null
        // for orderLabel or tagId finds no row.
        if (orderLabel == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, orderLabel);
        }
        _argIndex = 3;
        if (tagId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, tagId);
        }
        // Room check that throws when this blocking call is made from inside a suspending
        // transaction.
        database.assertNotSuspendingTransaction();
        // The false argument means the cursor is read directly instead of being copied first; null
        // passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Columns are located by name, so the column order of SELECT * does not matter, but a
            // missing column throws IllegalArgumentException.
            final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfOrderLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "orderLabel");
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
            final int _cursorIndexOfTagCount = CursorUtil.getColumnIndexOrThrow(_cursor, "tagCount");
            final int _cursorIndexOfVideoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCount");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final HotTagEntity _result;
            // Only the first row is read; an empty result goes to the else branch and the method
            // returns null.
            if (_cursor.moveToFirst()) {
                _result = new HotTagEntity();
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
                final String _tmpTagId;
                if (_cursor.isNull(_cursorIndexOfTagId)) {
                    _tmpTagId = null;
                } else {
                    _tmpTagId = _cursor.getString(_cursorIndexOfTagId);
                }
                _result.setTagId(_tmpTagId);
                final String _tmpTagCount;
                if (_cursor.isNull(_cursorIndexOfTagCount)) {
                    _tmpTagCount = null;
                } else {
                    _tmpTagCount = _cursor.getString(_cursorIndexOfTagCount);
                }
                _result.setTagCount(_tmpTagCount);
                final String _tmpVideoCount;
                if (_cursor.isNull(_cursorIndexOfVideoCount)) {
                    _tmpVideoCount = null;
                } else {
                    _tmpVideoCount = _cursor.getString(_cursorIndexOfVideoCount);
                }
                _result.setVideoCount(_tmpVideoCount);
                final String _tmp;
                // The raw JSON, or null when the column is NULL, goes to converter.toTagList, and
                // whatever that returns becomes the entity's tags.
                if (_cursor.isNull(_cursorIndexOfTags)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfTags);
                }
                final java.util.List<com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Tag> _tmpTags;
                _tmpTags = converter.toTagList(_tmp);
                _result.setTags(_tmpTags);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs on normal return and on exceptions alike: the cursor is closed, then the query
            // object goes back to Room's shared pool and must not be used after this.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertHotTag(final HotTagEntity tag) {
        // Checked before beginTransaction so that misuse fails before any transaction is opened.
        database.assertNotSuspendingTransaction();
        // Wrapping the single insert in a transaction lets a failure roll back: an exception skips
        // setTransactionSuccessful, and endTransaction in the finally block then discards the
        // work.
        database.beginTransaction();
        try {
            hotTagInsertAdapter.insert(tag);
            database.setTransactionSuccessful();
        } finally {
            // Always runs, so the transaction opened above is closed whether the insert succeeded
            // or threw.
            database.endTransaction();
        }
    }

    @Override
    public void insertRisingTag(final RisingMusicEntity tag) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Uses the same transaction pattern as insertHotTag: an exception from the adapter
            // skips setTransactionSuccessful, and endTransaction rolls the insert back.
            risingTagInsertAdapter.insert(tag);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public RisingMusicEntity findRisingTag(String date, String countryCode, String sortType) {
        // The second argument, named countryCode, is matched against the tagId column and the
        // third, sortType, against timeLabel; the LIKE, null-pattern and LIMIT 1 rules of
        // findHotTag apply here too.
        final String _sql = "SELECT * FROM risingtag WHERE date LIKE ? AND tagId LIKE ? AND timeLabel LIKE ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // As in findHotTag, date is bound without a null branch, so callers pass a non-null date.
        _statement.bindString(_argIndex, date);
        _argIndex = 2;
        if (countryCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, countryCode);
        }
        _argIndex = 3;
        if (sortType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sortType);
        }
        database.assertNotSuspendingTransaction();
        // Cursor handling mirrors findHotTag: it is read directly without copying, given no
        // cancellation signal and closed in the finally block.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfTimeLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLabel");
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
            final int _cursorIndexOfTagCount = CursorUtil.getColumnIndexOrThrow(_cursor, "tagCount");
            final int _cursorIndexOfVideoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCount");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final RisingMusicEntity _result;
            // Builds the entity from the first matching row only; when nothing matches, the method
            // returns null.
            if (_cursor.moveToFirst()) {
                _result = new RisingMusicEntity();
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
                final String _tmpTagId;
                if (_cursor.isNull(_cursorIndexOfTagId)) {
                    _tmpTagId = null;
                } else {
                    _tmpTagId = _cursor.getString(_cursorIndexOfTagId);
                }
                _result.setTagId(_tmpTagId);
                final String _tmpTagCount;
                if (_cursor.isNull(_cursorIndexOfTagCount)) {
                    _tmpTagCount = null;
                } else {
                    _tmpTagCount = _cursor.getString(_cursorIndexOfTagCount);
                }
                _result.setTagCount(_tmpTagCount);
                final String _tmpVideoCount;
                if (_cursor.isNull(_cursorIndexOfVideoCount)) {
                    _tmpVideoCount = null;
                } else {
                    _tmpVideoCount = _cursor.getString(_cursorIndexOfVideoCount);
                }
                _result.setVideoCount(_tmpVideoCount);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfTags)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfTags);
                }
                final java.util.List<com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Tag> _tmpTags;
                // Rising rows decode their tags through the same converter as hot rows, matching
                // the Gson JSON that risingTagInsertAdapter writes.
                _tmpTags = converter.toTagList(_tmp);
                _result.setTags(_tmpTags);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
