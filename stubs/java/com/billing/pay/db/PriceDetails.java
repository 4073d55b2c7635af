// Stand-in for the price bean of the maker's in-house billing wrapper com.billing.pay (not served).
// It holds one price the Play Billing client reported for a product (one-time offer or one
// subscription pricing phase).
package com.billing.pay.db;

import com.android.billingclient.api.ProductDetails;

public class PriceDetails {
    public String productId;
    public String offerKey;
    public String price;
    public long amountMicros;
    public String currencyCode;

    public PriceDetails(String productId, String offerKey, String price, long amountMicros, String currencyCode) {
        this.productId = productId;
        this.offerKey = offerKey;
        this.price = price;
        this.amountMicros = amountMicros;
        this.currencyCode = currencyCode;
    }

    public String getPrice() {
        return price;
    }

    public long getAmountMicros() {
        return amountMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public static PriceDetails oneTimePurchaseOff2PriceDetail(ProductDetails.OneTimePurchaseOfferDetails offer, String key, String productId) {
        return new PriceDetails(productId, key, offer.getFormattedPrice(), offer.getPriceAmountMicros(), offer.getPriceCurrencyCode());
    }

    public static PriceDetails pricingPhase2PriceDetail(ProductDetails.PricingPhase phase, String offerKey, String productId) {
        return new PriceDetails(productId, offerKey, phase.getFormattedPrice(), phase.getPriceAmountMicros(), phase.getPriceCurrencyCode());
    }
}
