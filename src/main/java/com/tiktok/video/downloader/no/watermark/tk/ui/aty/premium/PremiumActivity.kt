/*
 * Presents a monthly and a yearly subscription option, with the yearly one preselected. Setup
 * reads the yearly entry from MyApp.skuPrices and attaches click listeners to the close, restore,
 * option and continue views. It then fills each option view with a bold label line above a price
 * line. setPriceText styles each line with TypefaceSizeSpan, which applies a typeface and a fixed
 * pixel size. Leaving with the back action reports result code 8.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.premium

import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.widget.TextView

import com.billing.pay.db.PriceDetails
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.base.BaseActivity
import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityPremiumBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.BaseVM
import com.tiktok.video.downloader.no.watermark.media.ui.view.ContinueClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.MonthlyClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.PremiumBackClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.PremiumYearlyClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.RestoreClickListener

class PremiumActivity : BaseActivity<ActivityPremiumBinding, BaseVM>() {

    companion object {
        const val NONE = 0
    }

    @JvmField var priceDetails: PriceDetails? = null

    override fun getViewModelClass(): Class<BaseVM> {
        return BaseVM::class.java
    }

    override fun inflateBinding() = ActivityPremiumBinding.inflate(layoutInflater, null, false)

    override fun setupViews() {
        (binding as ActivityPremiumBinding).anualSub.isSelected = true
        priceDetails = MyApp.skuPrices["premium_yearly"]

        (binding as ActivityPremiumBinding).ivClose.setOnClickListener(PremiumBackClickListener(this))
        (binding as ActivityPremiumBinding).ivRestore.setOnClickListener(RestoreClickListener)
        (binding as ActivityPremiumBinding).monSub.setOnClickListener(MonthlyClickListener(this))
        (binding as ActivityPremiumBinding).anualSub.setOnClickListener(PremiumYearlyClickListener(this))
        (binding as ActivityPremiumBinding).tvContinue.setOnClickListener(ContinueClickListener(this))
        setPriceText((binding as ActivityPremiumBinding).monSub, getString(R.string.monthly), "$ 1.99")
        setPriceText((binding as ActivityPremiumBinding).anualSub, getString(R.string.anually), "$ 9.99")


    }

    /**
     * Appends rather than replaces, so any text already in tv stays, and a second call adds
     * another label and price below it.
     */
    fun setPriceText(tv: TextView, text1: String, text2: String) {
        val ss1 = SpannableString(text1)
        val typefaceBold = Typeface.DEFAULT_BOLD
        val scaledDensity = Resources.getSystem().displayMetrics.scaledDensity
        // Sizes are sp values turned into whole pixels with the system scaledDensity and rounded
        // half up: at scaledDensity 2.0, 17 * 2.0 + 0.5 = 34.5, which truncates to 34 px.
        ss1.setSpan(
            TypefaceSizeSpan(
                typefaceBold,
                (17 * scaledDensity + 0.5f).toInt().toFloat()
            ), 0, ss1.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        val ss2 = SpannableString(text2)
        val typeface = Typeface.SANS_SERIF
        val scaledDensity2 = Resources.getSystem().displayMetrics.scaledDensity
        ss2.setSpan(
            TypefaceSizeSpan(
                typeface,
                (15 * scaledDensity2 + 0.5f).toInt().toFloat()
            ), 0, ss2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        tv.append(ss1)
        tv.append("\n")
        tv.append(ss2)
    }

    /**
     * Applies the typeface and size in updateMeasureState as well as updateDrawState, so layout
     * measures the text with the same metrics it is drawn with; the size is in pixels, not sp.
     */
    inner class TypefaceSizeSpan(val typeface: Typeface, val textSize: Float) :
        MetricAffectingSpan() {
        override fun updateDrawState(tp: TextPaint?) {
            tp?.typeface = typeface
            tp?.textSize = textSize
        }

        override fun updateMeasureState(textPaint: TextPaint) {
            textPaint.typeface = typeface
            textPaint.textSize = textSize
        }
    }

    override fun onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would not receive code 8.
        setResult(8)
        super.onBackPressed()
    }

}
