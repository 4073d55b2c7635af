/*
 * Runs the SKU DAO's prepared update once for each String in the list from purchase.a(), binding 0
 * as the first argument and the string, or SQL NULL, as the second. Each update runs in its own
 * transaction, and the shared statement is released afterwards.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class PurchaseRemovalTask implements Runnable {
    public final AppConfig2 database;
    public final Purchase purchase;

    public PurchaseRemovalTask(AppConfig2 appConfig2, Purchase purchase) {
        this.database = appConfig2;
        this.purchase = purchase;
    }

    @Override
    public final void run() {
        AppConfig2 appConfig2 = this.database;
        Purchase purchase = this.purchase;
        Objects.requireNonNull(appConfig2);
        Iterator it = ((ArrayList) purchase.a()).iterator();
        while (it.hasNext()) {
            String sku = (String) it.next();
            AugmentedSkuDao dao = (AugmentedSkuDao) appConfig2.skuDao.getValue();
            // Room check that throws when called inside a suspending transaction.
            dao.db.assertNotSuspendingTransaction();
            SupportSQLiteStatement statement = dao.updateStatement.acquire();
            statement.bindLong(1, 0);
            if (sku == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, sku);
            }
            dao.db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                dao.db.setTransactionSuccessful();
            } finally {
                // A failed update is rolled back and the statement is still released, but the
                // exception leaves run and the remaining strings are skipped.
                dao.db.endTransaction();
                dao.updateStatement.release(statement);
            }
        }
    }
}
