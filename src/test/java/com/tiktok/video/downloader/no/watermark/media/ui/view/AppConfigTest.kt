/*
 * Robolectric tests of AppConfig's billing state. They cover launching a purchase and querying
 * prices with no purchase source set, and deriving isVip from the purchases that
 * BillingStore.testOwner hands over. build() makes a fresh config from the same SKU lists each
 * time, so a test sets testOwner first and then builds. tearDown clears testOwner so purchases do
 * not carry into the next test.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.app.Activity
import android.app.Application
import androidx.lifecycle.Observer
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.billing.pay.BillingStore
import com.billing.pay.db.PriceDetails
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppConfigTest {

    private fun build(): AppConfig {
        // as MyApp builds it
        val builder = AppConfig.Builder()
        // premiumSkus decide VIP; the purchaseSkus one-time products do not, as
        // vipNeedsAPaidPremiumPurchase checks.
        builder.premiumSkus = arrayListOf("premium_monthly", "premium_yearly")
        builder.purchaseSkus = arrayListOf("purchase_150", "purchase_500")
        builder.validProcessor = ValidProcessor("")
        builder.processor = DefaultProcessor
        return AppConfig(builder, ApplicationProvider.getApplicationContext())
    }

    /**
     * Purchase built from order JSON with no signature text; only productId and purchaseState vary
     * between tests.
     */
    private fun purchase(product: String, state: Int) =
        Purchase("{\"orderId\":\"o1\",\"productId\":\"$product\",\"purchaseState\":$state,\"purchaseToken\":\"t\"}", "")

    @After
    fun tearDown() {
        BillingStore.testOwner = null
    }

    @Test
    fun withNoStoreAPurchaseEndsUnpaidAndNoPricesCome() {
        val config = build()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var result: Boolean? = null
        var bought: Purchase? = null
        config.launchPurchase(activity, "premium_yearly", object : BillingListener {
            override fun onComplete() {}
            override fun onPurchaseResult(isSuccess: Boolean, purchase: Purchase?) {
                result = isSuccess
                bought = purchase
            }
        })
        // Idling the main looper lets the purchase callback run before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, result)
        assertNull(bought)
        assertFalse(config.purchased)
        assertFalse(config.isVip)

        val owner = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Starts as a non-null empty list, so asserting null afterwards proves the observer was
        // called with null.
        var prices: List<PriceDetails>? = listOf()
        config.queryPurchases(config.types.inApp, owner, BillingClient.ProductType.INAPP, Observer { prices = it })
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(prices)
    }

    @Test
    fun vipNeedsAPaidPremiumPurchase() {
        // A premium SKU with purchaseState 0 is expected to make the user VIP.
        BillingStore.testOwner = BillingStore.Owner { listOf(purchase("premium_yearly", 0)) }
        assertTrue(build().isVip)

        // purchase_150 is only in purchaseSkus, so the same state gives no VIP.
        BillingStore.testOwner = BillingStore.Owner { listOf(purchase("purchase_150", 0)) }
        assertFalse(build().isVip)

        // purchaseState 4: pending, not paid
        BillingStore.testOwner = BillingStore.Owner { listOf(purchase("premium_monthly", 4)) }
        assertFalse(build().isVip)
    }

    @Test
    fun aSetKeyRejectsAnUnsignedPurchase() {
        BillingStore.testOwner = BillingStore.Owner { listOf(purchase("premium_yearly", 0)) }
        val builder = AppConfig.Builder()
        builder.premiumSkus = arrayListOf("premium_yearly")
        // With this key passed instead, the same unsigned premium purchase is expected not to
        // count.
        builder.validProcessor = ValidProcessor("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA")
        assertFalse(AppConfig(builder, ApplicationProvider.getApplicationContext()).isVip)
    }
}
