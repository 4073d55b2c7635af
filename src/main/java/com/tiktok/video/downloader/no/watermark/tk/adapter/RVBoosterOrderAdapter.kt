/*
 * Binds the booster order list, where view type 0 rows are orders and types 1 and 2 are section
 * headers that share one title layout and differ only in their text. Each order row reads its
 * task: the type picks likes or followers wording, the avatar shape and the row height, and the
 * status picks opacity, which counters and tags show and whether the delete icon appears. Taps on
 * the delete icon and the row root reach orderActionListener through the base adapter's
 * child-click mechanism.
 */
package com.tiktok.video.downloader.no.watermark.tk.adapter

import android.support.v4.app.INotificationSideChannel
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.media.ui.view.BoosterOrderItem
import com.tiktok.video.downloader.no.watermark.media.ui.view.CoinTierOne
import com.tiktok.video.downloader.no.watermark.media.ui.view.CoinTierTwo
import com.bumptech.glide.Glide as ImageLoader
import com.tiktok.video.downloader.no.watermark.media.ui.view.TrendItem
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class RVBoosterOrderAdapter : BaseMultiItemQuickAdapter<TrendItem, BaseViewHolder>(null) {
    init {
        // These numbers must match the itemType each TrendItem reports, or convert never sees the
        // row.
        addItemType(0, R.layout.item_rv_booster_order)
        addItemType(1, R.layout.item_rv_booster_order_title)
        addItemType(2, R.layout.item_rv_booster_order_title)

        // Child clicks are only dispatched for view ids registered here, so a new clickable view
        // in the row needs adding to this list.
        addChildClickViewIds(R.id.iv_delete, R.id.cl_root)
    }

    /** Clicks on a row's delete icon and on the row. */
    var orderActionListener: OnItemChildClickListener? = null
        set(value) {
            field = value
            // Forwarding to the base adapter is what makes the listener fire; assigning null
            // removes it there too.
            setOnItemChildClickListener(value)
        }

    override fun convert(holder: BaseViewHolder, item: TrendItem) {
        when (item.itemType) {
            0 -> {
                val order = item as BoosterOrderItem
                // An order without a task returns before any view is set, so its row keeps the
                // views' current content.
                val task = order.task ?: return
                holder.setText(R.id.tv_unique_id, task.nickname)

                val cost = String.format(
                    context.getString(R.string.cost_x_coins), try {
                        // The cost comes from the tier enum entry whose count equals totalCount;
                        // first throws when none matches, which the catch turns into 0, and types
                        // other than 1 or 2 also show 0.
                        when (order.task!!.type) {
                            1 -> CoinTierOne.values().first { it.count == order.task!!.totalCount }
                                .coins

                            2 -> CoinTierTwo.values().first { it.count == order.task!!.totalCount }
                                .coins
                            else -> 0L
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        0L
                    }
                )
                holder.setText(R.id.tv_cost_coins, cost)

                // Server time is UTC; show it as a local date, or the raw string if it can't be parsed
                var date = order.task!!.createTime
                // Parsing as UTC, adding the device offset and then formatting in UTC yields the
                // local calendar day, e.g. 22:30 UTC with a +3h offset becomes 01:30 and shows the
                // following day. An unparseable string skips the try and is shown unchanged.
                val utcFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                utcFormat.timeZone = TimeZone.getTimeZone("UTC")
                try {
                    val parsed = utcFormat.parse(date) as Date
                    // The offset is taken at the parsed instant, so daylight saving at that moment
                    // is counted.
                    val offset = TimeZone.getDefault().getOffset(parsed.time)
                    parsed.time = parsed.time + offset
                    val localFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                    // Formatting in UTC keeps the offset from being applied a second time.
                    localFormat.timeZone = TimeZone.getTimeZone("UTC")
                    date = localFormat.format(parsed)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                holder.setText(R.id.tv_date,
                    date
                )
                val face = order.task!!.faceUrl
                ImageLoader.with(context).asDrawable()
                    .load(INotificationSideChannel._Parcel.B0(order.task!!.faceUrl, null, 1))
                    .placeholder(
                    if (order.task!!.type == 2) R.drawable.layer_video_place_hold_light else R.drawable.booster_default_avatar
                )
                    .into(holder.getView<ImageView>(R.id.iv_cover))
                holder.setText(
                    R.id.tv_tag,
                    if (order.task!!.type == 2) context.getString(R.string._add_likes)
                    else context.getString(R.string._add_followers)
                )
                holder.setText(R.id.tv_task_progress, order.task!!.hasCount.toString())
                holder.setText(R.id.tv_task_total, "/" + order.task!!.totalCount)
                val tvProgress = holder.getView<TextView>(R.id.tv_task_progress)
                // Only status 0 selects the progress text and shows the "/total" counter.
                tvProgress.isSelected = order.task!!.status == 0
                holder.setGone(R.id.tv_task_total, order.task!!.status != 0)
                // The likes or followers tag is shown only for statuses 0 and 1.
                holder.setGone(R.id.tv_tag, order.task!!.status != 0 && order.task!!.status != 1)

                // The delete icon appears only for statuses other than 0 and 1.
                holder.setGone(R.id.iv_delete, order.task!!.status == 0 || order.task!!.status == 1)

                val rootView = holder.getView<ConstraintLayout>(R.id.cl_root)
                // Orders with status 0 or 1 are fully opaque; every other status is dimmed to 40%.
                rootView.alpha = when (order.task!!.status) {
                    0, 1 -> {1.0F}
                    else ->  {0.4F}
                }

                // Both branches are assigned on every bind because recycled order holders move
                // between likes and followers tasks.
                val newParams = rootView.layoutParams
                newParams.height = if (order.task!!.type == 2) AppUtils.dp(95f) else AppUtils.dp(83f)
                rootView.layoutParams = newParams

                val ivCover = holder.getView<ShapeableImageView>(R.id.iv_cover)
                val params = ivCover.layoutParams
                // Type 2 gets a 68dp cover with 3dp corners; other types get a 50dp cover whose
                // 25dp corners are half its height.
                params.height = if (order.task!!.type == 2) AppUtils.dp(68f) else AppUtils.dp(50f)
                ivCover.layoutParams = params
                ivCover.shapeAppearanceModel = ShapeAppearanceModel.Builder().setAllCorners(
                    CornerFamily.ROUNDED,
                    if (order.task!!.type == 2) AppUtils.dp(3f).toFloat() else AppUtils.dp(25f).toFloat()
                ).build()

            }
            1 -> {
                // Header rows only set their title: type 1 reads completed and type 2 reads
                // expired.
                holder.setText(R.id.tv_title, context.getString(R.string.completed))

            }
            2 -> {
                holder.setText(R.id.tv_title, context.getString(R.string.expired))
            }
        }
    }

}
