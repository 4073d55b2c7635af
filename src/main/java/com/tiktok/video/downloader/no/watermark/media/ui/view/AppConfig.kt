package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.billing.pay.BillingStore
import com.billing.pay.db.PriceDetails

/**
 * The billing and VIP singleton (also reached as AppConfig2, VipManager, PurchaseDatabase and
 * UserManager). It asks the store for prices and for the user's purchases; VIP means a paid
 * purchase of one of the premium products that the valid processor accepts.
 */
class AppConfig(builder: Builder, val application: Application) {

    class Builder {
        var premiumSkus: ArrayList<String>? = null
        var purchaseSkus: ArrayList<String>? = null
        var otherSkus: ArrayList<String>? = null
        var validProcessor: ValidProcessor? = null
        var processor: DefaultProcessor? = null
    }

    /** Decides VIP from the purchases the store reports. */
    open class DefaultVipChecker {
        open fun isVip(purchases: List<Purchase>, config: AppConfig): Boolean {
            return purchases.any { purchase ->
                purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                    purchase.products.any { it in config.premiumSkus } &&
                    config.validProcessor.isValid(purchase)
            }
        }
    }

    /** The product lists queryPurchases takes, by store product type. */
    class Types(val subs: List<String>, val inApp: List<String>)

    val premiumSkus: List<String> = builder.premiumSkus ?: ArrayList()
    val purchaseSkus: List<String> = builder.purchaseSkus ?: ArrayList()
    val otherSkus: List<String> = builder.otherSkus ?: ArrayList()
    val validProcessor: ValidProcessor = builder.validProcessor
        ?: throw IllegalArgumentException("validProcessor cannot be null")
    val processor: DefaultProcessor? = builder.processor
    val vipChecker: DefaultVipChecker = DefaultVipChecker()
    val types = Types(premiumSkus, purchaseSkus + otherSkus)
    val store = BillingStore(application)

    /** True while the store last reported a valid premium purchase. */
    @Volatile
    var purchased: Boolean = false
        private set

    // "isVip" on the JVM is the function below; both read the same state.
    @get:JvmName("isVipNow")
    val isVip: Boolean
        get() = purchased

    val isPurchased: Boolean
        get() = purchased

    init {
        refreshVip()
    }

    fun isVip(): Boolean = purchased

    /** Asks the store for the user's subscriptions and updates [purchased]. */
    fun refreshVip() {
        store.queryOwned(BillingClient.ProductType.SUBS) { purchases ->
            purchased = vipChecker.isVip(purchases, this)
        }
    }

    /**
     * Posts the store prices of [products] (a list from [types]) to [observer] as a list of
     * [PriceDetails], or null when the store gives none; also refreshes the VIP state.
     */
    fun queryPurchases(products: List<String>, owner: LifecycleOwner, productType: String, observer: Observer<in List<PriceDetails>?>) {
        val result = MutableLiveData<List<PriceDetails>?>()
        result.observe(owner, observer)
        store.queryPrices(productType, products) { prices ->
            result.postValue(if (prices.isEmpty()) null else products.mapNotNull { prices[it] })
        }
        refreshVip()
    }

    /** Starts the store purchase of [productId]; [listener] hears whether it was paid. */
    fun launchPurchase(activity: Activity, productId: String, listener: BillingListener) {
        store.purchase(activity, productId) { paid, purchase ->
            if (paid && purchase != null && productId in premiumSkus) {
                refreshVip()
            }
            listener.onPurchaseResult(paid && purchase != null && validProcessor.isValid(purchase), purchase)
            listener.onComplete()
        }
    }

    companion object {
        @JvmField
        var singleton: AppConfig? = null

        @JvmStatic
        fun getInstance(): AppConfig {
            return singleton ?: throw IllegalStateException("AppConfig is not built yet")
        }

        @JvmStatic
        fun instance(): AppConfig = getInstance()

        /** Hand-off to the trends profile screens, stored before they are started. */
        var showCountsEnabled: Boolean = false
        var trendsEntity: Any? = null
        var data: Any?
            get() = trendsEntity
            set(value) {
                trendsEntity = value
            }
    }
}
