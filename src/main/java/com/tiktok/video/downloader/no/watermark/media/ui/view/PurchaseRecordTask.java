/*
 * Writes a purchase's state to the local database. With a purchase it inserts a CachedItem under
 * the fixed id vipStatus_id, labelled with productId and holding the orderId read from purchase.c
 * and the value of purchase.c(). With a null purchase it deletes by productId instead. Both paths
 * take the DAO from AppConfig2's holder, cast it to MediaDatabase and run one write inside a
 * transaction.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.billingclient.api.Purchase;

public final class PurchaseRecordTask implements Runnable {
    public final AppConfig2 database;
    public final Purchase purchase;
    public final String productId;

    public PurchaseRecordTask(AppConfig2 appConfig2, Purchase purchase, String str) {
        this.database = appConfig2;
        this.purchase = purchase;
        this.productId = str;
    }

    @Override
    public final void run() {
        AppConfig2 appConfig2 = this.database;
        Purchase purchase = this.purchase;
        String str = this.productId;
        RecordDao recordDao = appConfig2.daoHolder.get();
        StringBuilder stringBuilder = new StringBuilder();
        String str3 = "call back SubPurchase db :  ";
        stringBuilder.append(str3);
        stringBuilder.append(purchase);
        str3 = " productID = ";
        stringBuilder.append(str3);
        stringBuilder.append(str);
        if (purchase != null) {
            CachedItem cachedItem = new CachedItem();
            cachedItem.itemId = "vipStatus_id";
            cachedItem.label = str;
            cachedItem.thumbnail = purchase.c.optString("orderId");
            cachedItem.source = purchase.c();
            // If the DAO is not a MediaDatabase, this cast throws ClassCastException.
            MediaDatabase mediaDatabase = (MediaDatabase) recordDao;
            mediaDatabase.db.assertNotSuspendingTransaction();
            mediaDatabase.db.beginTransaction();
            try {
                mediaDatabase.insertAdapter.insert(cachedItem);
                // Marking success before endTransaction commits the insert; if insert throws, the
                // finally block ends the transaction without success, so nothing is kept.
                mediaDatabase.db.setTransactionSuccessful();
            } finally {
                mediaDatabase.db.endTransaction();
            }
            // Returning here means a stored purchase is never followed by the delete below.
            return;
        }
        MediaDatabase mediaDatabase2 = (MediaDatabase) recordDao;
        mediaDatabase2.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = mediaDatabase2.deleteStatement.acquire();
        if (str == null) {
            // A null productId binds SQL NULL to the first parameter instead of a string.
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        mediaDatabase2.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            mediaDatabase2.db.setTransactionSuccessful();
        } finally {
            mediaDatabase2.db.endTransaction();
            // The statement is released in the same finally block, after endTransaction, so it
            // goes back to deleteStatement even when the delete throws.
            mediaDatabase2.deleteStatement.release(acquire);
        }
    }
}
