/*
 * Opens the batch video screen by intent and drives the two sheets shown over it. The premium
 * sheet calls its callback only once the store reports a subscription. The verify sheet calls its
 * callback when its text is tapped and then closes. The @After hook clears BillingStore.testOwner,
 * so the paid owner set partway through the test does not carry into other tests.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.batch

import android.content.Intent
import com.android.billingclient.api.Purchase
import com.billing.pay.BillingStore
import com.tiktok.video.downloader.no.watermark.tk.AppRunner
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.BatchVideoActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.BatchPremiumDialog
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.VerifyDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The batch sheets, shown over the batch video screen (declared in the manifest, opened by intent). */
@RunWith(RobolectricTestRunner::class)
class BatchDialogsTest {

    @After fun unpaid() { BillingStore.testOwner = null }

    /**
     * The qualifiers fix the screen size and density the sheets are laid out with.
     */
    @Test @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun premiumSheetStaysUnpaidWithoutAStorePurchase() {
        val screen = AppRunner.start(Intent(AppRunner.app, BatchVideoActivity::class.java)) as BatchVideoActivity
        assertNotNull(screen.binding.root.findViewById(R.id.rv_batch))
        var paid = false
        BatchPremiumDialog.show(screen) { paid = true }
        AppRunner.run(300)
        val sheet = BatchPremiumDialog.currentInstance
        // The yearly line must be the localized annual label followed by " : $9.99".
        assertEquals(screen.getString(R.string.anually) + " : $9.99", sheet.binding.tvYear.text.toString())
        // No testOwner is set yet, so buying fails: the callback stays unset, the sheet stays open
        // and the failure toast appears.
        sheet.binding.tvToPremium.performClick()
        AppRunner.run(500)
        assertFalse(paid)
        assertTrue(sheet.isShowing)
        assertEquals(screen.getString(R.string.failed_please_try_again), ShadowToast.getTextOfLatestToast())

        // A finger picks the monthly plan: it shows chosen, and it is the plan bought.
        AppRunner.tap(sheet.binding.tMonth)
        assertTrue(sheet.binding.llMonth.isSelected && !sheet.binding.llYear.isSelected)
        // Only a monthly subscription is reported. The same button now succeeds: the callback runs
        // and the sheet closes.
        BillingStore.testOwner = BillingStore.Owner { type ->
            if (type != "subs") emptyList()
            else listOf(Purchase("{\"orderId\":\"GPA.3\",\"productId\":\"premium_monthly\",\"purchaseState\":0,\"purchaseToken\":\"sub-3\"}", ""))
        }
        sheet.binding.tvToPremium.performClick()
        AppRunner.run(500)
        assertTrue(paid)
        assertFalse(sheet.isShowing)

        var verified = false
        // The callback only flips a local flag, so the assertions can read it right after the
        // click with no wait.
        VerifyDialog.show(screen) { verified = true }
        AppRunner.run(300)
        VerifyDialog.currentDialog.binding.textView.performClick()
        assertTrue(verified)
        assertFalse(VerifyDialog.currentDialog.isShowing)
    }
}
