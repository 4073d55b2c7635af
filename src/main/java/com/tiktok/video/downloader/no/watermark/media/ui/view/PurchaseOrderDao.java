/*
 * Persists BoosterCountryEntity rows in the purchase_order table through Room. The constructor
 * builds statement adapters that bind the twelve entity fields in a fixed column order. insert and
 * update each run one adapter inside their own transaction, and getPendingOrders reads back every
 * row whose status is not 1, rebuilding each entity field by field. Null strings are stored as SQL
 * NULL, the acknowledged flag as 1 or 0, and orderId is the key the update matches on.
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

public final class PurchaseOrderDao implements BoosterAuthorDao {

    /**
     * Room database shared by all three operations; each method opens its own transaction or query
     * on it.
     */
    public final RoomDatabase database;

    public final EntityInsertionAdapter<BoosterCountryEntity> insertAdapter;

    public PurchaseOrderDao(RoomDatabase database) {
        this.database = database;
        // Room compiles createQuery once and calls bind for each entity passed to insert.
        this.insertAdapter = new EntityInsertionAdapter<BoosterCountryEntity>(database) {

            @Override
            public String createQuery() {
                // With OR REPLACE, a row that breaks a uniqueness constraint is deleted and the
                // new one inserted, so insert can also overwrite; the twelve placeholders must
                // stay in the same order as the bind indices 1 to 12.
                return "INSERT OR REPLACE INTO `purchase_order` (`orderId`,`productId`,`packageName`,`purchaseTime`,`purchaseToken`,`purchaseState`,`quantity`,`acknowledged`,`userId`,`uniqueId`,`coins`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Each nullable string goes to bindNull or bindString by its index; the numeric fields
            // are always bound.
            public void bind(SupportSQLiteStatement statement, BoosterCountryEntity entity) {
                if (entity.getOrderId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getOrderId());
                }
                if (entity.getProductId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getProductId());
                }
                if (entity.getPackageName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getPackageName());
                }
                statement.bindLong(4, entity.getPurchaseTime());
                if (entity.getPurchaseToken() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getPurchaseToken());
                }
                statement.bindLong(6, (long) entity.getPurchaseState());
                statement.bindLong(7, (long) entity.getQuantity());
                // Stored as 1 for true and 0 for false; getPendingOrders turns any non-zero value
                // back into true.
                statement.bindLong(8, entity.getAcknowledged() ? 1 : 0);
                if (entity.getUserId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getUserId());
                }
                if (entity.getUniqueId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getUniqueId());
                }
                statement.bindLong(11, entity.getCoins());
                statement.bindLong(12, (long) entity.getStatus());
            }
        };
        new EntityDeletionOrUpdateAdapter<BoosterCountryEntity>(database) {

            @Override
            public String createQuery() {
                return "DELETE FROM `purchase_order` WHERE `orderId` = ?";
            }

            public void bind(SupportSQLiteStatement statement, BoosterCountryEntity entity) {
                if (entity.getOrderId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getOrderId());
                }
            }
        };
        // Update adapter; handle binds the entity and runs the UPDATE for the row whose orderId
        // matches.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<BoosterCountryEntity>(database) {

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation abort this statement with an exception,
                // and endTransaction then rolls back; the thirteenth placeholder is the WHERE key,
                // and orderId is written back unchanged.
                return "UPDATE OR ABORT `purchase_order` SET `orderId` = ?,`productId` = ?,`packageName` = ?,`purchaseTime` = ?,`purchaseToken` = ?,`purchaseState` = ?,`quantity` = ?,`acknowledged` = ?,`userId` = ?,`uniqueId` = ?,`coins` = ?,`status` = ? WHERE `orderId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BoosterCountryEntity entity) {
                if (entity.getOrderId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getOrderId());
                }
                if (entity.getProductId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getProductId());
                }
                if (entity.getPackageName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getPackageName());
                }
                statement.bindLong(4, entity.getPurchaseTime());
                if (entity.getPurchaseToken() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getPurchaseToken());
                }
                statement.bindLong(6, (long) entity.getPurchaseState());
                statement.bindLong(7, (long) entity.getQuantity());
                statement.bindLong(8, entity.getAcknowledged() ? 1 : 0);
                if (entity.getUserId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getUserId());
                }
                if (entity.getUniqueId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getUniqueId());
                }
                statement.bindLong(11, entity.getCoins());
                statement.bindLong(12, (long) entity.getStatus());
                // Binds orderId a second time for the WHERE clause; a null orderId yields WHERE
                // orderId = NULL, which in SQL matches no row, so nothing is updated.
                if (entity.getOrderId() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getOrderId());
                }
            }
        };
    }

    public final EntityDeletionOrUpdateAdapter<BoosterCountryEntity> updateAdapter;


    @Override
    public void insert(BoosterCountryEntity info) {
        // Room check run before blocking work, so this synchronous call does not run inside a
        // suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(info);
            // Marking success before endTransaction commits; if the insert throws, this line is
            // skipped and the finally block rolls back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(BoosterCountryEntity info) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle returns the number of rows changed, which is discarded, so updating an absent
            // order is not an error.
            this.updateAdapter.handle(info);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<BoosterCountryEntity> getPendingOrders() {
        // Acquired with zero arguments because the SQL has no placeholders; released in the
        // finally block so it returns to Room's pool.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM purchase_order WHERE status != 1", 0);
        this.database.assertNotSuspendingTransaction();
        // false skips copying the cursor into memory and null passes no cancellation signal.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the column is missing, so a schema
            // mismatch fails before any row is read.
            int orderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "orderId");
            int productColumn = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
            int packageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
            int timeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "purchaseTime");
            int tokenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "purchaseToken");
            int stateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "purchaseState");
            int quantityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
            int ackColumn = CursorUtil.getColumnIndexOrThrow(cursor, "acknowledged");
            int userColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int uniqueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueId");
            int coinsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "coins");
            int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            // Sized to the row count; an empty result gives an empty list, never null.
            ArrayList<BoosterCountryEntity> arrayList = new ArrayList<BoosterCountryEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
                String str;
                if (cursor.isNull(orderColumn)) {
                    str = null;
                } else {
                    str = cursor.getString(orderColumn);
                }
                // orderId goes through the constructor; every other field is filled in by setters
                // below.
                BoosterCountryEntity purchaseInfo = new BoosterCountryEntity(str);
                if (cursor.isNull(productColumn)) {
                    purchaseInfo.setProductId((String) null);
                } else {
                    purchaseInfo.setProductId(cursor.getString(productColumn));
                }
                if (cursor.isNull(packageColumn)) {
                    purchaseInfo.setPackageName((String) null);
                } else {
                    purchaseInfo.setPackageName(cursor.getString(packageColumn));
                }
                purchaseInfo.setPurchaseTime(cursor.getLong(timeColumn));
                if (cursor.isNull(tokenColumn)) {
                    purchaseInfo.setPurchaseToken((String) null);
                } else {
                    purchaseInfo.setPurchaseToken(cursor.getString(tokenColumn));
                }
                purchaseInfo.setPurchaseState(cursor.getInt(stateColumn));
                purchaseInfo.setQuantity(cursor.getInt(quantityColumn));
                // Example: a stored 1 gives true and a stored 0 gives false.
                purchaseInfo.setAcknowledged(cursor.getInt(ackColumn) != 0);
                if (cursor.isNull(userColumn)) {
                    purchaseInfo.setUserId((String) null);
                } else {
                    purchaseInfo.setUserId(cursor.getString(userColumn));
                }
                if (cursor.isNull(uniqueColumn)) {
                    purchaseInfo.setUniqueId((String) null);
                } else {
                    purchaseInfo.setUniqueId(cursor.getString(uniqueColumn));
                }
                // coins is read as a long, matching the bindLong used on write.
                purchaseInfo.setCoins(cursor.getLong(coinsColumn));
                purchaseInfo.setStatus(cursor.getInt(statusColumn));
                arrayList.add(purchaseInfo);
            }
            return arrayList;
        } finally {
            // Runs on success and on exceptions alike: the cursor is closed first, then the query
            // is released.
            cursor.close();
            query.release();
        }
    }
}
