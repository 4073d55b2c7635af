package com.tiktok.video.downloader.no.watermark.tk.ui.aty.file

import android.support.v4.app.INotificationSideChannel
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.tiktok.video.downloader.no.watermark.media.ui.view.AudioPlayerManager
import com.tiktok.video.downloader.no.watermark.media.ui.view.DialogCallback
import com.tiktok.video.downloader.no.watermark.media.ui.view.DialogUtils
import com.tiktok.video.downloader.no.watermark.media.ui.view.MediaFileHelper
import com.tiktok.video.downloader.no.watermark.media.ui.view.MyFileVisibilityHandler
import com.tiktok.video.downloader.no.watermark.media.ui.view.ShareFilesHelper
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity
import com.tiktok.video.downloader.no.watermark.media.ui.view.calculateBanner
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.adapter.VPCommonAdapter
import com.tiktok.video.downloader.no.watermark.tk.base.BaseActivity
import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityMyFileBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.file.AudioFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.file.FavoriteFileFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.file.ImageFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.file.UserFileFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.file.VideoFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * My Files: one tab per downloaded file type (video, music, image), then the per-author folders
 * and the favourite albums. MyFileVM.loadingState is the select mode: the tab pages follow it, and
 * MyFileVisibilityHandler switches the title bar for the selection bar (select all, share, delete).
 * Extra TO_MIME_TYPE opens the tab of that type; AUDIO_MEDIA_ENTITY is played by the music tab.
 */
class MyFileActivity : BaseActivity<ActivityMyFileBinding, MyFileVM>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val viewBinding: ActivityMyFileBinding
        get() = mBinding

    fun mimeTypes(): List<String> = listOf("video/mp4", "audio/mp3", "image/png")

    override fun inflateBinding(): ActivityMyFileBinding = ActivityMyFileBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<MyFileVM> = MyFileVM::class.java

    override fun setupViews() {
        val fragments = listOf<Fragment>(VideoFragment(), AudioFragment(), ImageFragment(), UserFileFragment(), FavoriteFileFragment())
        val titles = listOf(R.string.video, R.string.music, R.string.image, R.string.user, R.string.favorite)
        mBinding.viewPager.adapter = VPCommonAdapter(fragments, supportFragmentManager)
        mBinding.viewPager.offscreenPageLimit = fragments.size
        mBinding.tabFile.setupWithViewPager(mBinding.viewPager)
        titles.forEachIndexed { i, title -> mBinding.tabFile.getTabAt(i)?.setText(title) }
        val index = mimeTypes().indexOf(intent.getStringExtra("TO_MIME_TYPE"))
        mBinding.viewPager.currentItem = if (index >= 0) index else DEFAULT_INDEX
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                calculateBanner()
            }
        })

        val visibilityHandler = MyFileVisibilityHandler(this)
        mViewModel.loadingState.observe(this) { visibilityHandler(it) }
        mViewModel.files.observe(this) {
            INotificationSideChannel._Parcel.q2(mBinding.ivSelect, it.isNullOrEmpty() || mViewModel.loadingState.value == true)
            calculateBanner()
        }
        mViewModel.selectedFiles.observe(this) {
            mViewModel.selectedCount.value = it?.size ?: 0
            mBinding.tvSelectedCount.text = getString(R.string.selected_count, it?.size ?: 0)
        }

        mBinding.ivBack.setOnClickListener { onBackPressed() }
        mBinding.ivSelect.setOnClickListener { mViewModel.loadingState.value = true }
        mBinding.ivClose.setOnClickListener { mViewModel.loadingState.value = false }
        mBinding.tvSelectAll.setOnClickListener { selectAll() }
        mBinding.ivShare.setOnClickListener {
            val selected = selectedFiles()
            if (selected.isNotEmpty()) ShareFilesHelper.shareFiles(this, selected)
        }
        mBinding.ivDelete.setOnClickListener {
            if (selectedFiles().isNotEmpty()) {
                DialogUtils.showDeleteConfirmDialog(this, object : DialogCallback {
                    override fun onPositive() = deleteSelected()
                    override fun onNegative() {}
                    override fun onDismiss() {}
                })
            }
        }
    }

    private fun selectedFiles(): List<TTMediaEntity> = ArrayList(mViewModel.selectedFiles.value ?: emptyList())

    /** Selects every file of the open tab; a second tap, with all selected, clears the selection. */
    private fun selectAll() {
        val files = mViewModel.files.value ?: emptyList()
        val selected = mViewModel.selectedFiles.value ?: return
        val all = selected.size == files.size && selected.containsAll(files)
        selected.clear()
        if (!all) selected.addAll(files)
        mViewModel.selectedFiles.value = selected
    }

    /** Deletes the selected files (file, MediaStore row, database row) and leaves select mode. */
    private fun deleteSelected() {
        val selected = selectedFiles()
        lifecycleScope.launch {
            if (selected.any { it.entityId == AudioPlayerManager.currentItem?.entityId }) {
                AudioPlayerManager.stopAudio()
                AudioPlayerManager.release()
            }
            withContext(Dispatchers.IO) {
                MediaFileHelper.deleteFiles(selected, applicationContext)
            }
            mViewModel.downloadedFiles.value?.let {
                it.clear()
                it.addAll(selected)
                mViewModel.downloadedFiles.value = it
            }
            INotificationSideChannel._Parcel.w2(this@MyFileActivity, R.string.delete_successfull)
            mViewModel.loadingState.value = false
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back leaves select mode first, then the screen.
        if (mViewModel.loadingState.value == true) {
            mViewModel.loadingState.value = false
            return
        }
        super.onBackPressed()
    }
}
