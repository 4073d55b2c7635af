/*
 * Room data access object for the AugmentedSkuDetails table. The constructor builds two statements
 * on the given database. The first is an insert adapter that writes one ListItem as a row,
 * replacing any row that conflicts on a unique key. The second is a shared update statement that
 * sets canPurchase for one productId. The price map goes into the last column as JSON text.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.billing.pay.db.PriceDetails;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class AugmentedSkuDao implements SkuDetailsDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ListItem> insertionAdapter;
    public final SharedSQLiteStatement updateStatement;
    /**
     * bind only checks that this converter is non-null; the prices themselves are serialized by a
     * new JsonSerializer.
     */
    public final EmptyStub converter = new EmptyStub();

    public AugmentedSkuDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<ListItem>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `AugmentedSkuDetails` (`productId`,`canPurchase`,`type`,`title`,`description`,`name`,`refreshTime`,`mPrices`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement s, ListItem augmentedSkuDetails) {
                if (augmentedSkuDetails.productId == null) {
                    s.bindNull(1);
                } else {
                    s.bindString(1, augmentedSkuDetails.productId);
                }
                // SQLite has no boolean type, so canPurchase is stored as 1 for true and 0 for
                // false.
                s.bindLong(2, augmentedSkuDetails.canPurchase ? 1 : 0);
                if (augmentedSkuDetails.type == null) {
                    s.bindNull(3);
                } else {
                    s.bindString(3, augmentedSkuDetails.type);
                }
                if (augmentedSkuDetails.title == null) {
                    s.bindNull(4);
                } else {
                    s.bindString(4, augmentedSkuDetails.title);
                }
                if (augmentedSkuDetails.description == null) {
                    s.bindNull(5);
                } else {
                    s.bindString(5, augmentedSkuDetails.description);
                }
                if (augmentedSkuDetails.name == null) {
                    s.bindNull(6);
                } else {
                    s.bindString(6, augmentedSkuDetails.name);
                }
                s.bindLong(7, augmentedSkuDetails.refreshTime);
                EmptyStub typeConverter = AugmentedSkuDao.this.converter;
                Map<String, List<PriceDetails>> map = augmentedSkuDetails.mPrices;
                // Throws NullPointerException if the converter field is null, before any JSON is
                // built.
                Objects.requireNonNull(typeConverter);
                String str = new JsonSerializer().toJson(map);
                // A null JSON result is stored as NULL in the mPrices column.
                if (str == null) {
                    s.bindNull(8);
                } else {
                    s.bindString(8, str);
                }
            }
        };
        this.updateStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Placeholder 1 takes the new canPurchase value and placeholder 2 the productId to
                // match, so binding must supply them in that order.
                return "UPDATE augmentedskudetails SET canPurchase = ? where productId = ?";
            }
        };
    }
}
