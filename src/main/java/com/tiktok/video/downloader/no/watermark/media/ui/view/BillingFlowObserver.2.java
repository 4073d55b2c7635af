/*
 * Starts a purchase flow each time the observed LiveData emits a ProductInfo. It wraps that one
 * product into purchase parameters and launches the billing flow on the manager's client with the
 * given activity. It then records the launch and the purchase callback in the manager's launch
 * tracker.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.google.android.gms.internal.play_billing.zzm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class BillingFlowObserver implements Observer {
    public final BillingManager billingManager;
    public final FragmentActivity activity;
    public final PurchaseCallback callback;

    public BillingFlowObserver(BillingManager billingManager, FragmentActivity fragmentActivity, PurchaseCallback purchaseCallback) {
        this.billingManager = billingManager;
        this.activity = fragmentActivity;
        this.callback = purchaseCallback;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        BillingManager manager = this.billingManager;
        FragmentActivity fragmentActivity = this.activity;
        PurchaseCallback purchaseCallback = this.callback;
        ProductInfo productInfo = (ProductInfo) obj;
        Objects.requireNonNull(manager);
        PurchaseFlowParams.ProductParams.Builder productBuilder = new PurchaseFlowParams.ProductParams.Builder();
        productBuilder.setProductDetails(productInfo);
        PurchaseFlowParams.Builder paramsBuilder = new PurchaseFlowParams.Builder();
        // These two checks carry messages saying that product details and an offer token are
        // required before the product parameters are built.
        zzm.zzc(productBuilder.productDetails, "ProductDetails is required for constructing ProductDetailsParams.");
        zzm.zzc(productBuilder.offerToken, "offerToken is required for constructing ProductDetailsParams.");
        // Only one product is bought per flow, so the list holds just this entry. It is copied
        // into a mutable ArrayList for the builder.
        List list = Collections.singletonList(new PurchaseFlowParams.ProductParams(productBuilder));
        paramsBuilder.productParamsList = new ArrayList<>(list);
        manager.billingClient.launchBillingFlow(fragmentActivity, paramsBuilder.build());
        // The tracker is updated after launchBillingFlow returns, so it records a launch that has
        // already been requested.
        manager.launchTracker.update(true, purchaseCallback);
    }
}
