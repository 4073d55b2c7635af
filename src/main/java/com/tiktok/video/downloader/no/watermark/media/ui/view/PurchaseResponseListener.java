/*
 * Reports the result of a purchase step to the BillingManager's purchase callback. Response code 0
 * reports success with the stored purchase, and any other code reports failure with null.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.android.billingclient.api.Purchase;

import java.util.Objects;

public final class PurchaseResponseListener {
    public final BillingManager billingManager;
    public final Purchase purchase;

    public final void onPurchaseResult(SourceInfo billingResult, String purchaseToken) {
        BillingManager manager = this.billingManager;
        Purchase purchase = this.purchase;
        // Throws if the manager is null, before either callback path runs.
        Objects.requireNonNull(manager);
        // Only code 0 counts as success. The purchaseToken argument plays no part in the decision.
        if (billingResult.responseCode == 0) {
            purchase.toString();
            manager.purchaseCallback.onResult(true, purchase);
            return;
        }
        manager.purchaseCallback.onResult(false, null);
    }

    public PurchaseResponseListener(BillingManager billingManager2, Purchase purchase2) {
        this.billingManager = billingManager2;
        this.purchase = purchase2;
    }
}
