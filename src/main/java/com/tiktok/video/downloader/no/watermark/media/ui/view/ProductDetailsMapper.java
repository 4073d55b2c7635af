/*
 * Maps a bk product-details value to a ListItem, or to null when the value cannot be mapped. A
 * subscription product becomes a map from each offer's a value to price details built from its
 * pricing phases. A one-time product becomes a single-entry map keyed by product ID. The type, ID,
 * map and three text fields are then copied onto the item, and one shared INSTANCE serves every
 * call.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.arch.core.util.Function;

import com.billing.pay.db.PriceDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class ProductDetailsMapper implements Function {
    public static final ProductDetailsMapper INSTANCE = new ProductDetailsMapper();

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        bk productDetails = (bk) obj;
        ListItem listItem = new ListItem();
        String productType = productDetails.d;
        String productId = productDetails.c;
        List<bk.d> offerDetailsList = productDetails.i;
        HashMap priceDetailsMap;
        // A "subs" product with a null offer list falls through to the "inapp" test, fails it and
        // yields null, as does any type other than "subs" or "inapp".
        if (!"subs".equals(productType) || offerDetailsList == null) {
            if (!"inapp".equals(productType)) {
                return null;
            }
            HashMap oneTimeMap = new HashMap();
            bk.a oneTimeOffer = productDetails.a();
            // An in-app product without a one-time offer also maps to null, not to an item with an
            // empty map.
            if (oneTimeOffer == null) {
                return null;
            }
            oneTimeMap.put(productId, Collections.singletonList(PriceDetails.oneTimePurchaseOff2PriceDetail(oneTimeOffer, productId, productId)));
            priceDetailsMap = oneTimeMap;
        } else {
            HashMap subscriptionMap = new HashMap();
            for (bk.d offerDetails : offerDetailsList) {
                String offerKey = offerDetails.a;
                // Offers that share a key append to the same list. For example, two offers both
                // keyed "a", each with two pricing phases, give one entry "a" holding four price
                // details in offer-then-phase order.
                List priceList = (List) subscriptionMap.get(offerKey);
                if (priceList == null) {
                    priceList = new ArrayList();
                    subscriptionMap.put(offerKey, priceList);
                }
                for (bk.b pricingPhase : offerDetails.b.a) {
                    priceList.add(PriceDetails.pricingPhase2PriceDetail(pricingPhase, offerKey, productId));
                }
            }
            priceDetailsMap = subscriptionMap;
        }
        listItem.productType = productType;
        listItem.productId = productId;
        listItem.priceDetailsMap = priceDetailsMap;
        listItem.description = productDetails.g;
        listItem.name = productDetails.f;
        listItem.title = productDetails.e;
        return listItem;
    }
}
