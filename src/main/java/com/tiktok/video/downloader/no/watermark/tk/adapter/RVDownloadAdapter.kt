package com.tiktok.video.downloader.no.watermark.tk.adapter

import android.graphics.drawable.Drawable
import android.support.v4.app.INotificationSideChannel
import android.util.SparseIntArray
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.media.ui.view.CircleProgress
import com.tiktok.video.downloader.no.watermark.media.ui.view.InPushAdsView
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity
import com.tiktok.video.downloader.no.watermark.tk.ui.view.SectionHeader

/**
 * Download list adapter.
 *
 * The view type is the item's videoType: types 0-2 are download rows, type 3 hosts the
 * banner ad held in [adView], -1 and -2 are the batch sheet's section headers. Payload updates only refresh the download state
 * through [updateDownloadState].
 */
class RVDownloadAdapter : BaseQuickAdapter<TTMediaEntity, BaseViewHolder>(0) {

    // --- Multi-type registration ---
    val layoutResIds = SparseIntArray()

    // --- Banner ad placed in ad rows ---
    var adView: InPushAdsView? = null

    /**
     * Types 0-2 share one row layout, 3 uses the ad layout and the headers -1 and -2 the header
     * layout. Type 4 is not registered, so t() throws for it.
     */
    init {
        layoutResIds.put(0, R.layout.item_rv_download)
        layoutResIds.put(1, R.layout.item_rv_download)
        layoutResIds.put(2, R.layout.item_rv_download)
        layoutResIds.put(3, R.layout.item_rv_download_ad)
        layoutResIds.put(-1, R.layout.item_rv_download_header)
        layoutResIds.put(-2, R.layout.item_rv_download_header)

        addChildClickViewIds(
            R.id.v_download_item, R.id.iv_delete, R.id.iv_link,
            R.id.iv_share, R.id.iv_download_status, R.id.riv_web_promote
        )
    }

    // --- Overrides ---

