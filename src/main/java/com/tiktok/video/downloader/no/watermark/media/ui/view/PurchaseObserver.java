/*
 * Observer that responds to each emitted Purchase by queueing a PurchaseRemovalTask on the
 * PurchaseDatabase's executor. The work then runs where that executor runs it, not inside
 * onChanged.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.Purchase;

public final class PurchaseObserver implements Observer {

    public final PurchaseDatabase viewModel;

    public PurchaseObserver(PurchaseDatabase purchaseDatabase) {
        this.viewModel = purchaseDatabase;
    }

    @Override
    public final void onChanged(Object p0) {
        PurchaseDatabase this$0 = this.viewModel;
        // Any emitted value that is not a Purchase fails this cast with ClassCastException.
        Purchase it = (Purchase) p0;
        Runnable purchaseRemovalTask = new PurchaseRemovalTask(this$0, it);
        this$0.executor.execute(purchaseRemovalTask);
    }
}
