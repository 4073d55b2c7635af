/*
 * Binds one TTMediaEntity to a video row on top of the RVBaseFileAdapter binding. It loads the
 * cover with Glide, then fills the user name, description, a rounded size text, the duration and a
 * watermark tag. The init block decides which child views report clicks and long clicks to the
 * adapter's listeners.
 */
package com.tiktok.video.downloader.no.watermark.tk.adapter

import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tiktok.video.downloader.no.watermark.tk.R
import com.bumptech.glide.Glide
import com.tiktok.video.downloader.no.watermark.media.ui.view.NumberFormatter
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class RVVideoAdapter : RVBaseFileAdapter(R.layout.item_rv_file_video) {

    init {
        // The row container, checkbox and more button raise child clicks; only the row container,
        // registered on the next line, also raises long clicks.
        addChildClickViewIds(R.id.cl_item, R.id.cb_select, R.id.iv_more)
        addChildLongClickViewIds(R.id.cl_item)
    }

    override fun convert(holder: BaseViewHolder, item: TTMediaEntity) {
        super.convert(holder, item)
        Glide.with(context)
            .load(Uri.parse(item.saveUri))
            .placeholder(R.drawable.cover_place_hold)
            .into(holder.getView<ImageView>(R.id.siv_cover))
        // An entity migrated from elsewhere whose details are not migrated yet shows an empty name
        // instead of "@" plus its uniqueId.
        if (item.migrateFromOther && !item.hasMigratedDetail) holder.setText(
            R.id.tv_user_name,
            "")
        else holder.setText(
            R.id.tv_user_name,
            StringBuilder().append('@').append(item.uniqueId).toString())
        holder.setText(R.id.tv_desc, item.desc)
        // Human-readable file size with one decimal, rounded up
        val fileSize = item.fileSize
        // English symbols keep the decimal separator a dot, which the toFloat() calls below need;
        // a comma separator would make parsing throw and fall into the catch.
        val format = DecimalFormat("#.#", DecimalFormatSymbols(Locale("en")))
        // CEILING rounds up to one decimal: 1500 bytes is 1.46 KB and shows "1.5KB", while 2048
        // bytes formats to "2", and toFloat().toString() turns that into "2.0KB".
        format.roundingMode = RoundingMode.CEILING
        val size = fileSize * 1.0f
        val sizeText: String = try {
            // Each level divides by 1024 and stops at the first unit below 1024; 1024 GB or more
            // is shown in TB.
            if (size < 1024.0f) {
                format.format(size).toFloat().toString() + "B"
            } else {
                val kb = size / 1024
                if (kb < 1024.0f) {
                    format.format(kb).toFloat().toString() + "KB"
                } else {
                    val mb = kb / 1024
                    if (mb < 1024.0f) {
                        format.format(mb).toFloat().toString() + "MB"
                    } else {
                        val gb = mb / 1024
                        if (gb < 1024.0f) {
                            format.format(gb).toFloat().toString() + "GB"
                        } else {
                            format.format(gb / 1024).toFloat().toString() + "TB"
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "${fileSize}B"
        }
        holder.setText(R.id.tv_file_size, sizeText)
        holder.setText(R.id.tv_duration, NumberFormatter.formatDuration(item.duration))
        // downloadType 1 shows the with-watermark text and every other value shows the
        // no-watermark text, but only 2 also puts the tag in selected state.
        holder.setText(
            R.id.tv_tag,
            if (item.downloadType == 1) R.string.with_watermark else R.string.no_watermark
        )
        (holder.getView<TextView>(R.id.tv_tag)).isSelected =
            item.downloadType == 2
    }

}
