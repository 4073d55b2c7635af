/*
 * Lists saved accounts with their avatar and uniqueId, and highlights the row whose uniqueId
 * equals selectedAccount's. Assigning itemClickListener or deleteListener also registers it with
 * the base adapter, so taps on a row and on its delete icon reach those listeners.
 */
package com.tiktok.video.downloader.no.watermark.tk.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tiktok.video.downloader.no.watermark.tk.R
import com.bumptech.glide.Glide as ImageLoader
import com.tiktok.video.downloader.no.watermark.media.ui.view.UserEntity

class RVBoosterAccountAdapter(
    accountList: MutableList<UserEntity>,
) : BaseQuickAdapter<UserEntity, BaseViewHolder>(R.layout.item_rv_username, accountList) {

    init {
        // Without this registration, deleteListener would get no taps from the delete icon.
        addChildClickViewIds(R.id.iv_delete)
    }

    /** Taps on a row and on its delete icon. */
    var itemClickListener: OnItemClickListener? = null
        set(value) {
            field = value
            setOnItemClickListener(value)
        }

    var deleteListener: OnItemChildClickListener? = null
        set(value) {
            field = value
            setOnItemChildClickListener(value)
        }

    //选中的用户名
    @JvmField var selectedAccount: UserEntity? = null

    override fun convert(holder: BaseViewHolder, item: UserEntity) {
        // Rows are compared by uniqueId, and a change to selectedAccount shows only after rows are
        // rebound.
        holder.itemView.isSelected = (selectedAccount?.uniqueId == item.uniqueId)
        holder.setText(R.id.tv_unique_id, item.uniqueId)
        // Each bind starts a new avatar load, with the default avatar shown until it finishes.
        ImageLoader.with(context)
            .load(item.avatarThumb)
            .placeholder(R.drawable.booster_default_avatar)
            .into(holder.getView<ImageView>(R.id.iv_avatar))
    }
}
