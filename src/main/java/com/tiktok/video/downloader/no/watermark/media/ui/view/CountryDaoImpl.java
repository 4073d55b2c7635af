/*
 * Saves and finds the cached country lists of the countries table. insert writes one CountryCache
 * in its own transaction. findByDate returns the first row whose date matches, or null. The list
 * travels as JSON text through CountryListConverter in both directions.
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
 * Room DAO for the countries table; the country list is stored as a JSON string column.
 */
public final class CountryDaoImpl implements CountryDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<CountryCache> insertionAdapter;

    public final CountryListConverter converter = new CountryListConverter();

    public CountryDaoImpl(final RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<CountryCache>(roomDatabase) {
            @Override
            public String createQuery() {
                // nullif(?, 0) binds an entityId of 0, the default of a new CountryCache, as NULL,
                // so SQLite picks the next row id. A nonzero id replaces the row with that id.
                return "INSERT OR REPLACE INTO `countries` (`entityId`,`date`,`countrys`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CountryCache value) {
                statement.bindLong(1, value.getEntityId());
                if (value.getDate() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getDate());
                }
                final String _tmp = converter.toJson(value.getCountrys());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
            }
        };
    }

    @Override
    public void insert(final CountryCache countryCache) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The generated id is not written back, so the passed object keeps entityId 0.
            insertionAdapter.insert(countryCache);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public CountryCache findByDate(final String date) {
        final String _sql = "SELECT * FROM countries WHERE date LIKE ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null date binds NULL, and LIKE NULL matches no row, so the result is then null.
        if (date == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, date);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Indexes are looked up by column name, and a missing column throws
            // IllegalArgumentException.
            final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfCountrys = CursorUtil.getColumnIndexOrThrow(_cursor, "countrys");
            final CountryCache _result;
            // Only the first row is read. With no row the method returns null rather than an empty
            // cache.
            if (_cursor.moveToFirst()) {
                _result = new CountryCache();
                _result.setEntityId(_cursor.getLong(_cursorIndexOfEntityId));
                _result.setDate(_cursor.getString(_cursorIndexOfDate));
                // A NULL countrys column becomes a null list.
                final String _tmp = _cursor.isNull(_cursorIndexOfCountrys) ? null : _cursor.getString(_cursorIndexOfCountrys);
                _result.setCountrys(converter.toCountryList(_tmp));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor and the pooled statement are freed even when reading throws.
            _cursor.close();
            _statement.release();
        }
    }
}
