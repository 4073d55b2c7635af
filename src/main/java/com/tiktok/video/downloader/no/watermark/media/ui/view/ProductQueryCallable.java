/*
 * Runs a prepared Room query against the product DAO's database and turns each row into a
 * ListItem. The eight columns are found by name. The mPrices column holds JSON, which is turned
 * into a Map using the type built from the DAO's converter. The query object is released only when
 * this callable is finalized.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

public class ProductQueryCallable implements Callable {
    public final AugmentedSkuDao dao;
    public final RoomSQLiteQuery query;

    public ProductQueryCallable(AugmentedSkuDao augmentedSkuDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = augmentedSkuDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public void finalize() {
        // Because release happens only here, call can run the same query any number of times while
        // this object is still reachable.
        this.query.release();
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        // The returned cursor is closed in the finally block, even when a column lookup or JSON
        // parse throws.
        Cursor query = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // getColumnIndexOrThrow throws if a column is missing, so a result without any of
            // these eight names fails before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "productId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "canPurchase");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "description");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "refreshTime");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "mPrices");
            // The list is sized to the row count. No rows gives an empty list, not null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                ListItem listItem = new ListItem();
                listItem.productId = query.getString(columnIndexOrThrow);
                boolean z = true;
                // Any non-zero stored value means true. For example, 0 gives false and 1 or 2 give
                // true.
                if (query.getInt(columnIndexOrThrow2) == 0) {
                    z = false;
                }
                listItem.canPurchase = z;
                listItem.type = query.getString(columnIndexOrThrow3);
                listItem.title = query.getString(columnIndexOrThrow4);
                listItem.description = query.getString(columnIndexOrThrow5);
                listItem.name = query.getString(columnIndexOrThrow6);
                listItem.refreshTime = query.getLong(columnIndexOrThrow7);
                String string = query.getString(columnIndexOrThrow8);
                PriceMapConverter converter = this.dao.converter;
                // A null converter throws NullPointerException here instead of inside
                // PriceMapType.
                Objects.requireNonNull(converter);
                // The JSON text is read as the generic Map type taken from PriceMapType, so the
                // price map keeps its key and value types.
                listItem.mPrices = (Map) new JsonSerializer().fromJson(string, new PriceMapType(converter).type);
                arrayList.add(listItem);
            }
            return arrayList;
        } finally {
            query.close();
        }
    }
}
