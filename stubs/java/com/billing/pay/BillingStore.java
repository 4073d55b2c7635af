// Stand-in for the store connection of the maker's in-house billing wrapper com.billing.pay
// (not served): a small replacement over the real Play Billing client. Prices and owned products
// come from the store when it answers; when no store app answers (as under Robolectric) there are
// no prices and nothing is owned, and a purchase ends unpaid.
// Only test code may make it answer "paid", through testOwner; no main code sets it.
package com.billing.pay;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.billing.pay.db.PriceDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BillingStore implements PurchasesUpdatedListener {

    /** Answers which products the user owns, in place of the store. */
    public interface Owner {
        List<Purchase> ownedPurchases(String productType);
    }

    /** Set only by test code; main code never sets it. */
    public static volatile Owner testOwner = null;

    public interface PricesCallback {
        void onPrices(Map<String, PriceDetails> prices);
    }

    public interface OwnedCallback {
        void onOwned(List<Purchase> purchases);
    }

    public interface PurchaseCallback {
        void onPurchase(boolean paid, Purchase purchase);
    }

    private final BillingClient client;
    private final Map<String, ProductDetails> details = new HashMap<>();
    private PurchaseCallback pending;

    public BillingStore(Context context) {
        client = BillingClient.newBuilder(context.getApplicationContext())
                .setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
    }

    private interface Ready {
        void run(boolean connected);
    }

    private final List<Ready> waiting = new ArrayList<>();

    /** Runs ready once the store connection is up or has failed; callers during one attempt share it. */
    private void connect(final Ready ready) {
        if (client.isReady()) {
            ready.run(true);
            return;
        }
        synchronized (waiting) {
            waiting.add(ready);
            if (waiting.size() > 1) {
                return;
            }
        }
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                release(result.getResponseCode() == BillingClient.BillingResponseCode.OK);
            }

            @Override
            public void onBillingServiceDisconnected() {
                release(false);
            }
        });
    }

    private void release(boolean connected) {
        List<Ready> callers;
        synchronized (waiting) {
            callers = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Ready r : callers) {
            r.run(connected);
        }
    }

    /** Store prices of productIds of productType ("subs" or "inapp"); empty when the store does not answer. */
    public void queryPrices(final String productType, final List<String> productIds, final PricesCallback callback) {
        connect(connected -> {
            if (!connected || productIds.isEmpty()) {
                callback.onPrices(Collections.emptyMap());
                return;
            }
            List<QueryProductDetailsParams.Product> products = new ArrayList<>();
            for (String id : productIds) {
                products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(productType).build());
            }
            client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(), (result, list) -> {
                Map<String, PriceDetails> prices = new HashMap<>();
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                    for (ProductDetails d : list) {
                        details.put(d.getProductId(), d);
                        PriceDetails price = priceOf(d);
                        if (price != null) {
                            prices.put(d.getProductId(), price);
                        }
                    }
                }
                callback.onPrices(prices);
            });
        });
    }

    private static PriceDetails priceOf(ProductDetails d) {
        if (d.getOneTimePurchaseOfferDetails() != null) {
            return PriceDetails.oneTimePurchaseOff2PriceDetail(d.getOneTimePurchaseOfferDetails(), d.getProductId(), d.getProductId());
        }
        List<ProductDetails.SubscriptionOfferDetails> offers = d.getSubscriptionOfferDetails();
        if (offers == null || offers.isEmpty()) {
            return null;
        }
        ProductDetails.SubscriptionOfferDetails offer = offers.get(0);
        List<ProductDetails.PricingPhase> phases = offer.getPricingPhases().getPricingPhaseList();
        if (phases.isEmpty()) {
            return null;
        }
        // The last phase is the regular price after any trial or intro phases.
        return PriceDetails.pricingPhase2PriceDetail(phases.get(phases.size() - 1), offer.getOfferToken(), d.getProductId());
    }

    /** Purchases of productType the user has paid for; empty when the store does not answer. */
    public void queryOwned(final String productType, final OwnedCallback callback) {
        Owner owner = testOwner;
        if (owner != null) {
            callback.onOwned(owner.ownedPurchases(productType));
            return;
        }
        connect(connected -> {
            if (!connected) {
                callback.onOwned(Collections.emptyList());
                return;
            }
            client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build(), (result, purchases) -> {
                List<Purchase> owned = new ArrayList<>();
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    for (Purchase p : purchases) {
                        if (p.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            owned.add(p);
                        }
                    }
                }
                callback.onOwned(owned);
            });
        });
    }

    /** Starts the store's purchase screen; ends unpaid at once when the store or the product is not there.
     *  With testOwner set, it answers in the store's place. */
    public void purchase(final Activity activity, final String productId, final PurchaseCallback callback) {
        Owner owner = testOwner;
        if (owner != null) {
            // Test code answers for the store: paid when it owns the product.
            for (String type : new String[]{BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS}) {
                for (Purchase p : owner.ownedPurchases(type)) {
                    if (p.getProducts().contains(productId) && p.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        callback.onPurchase(true, p);
                        return;
                    }
                }
            }
            callback.onPurchase(false, null);
            return;
        }
        connect(connected -> {
            ProductDetails d = details.get(productId);
            if (!connected || d == null) {
                callback.onPurchase(false, null);
                return;
            }
            BillingFlowParams.ProductDetailsParams.Builder params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(d);
            List<ProductDetails.SubscriptionOfferDetails> offers = d.getSubscriptionOfferDetails();
            if (offers != null && !offers.isEmpty()) {
                params.setOfferToken(offers.get(0).getOfferToken());
            }
            pending = callback;
            BillingResult result = client.launchBillingFlow(activity,
                    BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(params.build())).build());
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                pending = null;
                callback.onPurchase(false, null);
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        PurchaseCallback callback = pending;
        pending = null;
        if (callback == null) {
            return;
        }
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase p : purchases) {
                if (p.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    callback.onPurchase(true, p);
                    return;
                }
            }
        }
        callback.onPurchase(false, null);
    }
}
