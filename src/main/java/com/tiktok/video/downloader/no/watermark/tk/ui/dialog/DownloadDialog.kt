/*
 * Bottom sheet dialog that offers download and copy actions for one parsed TTMediaEntity.
 * Everything is built in the constructor: initView inflates the layout, assembles the binding,
 * expands the sheet once it is laid out, and picks a layout branch from ttMedia.videoType. Type 0
 * shows the cover, user name, description, and the video, music and watermark controls. Types 1
 * and 2 show the music panel instead, and type 1 adds a selectable image grid backed by
 * RvImageAdapter. Each action goes to a listener class that gets this dialog and the entity. The
 * DownloadCallback lets the caller handle copy and download requests.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.support.v4.app.INotificationSideChannel
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.imageview.ShapeableImageView
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.databinding.DialogDownloadBinding
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.media.ui.view.CloseClickListener2
import com.tiktok.video.downloader.no.watermark.media.ui.view.CopyTextClickListener2
import com.tiktok.video.downloader.no.watermark.media.ui.view.CoverLoadTarget
import com.tiktok.video.downloader.no.watermark.media.ui.view.DownloadClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.DownloadCopyClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.DownloadDialogCheckedListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.DownloadMusicClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.DownloadSheetExpandRunnable
import com.tiktok.video.downloader.no.watermark.media.ui.view.ImageSelectCallback
import com.tiktok.video.downloader.no.watermark.media.ui.view.ItemCheckListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.MediaDownloadClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.MusicRootClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.RecyclerViewPlus
import com.tiktok.video.downloader.no.watermark.media.ui.view.RemoveWatermarkCheckListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.SelectAllClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity

@SuppressLint("SetTextI18n")
class DownloadDialog(
    context: Context,
    val ttMedia: TTMediaEntity,
    @JvmField val callback: DownloadCallback,
    themeId: Int = 0,
) : BottomSheetDialog(context, themeId) {

    /**
     * Assigned in initView, which runs from init, so it is set once the constructor returns.
     */
    lateinit var binding: DialogDownloadBinding
    val tag = "DownloadDialog"
    /**
     * Created only for videoType 1; it stays null for every other type.
     */
    @JvmField var rvImageAdapter: RvImageAdapter? = null

    /**
     * Supplied by the caller and held by the dialog.
     */
    interface DownloadCallback {
        fun onCopyUrl(url: String)
        fun onDownload(dialog: AppCompatDialog, list: List<TTMediaEntity>)
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order. Because tag and
     * rvImageAdapter are declared above, their initial values are in place before initView assigns
     * rvImageAdapter; moving this block above them would reset the adapter to null afterwards.
     */
    init {
        initView()
    }

    private fun initView() {
        val view = layoutInflater.inflate(R.layout.dialog_download, null, false)
        // Looks up a required child view; the first missing one is reported by its resource name
        fun <T : View> requireView(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val cbRemoveWatermark = requireView<CheckBox>(R.id.cb_remove_watermark)
        val clMusicImage = requireView<ConstraintLayout>(R.id.cl_music_image)
        val clMusicRoot = requireView<ConstraintLayout>(R.id.cl_music_root)
        val clViewUi = requireView<ConstraintLayout>(R.id.cl_view_ui)
        val ivClose = requireView<ImageView>(R.id.iv_close)
        val ivCopy = requireView<ImageView>(R.id.iv_copy)
        val musicAuthor = requireView<TextView>(R.id.music_author)
        val musicCopy = requireView<ImageView>(R.id.music_copy)
        val musicMask = requireView<ShapeableImageView>(R.id.music_mask)
        val musicSelect = requireView<CheckBox>(R.id.music_select)
        val musicSivCover = requireView<ShapeableImageView>(R.id.music_siv_cover)
        val musicTitle = requireView<TextView>(R.id.music_title)
        val rvImages = requireView<RecyclerViewPlus>(R.id.rv_images)
        val selectAll = requireView<TextView>(R.id.select_all)
        val sivCover = requireView<ShapeableImageView>(R.id.siv_cover)
        val tvDesc = requireView<TextView>(R.id.tv_desc)
        val tvDownload = requireView<TextView>(R.id.tv_download)
        val tvDownloadMusic = requireView<TextView>(R.id.tv_download_music)
        val tvDownloadVideo = requireView<TextView>(R.id.tv_download_video)
        val tvUserName = requireView<TextView>(R.id.tv_user_name)
        binding = DialogDownloadBinding(
            view as ConstraintLayout,
            cbRemoveWatermark, clMusicImage, clMusicRoot, clViewUi, ivClose, ivCopy, musicAuthor,
            musicCopy, musicMask, musicSelect, musicSivCover, musicTitle, rvImages,
            selectAll, sivCover, tvDesc, tvDownload, tvDownloadMusic, tvDownloadVideo, tvUserName
        )
        setContentView(binding.root)
        // design_bottom_sheet is the Material container that wraps the content. Posting the
        // runnable delays it until after the next layout pass, and the safe call skips it if the
        // container is absent.
        val bottomSheet = findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.post(DownloadSheetExpandRunnable(bottomSheet))
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        with(binding) {
            ivClose.setOnClickListener(CloseClickListener2(this@DownloadDialog))
            // Types 1 and 2 share the music panel. A videoType other than 0, 1 or 2 gets only the
            // close listener, with views left as the layout defines them.
            if (ttMedia.videoType == 1 || ttMedia.videoType == 2) {
                // The second argument is true exactly when the entity has no music URL.
                INotificationSideChannel._Parcel.q2(clMusicRoot, ttMedia.musicUrl.isNullOrEmpty())
                INotificationSideChannel._Parcel.q2(clMusicImage, false)
                INotificationSideChannel._Parcel.q2(clViewUi, true)
                // Type 2 marks tvDownload as activated and attaches no grid adapter, select-all or
                // music-checkbox listeners.
                if (ttMedia.videoType == 2) {
                    INotificationSideChannel._Parcel.q2(rvImages, true)
                    INotificationSideChannel._Parcel.q2(selectAll, true)
                    INotificationSideChannel._Parcel.q2(musicCopy, false)
                    INotificationSideChannel._Parcel.q2(musicSelect, true)
                    tvDownload.isActivated = true
                } else {
                    // With more than 8 image URLs the grid height is fixed to 2.4/4 of the screen
                    // width less 34dp. For example, a width of 1080 with dpToPx(34f) at 102 gives
                    // (1080 - 102) * 2.4 / 4 = 586.8, truncated to 586.
                    if ((ttMedia.imagesUrlList?.size ?: 0) > 8) {
                        rvImages.layoutParams = rvImages.layoutParams.apply {
                            height = ((AppUtils.getScreenWidth() - AppUtils.dpToPx(34f)) * 2.4 / 4).toInt()
                        }
                    }
                    INotificationSideChannel._Parcel.q2(rvImages, false)
                    INotificationSideChannel._Parcel.q2(selectAll, false)
                    INotificationSideChannel._Parcel.q2(musicCopy, true)
                    INotificationSideChannel._Parcel.q2(musicSelect, false)

                    // toMutableList gives the adapter its own copy, so changes in the adapter do
                    // not touch ttMedia.imagesUrlList. A null list is passed through as null.
                    rvImageAdapter = RvImageAdapter(
                        ttMedia.imagesUrlList?.toMutableList(),
                        ImageSelectCallback(this@DownloadDialog, ttMedia)
                    ).apply {
                        // apply attaches the adapter to the grid and still yields it for the
                        // field.
                        rvImages.adapter = this
                    }
                    selectAll.setOnClickListener(SelectAllClickListener(this@DownloadDialog))
                    musicSelect.setOnCheckedChangeListener(
                        DownloadDialogCheckedListener(
                            this@DownloadDialog,
                            ttMedia
                        )
                    )

                    clMusicRoot.setOnClickListener(MusicRootClickListener(this@DownloadDialog))
                }
                // ifEmpty swaps only an empty string for the localized "unknown" text.
                musicTitle.text =
                    ttMedia.musicTitle.ifEmpty { context.getString(R.string.unknown) }
                musicAuthor.text =
                    ttMedia.musicAuthorName.ifEmpty { context.getString(R.string.unknown) }
                // The placeholder shows until the cover loads, and CoverLoadTarget gets the load
                // result.
                Glide.with(context).load(ttMedia.musicCover)
                    .placeholder(R.drawable.music_cover_ph_pink)
                    .listener(CoverLoadTarget(this@DownloadDialog)).into(musicSivCover)

                musicCopy.setOnClickListener(DownloadCopyClickListener(this@DownloadDialog, ttMedia))
                tvDownload.setOnClickListener(MediaDownloadClickListener(this@DownloadDialog, ttMedia))
            } else if (ttMedia.videoType == 0) {
                INotificationSideChannel._Parcel.q2(clMusicImage, true)
                INotificationSideChannel._Parcel.q2(clViewUi, false)

                Glide.with(context).load(ttMedia.videoCover).placeholder(R.drawable.cover_place_hold)
                    .into(sivCover)
                // The unique id is shown with an @ prefix.
                tvUserName.text = "@${ttMedia.uniqueId}"
                tvDesc.text = ttMedia.desc
                // Driven by whether the description is empty.
                INotificationSideChannel._Parcel.q2(ivCopy, ttMedia.desc.isEmpty())
                ivCopy.setOnClickListener(CopyTextClickListener2(this@DownloadDialog, ttMedia))
                // Driven by the same null-or-empty music URL test as the music panel above.
                INotificationSideChannel._Parcel.q2(tvDownloadMusic, ttMedia.musicUrl.isNullOrEmpty())
                tvDownloadMusic.setOnClickListener(DownloadMusicClickListener(ttMedia, this@DownloadDialog))
                tvDownloadVideo.setOnClickListener(DownloadClickListener(ttMedia, this@DownloadDialog))
                // The checkbox starts checked (dialog_download.xml) and is unchecked here before its
                // listener is attached, so this initial state does not trigger
                // RemoveWatermarkCheckListener.
                if (ttMedia.needCropVideo) {
                    cbRemoveWatermark.isChecked = false
                }
                cbRemoveWatermark.setOnCheckedChangeListener(
                    RemoveWatermarkCheckListener(
                        ttMedia,
                        this@DownloadDialog
                    )
                )
            }
        }
    }

    /**
     * Inner, so it holds a reference to the enclosing dialog. Selection is kept by URL string in
     * selectedUrls, so duplicate URLs in the list share one checked state.
     */
    inner class RvImageAdapter(
        list: MutableList<String>?,
        @JvmField val changeCallback: (List<String>) -> Unit
    ) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_rv_dialog_download_image, list) {
        @JvmField val selectedUrls: MutableList<String> = ArrayList()

        override fun convert(holder: BaseViewHolder, item: String) {
            Glide.with(context)
                .asDrawable()
                .load(item)
                .placeholder(R.drawable.layer_image_ph).into(holder.getView<ImageView>(R.id.siv_cover))
            val cb = holder.getView<CheckBox>(R.id.cb_select)
            // Holders are recycled, so the previous item's listener is removed before isChecked is
            // set. Otherwise restoring the state would fire it for the wrong item.
            cb.setOnCheckedChangeListener(null)
            cb.isChecked = selectedUrls.contains(item)
            // The iv_select image mirrors the checkbox, so it must be set after isChecked is
            // restored.
            holder.getView<ImageView>(R.id.iv_select).isSelected = cb.isChecked
            // A new listener bound to this holder and item is attached only after the displayed
            // state is final.
            cb.setOnCheckedChangeListener(ItemCheckListener(holder, this, item))
        }
    }

    companion object {
        /**
         * One static slot shared by every DownloadDialog; nothing in this class assigns or clears
         * it.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var currentDialog: DownloadDialog? = null
    }
}
