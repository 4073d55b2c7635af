/*
 * Consumes one Google Play purchase by its token on whichever thread runs this Callable, and
 * reports the result through the BillingManager's listener. The connection's extraParamsSupported
 * flag chooses between the Bundle-based consume call, whose RESPONSE_CODE is read, and the plain
 * call that returns the code directly. Code 0 reports onConsumed(true, purchase), any other code
 * reports onConsumed(false, null), and an exception goes to onConsumeResponse with SERVICE_ERROR
 * instead.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.os.Bundle;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzb;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class PurchaseConsumer implements Callable {
    public final BillingConnection billingClient;
    public final ValueHolder2 purchase;
    public final PurchaseResponseListener callback;

    public PurchaseConsumer(BillingConnection billingConnection, ValueHolder2 valueHolder2, PurchaseResponseListener purchaseResponseListener) {
        this.billingClient = billingConnection;
        this.purchase = valueHolder2;
        this.callback = purchaseResponseListener;
    }

    @Override
    public final Object call() {
        int i;
        BillingConnection billingConnection = this.billingClient;
        ValueHolder2 valueHolder2 = this.purchase;
        PurchaseResponseListener purchaseResponseListener = this.callback;
        // A null connection, or a null purchase holder on the next line, throws before the try
        // block, so the error reaches the caller instead of the listener.
        Objects.requireNonNull(billingConnection);
        String token = valueHolder2.purchaseToken;
        try {
            zzb.zzn("BillingClient", "Consuming purchase with token: " + token);
            if (billingConnection.extraParamsSupported) {
                Bundle bundle = billingConnection.service.zze(9, billingConnection.context.getPackageName(), token, zzb.zzd(valueHolder2, billingConnection.extraParamsSupported, billingConnection.clientVersion));
                i = bundle.getInt("RESPONSE_CODE");
                zzb.zzk(bundle, "BillingClient");
            } else {
                i = billingConnection.service.zza(3, billingConnection.context.getPackageName(), token);
            }
            if (i == 0) {
                zzb.zzn("BillingClient", "Successfully consumed purchase.");
                // The consumed Purchase comes from the response listener, not from the service
                // reply.
                BillingManager manager = purchaseResponseListener.manager;
                Purchase consumedPurchase = purchaseResponseListener.purchase;
                Objects.requireNonNull(manager);
                if (i == 0) {
                    consumedPurchase.toString();
                    manager.listener.onConsumed(true, consumedPurchase);
                } else {
                    manager.listener.onConsumed(false, null);
                }
            } else {
                // The failing code is only logged; the listener is told false with a null
                // purchase.
                zzb.zzo("BillingClient", "Error consuming purchase with token. Response code: " + i);
                BillingManager manager = purchaseResponseListener.manager;
                Purchase consumedPurchase = purchaseResponseListener.purchase;
                Objects.requireNonNull(manager);
                if (i == 0) {
                    consumedPurchase.toString();
                    manager.listener.onConsumed(true, consumedPurchase);
                } else {
                    manager.listener.onConsumed(false, null);
                }
            }
        } catch (Exception e) {
            // A failure such as a remote call error skips onConsumed and reports SERVICE_ERROR
            // with the token.
            zzb.zzp("BillingClient", "Error consuming purchase!", e);
            purchaseResponseListener.onConsumeResponse(BillingResults.SERVICE_ERROR, token);
        }
        // Always null; the outcome travels only through the callbacks above.
        return null;
    }
}
