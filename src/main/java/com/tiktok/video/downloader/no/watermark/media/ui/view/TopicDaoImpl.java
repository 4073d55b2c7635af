/*
 * Room DAO for the hottopic table. insertTopic writes one HotVideoEntity inside a transaction
 * through an INSERT OR REPLACE adapter. getTopic runs a LIKE query on date and topicId and maps
 * the first row back into an entity, or returns null. The topics list is stored as JSON text: Gson
 * serializes it on insert and parses it back with TopicListType on read.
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
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Topic;
import com.tiktok.video.downloader.no.watermark.tk.ui.view.TopicListType;
import com.tiktok.video.downloader.no.watermark.tk.ui.view.TopicVideoEntity;

import java.lang.reflect.Type;
import java.util.List;

public final class TopicDaoImpl implements HotVideoDao {
    /**
     * Both DAO methods use it, and each asserts it is not inside a suspending transaction before
     * touching it.
     */
    public final RoomDatabase database;
    /**
     * Binds HotVideoEntity fields into the hottopic insert statement; insertTopic uses it.
     */
    public final EntityInsertionAdapter<HotVideoEntity> insertionAdapter;

    public final Converter topicConverter = new Converter();

    public final TopicVideoConverters videoConverter = new TopicVideoConverters();

    public TopicDaoImpl(
            final RoomDatabase roomDatabase
    ) {
        database = roomDatabase;
        insertionAdapter =
                new EntityInsertionAdapter<HotVideoEntity>(roomDatabase) {
                    @Override
                    public String createQuery() {
                        // nullif(?, 0) stores an entityId of 0 as NULL, while a nonzero id is
                        // inserted as given, and under OR REPLACE a row that conflicts with it is
                        // deleted first.
                        return "INSERT OR REPLACE INTO `hottopic` (`entityId`,`date`,`topicId`,`topics`) VALUES (nullif(?, 0),?,?,?)";
                    }

                    @Override
                    public void bind(SupportSQLiteStatement statement,
                            HotVideoEntity value) {
                        // Parameter indexes are 1-based and follow the column order of
                        // createQuery.
                        statement.bindLong(1, value.getEntityId());
                        // Null strings are bound with bindNull rather than passed to bindString,
                        // and the same pattern repeats for each text column.
                        if (value.getDate() == null) {
                            statement.bindNull(2);
                        } else {
                            statement.bindString(2, value.getDate());
                        }
                        if (value.getTopicId() == null) {
                            statement.bindNull(3);
                        } else {
                            statement.bindString(3, value.getTopicId());
                        }
                        final String _tmp;
                        // A new Gson is made for each row; column 4 is NULL only when
                        // serialization returns null.
                        _tmp = new Gson().toJson(value.getTopics());
                        // For example, an empty topics list is written as the text [].
                        if (_tmp == null) {
                            statement.bindNull(4);
                        } else {
                            statement.bindString(4, _tmp);
                        }
                    }
                };
        new EntityInsertionAdapter<TopicVideoEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `topicvideo` (`entityId`,`date`,`topicId`,`tag`,`videos`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                    TopicVideoEntity value) {
                statement.bindLong(1, value.getEntityId());
                if (value.getDate() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getDate());
                }
                if (value.getTopicId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getTopicId());
                }
                if (value.getTag() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getTag());
                }
                final String _tmp;
                _tmp = videoConverter.toJson(value.getVideos());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp);
                }
            }
        };
    }

    @Override
    public void insertTopic(final HotVideoEntity topic) {
        // Room's guard that must pass before this blocking work opens its own transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        // If insert throws, setTransactionSuccessful is skipped, and endTransaction in the finally
        // block rolls the insert back.
        try {
            insertionAdapter.insert(topic);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public HotVideoEntity getTopic(final String date, final String lan) {
        // LIKE treats % and _ in the arguments as wildcards, so passing % as date matches any
        // date. LIMIT 1 with no ORDER BY returns whichever matching row SQLite reaches first.
        final String _sql = "SELECT * FROM hottopic WHERE date LIKE ? AND topicId LIKE ? LIMIT 1";
        // Acquires a pooled query sized for two bound arguments; the finally block must release
        // it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // date is bound with no null branch, unlike lan below.
        _statement.bindString(_argIndex, date);
        _argIndex = 2;
        // A null lan binds NULL, and topicId LIKE NULL is never true in SQL, so no row matches and
        // the method returns null.
        if (lan == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, lan);
        }
        database.assertNotSuspendingTransaction();
        // false skips copying the cursor into memory, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Columns are looked up by name once, and getColumnIndexOrThrow throws if the result
            // lacks one of them.
            final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
            final int _cursorIndexOfTopics = CursorUtil.getColumnIndexOrThrow(_cursor, "topics");
            final HotVideoEntity _result;
            // Only the first row is read; an empty result yields null rather than an empty entity.
            if (_cursor.moveToFirst()) {
                _result = new HotVideoEntity();
                final long _tmpEntityId;
                _tmpEntityId = _cursor.getLong(_cursorIndexOfEntityId);
                _result.setEntityId(_tmpEntityId);
                final String _tmpDate;
                // Each nullable text column maps SQL NULL to a Java null.
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                _result.setDate(_tmpDate);
                final String _tmpTopicId;
                if (_cursor.isNull(_cursorIndexOfTopicId)) {
                    _tmpTopicId = null;
                } else {
                    _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
                }
                _result.setTopicId(_tmpTopicId);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfTopics)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfTopics);
                }
                // TopicListType supplies the generic List<Topic> type so that Gson builds Topic
                // objects rather than generic maps.
                final Type _type = new TopicListType().getType();
                // A NULL topics column leaves _tmp null, and Gson returns null for null input, so
                // the topics are set to null; the text [] gives an empty list.
                final List<Topic> _tmpTopics = (List<Topic>) new Gson().fromJson(_tmp, _type);
                _result.setTopics(_tmpTopics);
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
