/*
 * Binds the coin pack list, one row per CoinPackItem, showing coin count, price, an original price
 * and a discount label. When both the pack's store price and the 150-coin pack's price are known,
 * the label and original price are recomputed against the 150-coin unit price. Otherwise the
 * item's own discount and originalPrice strings are shown. The last row alone gets rounded bottom
 * corners.
 */
package com.tiktok.video.downloader.no.watermark.tk.adapter

import android.support.v4.app.INotificationSideChannel
import android.view.View
import android.widget.TextView
import com.billing.pay.db.PriceDetails
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.media.ui.view.CoinPackItem
import com.tiktok.video.downloader.no.watermark.media.ui.view.RadiusCardView

class RVBoosterPurchaseAdapter(
    pricesItem: MutableList<CoinPackItem>
) :
    BaseQuickAdapter<CoinPackItem, BaseViewHolder>(R.layout.item_rv_booster_coins,pricesItem) {
    /**
     * Looked up once, on first access, so later changes to skuPricesBackup are not seen; it is
     * null when the entry is missing.
     */
    val purchaseDetails: PriceDetails? by lazy {
        MyApp.skuPricesBackup["purchase_150"] as PriceDetails?
    }
    /** Taps on a pack. */
    var clickListener: OnItemClickListener? = null
        set(value) {
            field = value
            setOnItemClickListener(value)
        }

    override fun convert(
        holder: BaseViewHolder,
        item: CoinPackItem
    ) {
        // Called with the discount view and whether this row is the 150-coin pack.
        INotificationSideChannel._Parcel.q2(holder.getView<View>(R.id.tv_discount), item.productId == "purchase_150")
        holder.getView<TextView>(R.id.tv_discount).isSelected = item.showOriginalPrice
        // These defaults are overwritten below when both price details exist.
        holder.setText(R.id.tv_discount, "${item.discount} OFF")
        holder.setText(R.id.tv_ori_price, item.originalPrice)

        holder.setText(R.id.tv_coins_count, "+${item.coins}")
        // The store-formatted price is preferred, and the item's price string is the fallback.
        holder.setText(R.id.tv_price, item.priceDetails?.price ?: item.price)
        
        INotificationSideChannel._Parcel.q2(holder.getView<View>(R.id.g_original_price), item.showOriginalPrice.not())

        INotificationSideChannel._Parcel.q2(holder.getView<View>(R.id.g_original_price), item.showOriginalPrice.not())
        if (item.priceDetails != null && purchaseDetails != null) {
            // Discount relative to buying the same coins at the 150-coin pack's unit price, rounded half up
            var discount = ((item.coins * 1.0f / 150) * purchaseDetails!!.amountMicros.toFloat()-
                    item.priceDetails!!.amountMicros.toFloat()) * 100f / (item.coins * 1.0f / 150 * purchaseDetails!!.amountMicros.toFloat())
            // A fractional part of 0.5 or more rounds up, so 24.62 becomes 25; this holds for the
            // positive discounts the label shows.
            discount = if (discount - discount.toInt() < 0.5) discount.toInt().toFloat() else discount.toInt() + 1F
            holder.setText(R.id.tv_discount, "${discount.toInt()}% OFF")
            // The original price is the 150-coin amount scaled to this pack's coins and divided by
            // a million micros per currency unit, prefixed with the currency code.
            holder.setText(R.id.tv_ori_price, "${purchaseDetails!!.currencyCode}${purchaseDetails!!.amountMicros * item.coins / 150000000}")
        }
        // Other rows get their corners reset because their holders may have been the last row
        // before.
        if (holder.adapterPosition == data.size -1) {
            with(holder.getView<RadiusCardView>(R.id.item_root)) {
                bottomLeftRadius = AppUtils.dp(7f).toFloat()
                bottomRightRadius = AppUtils.dp(7f).toFloat()
            }
        } else {
            with(holder.getView<RadiusCardView>(R.id.item_root)) {
                bottomLeftRadius = 0F
                bottomRightRadius = 0F
            }
        }
    }

}
