/*
 * Queries the billing service for product details in batches of up to 20 product ids and parses
 * each returned JSON string into a ProductDetail. Only if every batch succeeds does it post each
 * detail to the LiveData that the BillingManager keeps for that productId. Any failure stops the
 * loop and leaves a nonzero responseCode. In both cases the manager's lastQueryTime is updated,
 * and on success it is set to the current elapsedRealtime. call always returns null.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.internal.play_billing.zzb;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;

/**
 * 查询商品详情请求
 */
public final class ProductDetailsQueryTask implements Callable {
    public final PlayBillingClient billingClient;
    public final ProductQueryParams request;
    public final ProductDetailsCallback callback;

    public ProductDetailsQueryTask(PlayBillingClient queryBilling, ProductQueryParams request1, ProductDetailsCallback callback1) {
        billingClient = queryBilling;
        request = request1;
        callback = callback1;
    }

    @Override
    public final Object call() {
        PlayBillingClient billingClient1 = billingClient;
        ProductQueryParams request1 = request;
        ProductDetailsCallback callback1 = callback;

        int responseCode = 0;
        ArrayList arrayList = new ArrayList();
        // Every batch is queried with the first product's type, and an empty productList throws
        // here.
        String productType = ((ProductQueryParams.Product) request1.productList.get(0)).productType;
        List list = request1.productList;
        int size = list.size();
        // 每批最多查询 20 个商品
        queryLoop:
        for (int i = 0; i < size; i += 20) {
            // The last batch is clipped to size: with 45 products the batches are [0,20), [20,40)
            // and [40,45).
            int end = i + 20;
            ArrayList batch = new ArrayList<>(list.subList(i, end > size ? size : end));
            ArrayList<String> productIds = new ArrayList<>();
            int batchSize = batch.size();
            for (int i2 = 0; i2 < batchSize; i2++) {
                productIds.add(((ProductQueryParams.Product) batch.get(i2)).productId);
            }
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("ITEM_ID_LIST", productIds);
            bundle.putString("playBillingLibraryVersion", billingClient1.libraryVersion);
            Bundle detailsBundle;
            try {
                // Any exception from this remote call ends the whole query with code 6.
                detailsBundle = billingClient1.billingService.zzl(17, billingClient1.context.getPackageName(), productType, bundle,
                        zzb.zzg(billingClient1.libraryVersion, batch, null));
            } catch (Exception e) {
                zzb.zzp("BillingClient", "queryProductDetailsAsync got a remote exception (try to reconnect).", e);
                responseCode = 6;
                break;
            }
            // A null reply ends the query with code 4.
            if (detailsBundle == null) {
                zzb.zzo("BillingClient", "queryProductDetailsAsync got empty product details response.");
                responseCode = 4;
                break;
            }
            if (detailsBundle.containsKey("DETAILS_LIST")) {
                ArrayList<String> stringArrayList = detailsBundle.getStringArrayList("DETAILS_LIST");
                if (stringArrayList == null) {
                    zzb.zzo("BillingClient", "queryProductDetailsAsync got null response list");
                    responseCode = 4;
                    break;
                }
                for (int i3 = 0; i3 < stringArrayList.size(); i3++) {
                    String str = stringArrayList.get(i3);
                    ProductDetail details;
                    try {
                        details = new ProductDetail(str);
                    } catch (JSONException e2) {
                        zzb.zzp("BillingClient", "Got a JSON exception trying to decode ProductDetails. \n Exception: ", e2);
                        responseCode = 6;
                        // A single malformed entry breaks out of both loops through the queryLoop
                        // label, with code 6.
                        break queryLoop;
                    }
                    zzb.zzn("BillingClient", "Got product details: ".concat(details.toString()));
                    arrayList.add(details);
                }
            } else {
                // Without DETAILS_LIST, the code read from the bundle decides the outcome, and a
                // zero code still ends the query as 6 because the reply held neither an error nor
                // a list.
                responseCode = zzb.zzb(detailsBundle, "BillingClient");
                zzb.zzk(detailsBundle, "BillingClient");
                if (responseCode != 0) {
                    zzb.zzo("BillingClient", "getSkuDetails() failed for queryProductDetailsAsync. Response code: " + responseCode);
                    break;
                }
                zzb.zzo("BillingClient", "getSkuDetails() returned a bundle with neither an error nor a product detail list for queryProductDetailsAsync.");
                responseCode = 6;
                break;
            }
        }

        // The callback must be a BillingManager, or this cast throws.
        BillingManager billingClient = (BillingManager) callback1;
        // Details gathered from earlier batches are dropped if a later batch fails, because
        // nothing is posted unless responseCode is 0.
        if (responseCode != 0 || arrayList.isEmpty()) {
        } else {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ProductDetail skuDetails = (ProductDetail) it.next();
                StringBuilder sb = new StringBuilder();
                sb.append("skuDetails = ");
                sb.append(skuDetails);
                String str = skuDetails.productId;
                // Only products that already have a LiveData registered receive a value, and
                // postValue lets this run off the main thread.
                MutableLiveData<ProductDetail> liveData = billingClient.productLiveData.get(str);
                if (liveData != null) {
                    liveData.postValue(skuDetails);
                }
            }
        }

        if (responseCode == 0) {
            billingClient.lastQueryTime = SystemClock.elapsedRealtime();
            return null;
        }
        // A failed query stores a negative time, which is earlier than any elapsedRealtime
        // reading, instead of the current time.
        billingClient.lastQueryTime = -14400000;
        return null;
    }
    
}
