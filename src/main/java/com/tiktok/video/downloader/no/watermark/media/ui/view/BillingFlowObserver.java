/*
 * An Observer that turns received product details into billing-flow parameters and launches the
 * purchase flow through the view model's billing client. Each onChanged call builds one
 * product-details params entry from the received value and the stored offer token. It wraps that
 * entry as the flow's only product, and adds update params when an old purchase token is present.
 * After launching, it passes true and the stored callback to the view model's purchase handler.
 * All five inputs are fixed at construction and are reused on every change.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.google.android.gms.internal.play_billing.zzm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingFlowObserver implements Observer {
    public final FragmentActivity activity;
    public final PurchaseCallback listener;
    public final String oldPurchaseToken;
    public final String offerToken;
    public final BillingViewModel viewModel;

    public BillingFlowObserver(BillingViewModel viewModel, String offerToken, String oldPurchaseToken,
            FragmentActivity fragmentActivity, PurchaseCallback listener) {
        this.viewModel = viewModel;
        this.offerToken = offerToken;
        this.oldPurchaseToken = oldPurchaseToken;
        this.activity = fragmentActivity;
        this.listener = listener;
    }

    @Override
    public final void onChanged(Object obj) {
        BillingViewModel viewModel = this.viewModel;
        String offerToken = this.offerToken;
        String oldPurchaseToken = this.oldPurchaseToken;
        FragmentActivity fragmentActivity = this.activity;
        PurchaseCallback listener = this.listener;
        // The observed value must be a bk instance; any other type fails this cast with a
        // ClassCastException.
        bk productDetails = (bk) obj;
        xj.a flowParamsBuilder = new xj.a();
        xj.b.a productParamsBuilder = new xj.b.a();
        productParamsBuilder.b = offerToken;
        productParamsBuilder.a(productDetails);
        zzm.zzc(productParamsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.");
        zzm.zzc(productParamsBuilder.b, "offerToken is required for constructing ProductDetailsParams.");
        // The flow carries exactly one product, because the singleton list is copied into a new
        // ArrayList on the flow builder.
        List singletonList = Collections.singletonList(new xj.b(productParamsBuilder));
        flowParamsBuilder.a = new ArrayList<>(singletonList);
        // Update parameters are added only for a non-empty old token; with null or "" the flow is
        // launched without them.
        if (!TextUtils.isEmpty(oldPurchaseToken)) {
            boolean isEmpty = TextUtils.isEmpty(oldPurchaseToken);
            boolean isEmpty2 = TextUtils.isEmpty(null);
            // With a non-empty old token, isEmpty is false and isEmpty2 is true because null
            // counts as empty, so both conditions hold and the update builder is filled; neither
            // exception is thrown on this path.
            if (!isEmpty || !isEmpty2) {
                if (!(!isEmpty) || !(!isEmpty2)) {
                    xj.c.a updateParamsBuilder = new xj.c.a();
                    updateParamsBuilder.a = oldPurchaseToken;
                    updateParamsBuilder.c = 0;
                    flowParamsBuilder.b = updateParamsBuilder;
                } else {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }
            } else {
                throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
            }
        }
        // The flow is launched on the activity first, and the listener is handed to the purchase
        // handler only after this call returns.
        viewModel.billingClient.c(fragmentActivity, flowParamsBuilder.a());
        viewModel.purchaseHandler.d(true, listener);
    }
}