    /**
     * Returns the item's videoType as the view type, or 0 if it can't be read.
     */
    override fun getDefItemViewType(position: Int): Int {
        // Any failure reading the type, such as an item that is not a TTMediaEntity, falls back to
        // type 0, the plain download row.
        return try {
            data[position].videoType
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutResId = layoutResIds.get(viewType)
        // SparseIntArray.get returns 0 for keys never put, so an unregistered type such as 4 fails
        // here instead of inflating layout 0.
        if (layoutResId == 0) {
            throw IllegalArgumentException("ViewType: $viewType found layoutResId，please use addItemType() first!")
        }
        return createBaseViewHolder(parent, layoutResId)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Negative positions are ignored.
        if (position < 0) return
        super.onBindViewHolder(holder, position)
    }

    /**
     * Full bind.
     */
    override fun convert(holder: BaseViewHolder, item: TTMediaEntity) {
        bindItem(holder, item)
    }

    /**
     * Payload bind. Rows of type 3 and 4 are skipped; an empty payload list rebinds the
     * whole row, otherwise only the download-state UI (progress, status icon) is refreshed.
     */
    override fun convert(holder: BaseViewHolder, item: TTMediaEntity, payloads: List<Any>) {
        val media = item
        // Ad and type 4 rows ignore every call here, even one with empty payloads, so only h can
        // change their content.
        if (media.videoType == 3 || media.videoType == 4) return
        if (payloads.isEmpty()) {
            bindItem(holder, media)
        } else {
            updateDownloadState(holder, media)
        }
    }

    // --- Bind logic ---

    fun bindItem(holder: BaseViewHolder, ck: TTMediaEntity) {
        // --- Type 4 rows are not bound here ---
        if (ck.videoType == 4) return

        // --- Section headers: the section's name and how many rows it holds ---
        if (ck is SectionHeader) {
            val name = if (ck.videoType == -1) R.string.unfinished_count else R.string.completed_count
            holder.setText(R.id.tv_title, context.getString(name, ck.totalCount))
            return
        }

        // --- Ad rows ---
        if (ck.videoType == 3) {
            val adsContainer = holder.getView<ConstraintLayout>(R.id.fl_ad_root)
            // The shared ad view is attached only once per container. A recycled ad row that
            // already holds a child is left alone. A view can have only one parent, so it is first
            // detached from the previous one. removeAllViews empties that whole parent, not just
            // the ad.
            if (adsContainer.childCount <= 0) {
                (adView?.parent as? ViewGroup)?.removeAllViews()
                adView?.setBannerBackground(R.drawable.ripple_item_download_bg)
                // There is a single adView, so only the most recently bound empty ad row shows the
                // banner.
                adsContainer.addView(adView)
            }
            return
        }

        // --- Type tag visibility ---
        val tagView = holder.getView<ImageView>(R.id.iv_media_tag)
        if (tagView.tag == null) tagView.tag = ConstraintLayout.LayoutParams(tagView.layoutParams as ConstraintLayout.LayoutParams)
        if (ck.downloadType != 3) {
            tagView.layoutParams = ConstraintLayout.LayoutParams(tagView.tag as ConstraintLayout.LayoutParams)
            holder.setGone(R.id.siv_mask, true)
        }
        INotificationSideChannel._Parcel.q2(holder.getView<ImageView>(R.id.iv_media_tag), true)

        // --- Title / Desc ---
        when (ck.downloadType) {
            3 -> {
                // Music rows show the track title and author. A blank value falls back to the
                // "unknown" string.
                val title = ck.musicTitle.ifEmpty { context.getString(R.string.unknown) }
                holder.setText(R.id.tv_user_name, title)
                val desc = ck.musicAuthorName.ifEmpty { context.getString(R.string.unknown) }
                holder.setText(R.id.tv_desc, desc)
            }

            else -> {
                // Other rows show "@" plus uniqueId, e.g. "@unknown" when uniqueId is empty. The
                // description line is hidden when it has no text.
                val user = StringBuilder().append('@')
                    .append(ck.uniqueId.ifEmpty { context.getString(R.string.unknown) })
                    .toString()
                holder.setText(R.id.tv_user_name, user)
                holder.setText(R.id.tv_desc, ck.desc)
                holder.setGone(R.id.tv_desc, ck.desc.isNullOrEmpty())
            }
        }
        // The link icon is hidden only for music downloads.
        holder.setGone(R.id.iv_link, ck.downloadType == 3)

        // --- Cover size & shape ---
        val coverView = holder.getView<ShapeableImageView>(R.id.siv_cover)
        // Resulting cover sizes are 56x56dp for image (4), 45x61dp for video (1, 2), and 45x45dp
        // for music (3) and any other type. height reads the width set just above.
        val params = coverView.layoutParams.apply {
            width = if (ck.downloadType == 4) {
                AppUtils.dpToPx(56f)     // Image: 56dp width
            } else {
                AppUtils.dpToPx(45f)     // Video / Music: 45dp width
            }
            height = if (ck.downloadType == 1 ||
                ck.downloadType == 2
            ) {
                AppUtils.dpToPx(61f)     // Video: 61dp height
            } else {
                width                    // Music / Image: square
            }
        }
        // Reassigning layoutParams requests a new layout pass. Changing the fields alone does not.
        coverView.layoutParams = params

        // 22.5dp is half of the 45dp music cover, which rounds it into a circle.
        val cornerRadius = if (ck.downloadType == 3) {
            AppUtils.dpToPx(22.5f)       // Music: circular cover
        } else {
            AppUtils.dpToPx(3f)
        }
        coverView.shapeAppearanceModel = ShapeAppearanceModel.Builder()
            .setAllCorners(CornerFamily.ROUNDED, cornerRadius.toFloat())
            .build()

        // --- Type tag text + cover image + overlay ---
        when (ck.downloadType) {
            1, 2 -> {
                holder.setText(
                    R.id.tv_tag,
                    if (ck.downloadType == 1) R.string.with_watermark
                    else R.string.no_watermark
                )
                Glide.with(context).load(ck.videoCover)
                    .placeholder(R.drawable.layer_video_ph)
                    .into(holder.getView<ImageView>(R.id.siv_cover))
                holder.getView<ImageView>(R.id.iv_media_tag).apply {
                    INotificationSideChannel._Parcel.q2(this, false)
                    setImageResource(R.drawable.download_tag_video)
                }
            }

            // The mask and the grey music tag are applied only once the cover arrives (see
            // ImageLoadListener).
            3 -> {
                holder.setText(R.id.tv_tag, R.string.mp3)

                Glide.with(context).load(ck.musicCover)
                    .placeholder(R.drawable.main_download_music_cover)
                    .listener(ImageLoadListener(holder))
                    .into(holder.getView<ImageView>(R.id.siv_cover))
            }

            4 -> {
                holder.setText(R.id.tv_tag, R.string.image)
                Glide.with(context).load(ck.linkCover)
                    .placeholder(R.drawable.layer_image_ph)
                    .into(holder.getView<ImageView>(R.id.siv_cover))

                INotificationSideChannel._Parcel.q2(holder.getView<ImageView>(R.id.iv_media_tag), true)
            }
        }

        // --- Progress & download status ---
        updateDownloadState(holder, ck)
    }

    /**
     * Updates only the download-state UI (progress, status text, status icon, share icon).
     * Called both on full bind and on payload updates. By state:
     *   - 1: "waiting" text
     *   - 2: no status text, status icon activated
     *   - 3, 5: "paused" text
     *   - 4: progress hidden, share icon shown, status icon selected
     */
    fun updateDownloadState(holder: BaseViewHolder, ck: TTMediaEntity) {
        // Progress and the share icon are reset first, because a recycled holder keeps whatever a
        // previous state-4 row left.
        holder.setVisible(R.id.download_progress, true)
        holder.getView<CircleProgress>(R.id.download_progress).value = ck.progress.toFloat()
        holder.setGone(R.id.iv_share, true)
        // Unlisted states leave the status text and icon as they were.
        when (ck.state) {
            2 -> {
                // No status text, icon activated
                holder.getView<ImageView>(R.id.iv_download_status)
                    .apply {
                        this.isSelected = false
                        this.isActivated = true
                    }
                holder.setText(R.id.tv_status, "")
            }

            1 -> {
                // Waiting
                holder.setText(R.id.tv_status, R.string.waiting)
                holder.getView<ImageView>(R.id.iv_download_status)
                    .apply {
                        this.isSelected = false
                        this.isActivated = false
                    }
            }

            3, 5 -> {
                // Paused
                holder.setText(R.id.tv_status, R.string.paused)
                holder.getView<ImageView>(R.id.iv_download_status)
                    .apply {
                        this.isSelected = false
                        this.isActivated = false
                    }
            }

            // This state sets selected and leaves isActivated unchanged.
            4 -> {
                // Hide progress, show share icon, status icon selected
                holder.setVisible(R.id.download_progress, false)
                holder.setGone(R.id.iv_share, false)
                holder.setText(R.id.tv_status, "")
                holder.getView<ImageView>(R.id.iv_download_status)
                    .isSelected = true
            }
            else -> {}
        }
    }

    /**
     * A negative position appends the item. A position at or past the end is ignored.
     */
    fun updateItem(position: Int, data: TTMediaEntity) {
        if (position >= this.data.size) return
        if (position < 0) {
            addData(data)
            return
        }
        if (position < this.data.size) {
            this.data[position] = data
            // entityId goes along as a payload, so the rebind normally reaches i with a non-empty
            // list. It then refreshes only the download state, not the cover or texts.
            notifyItemChanged(position, data.entityId)
        }
    }

    /**
     * Listener for the music cover: hides the mask when loading fails; once the cover is
     * ready it shows the mask and turns the media tag into a 45dp grey music placeholder.
     */
    class ImageLoadListener(val holder: BaseViewHolder) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // Without a cover the mask stays hidden, leaving the placeholder visible.
            holder.setGone(R.id.siv_mask, true)
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean,
        ): Boolean {
            holder.setGone(R.id.siv_mask, false)

            holder.getView<ImageView>(R.id.iv_media_tag).apply {
                // Margins are zeroed and the size is set to 45dp, so the tag exactly overlays the
                // 45dp music cover.
                val params = this.layoutParams as ConstraintLayout.LayoutParams
                params.apply {
                    topMargin = 0; leftMargin = 0; rightMargin = 0; bottomMargin = 0
                    width = AppUtils.dpToPx(45f)

                    height = width
                }
                layoutParams = params
                INotificationSideChannel._Parcel.q2(this, false)
                setImageResource(R.drawable.music_cover_ph_grey)
            }
            return false
        }

    }
}
