/*
 * Builds a five-page pager whose first three pages line up with the entries of mimeTypes, and
 * picks the start page from the TO_MIME_TYPE extra. Three LiveData values of the view model drive
 * the screen. loadingState toggles select mode, files controls the select button, and
 * selectedFiles feeds the selected count. Share and delete act on a copy of selectedFiles. Delete
 * asks for confirmation in a dialog, removes the files off the main thread, then reloads the open
 * page and leaves select mode.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.file

import android.support.v4.app.INotificationSideChannel
import androidx.fragment.app.Fragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.file.FavoriteFileFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.file.UserFileFragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.tiktok.video.downloader.no.watermark.media.ui.view.AudioPlayerManager
import com.tiktok.video.downloader.no.watermark.media.ui.view.DialogCallback
import com.tiktok.video.downloader.no.watermark.media.ui.view.DialogUtils
import com.tiktok.video.downloader.no.watermark.media.ui.view.FunctionObserver8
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
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.file.BaseFileFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.file.ImageFragment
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
        /**
         * This page is shown when TO_MIME_TYPE is missing or not in mimeTypes; page 0 is the
         * VideoFragment.
         */
        const val DEFAULT_INDEX = 0
    }

    val viewBinding: ActivityMyFileBinding
        get() = binding

    /**
     * The order must match the first three pages built in setupViews: 0 video, 1 audio, 2 image.
     * The last two pages have no entry, so the extra can never open them.
     */
    fun mimeTypes(): List<String> = listOf("video/mp4", "audio/mp3", "image/png")

    override fun inflateBinding(): ActivityMyFileBinding = ActivityMyFileBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<MyFileVM> = MyFileVM::class.java

    override fun setupViews() {
        val fragments = listOf<Fragment>(VideoFragment(), AudioFragment(), ImageFragment(), UserFileFragment(), FavoriteFileFragment())
        val titles = listOf(R.string.video, R.string.music, R.string.image, R.string.user, R.string.favorite)
        binding.viewPager.adapter = VPCommonAdapter(fragments, supportFragmentManager)
        // A limit equal to the page count keeps every page's fragment alive once it has been
        // created.
        binding.viewPager.offscreenPageLimit = fragments.size
        // setupWithViewPager rebuilds the tabs from the adapter, so the labels are set after it.
        // titles must stay in the same order as fragments.
        binding.tabFile.setupWithViewPager(binding.viewPager)
        titles.forEachIndexed { i, title -> binding.tabFile.getTabAt(i)?.setText(title) }
        // indexOf gives -1 for an absent extra (null) or an unknown type. For example, "audio/mp3"
        // gives 1 and opens the audio page, while "video/webm" gives -1 and falls back to
        // DEFAULT_INDEX.
        val index = mimeTypes().indexOf(intent.getStringExtra("TO_MIME_TYPE"))
        binding.viewPager.currentItem = if (index >= 0) index else DEFAULT_INDEX
        // The listener is added after currentItem is set, so the initial page choice does not fire
        // onPageSelected.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                calculateBanner()
            }
        })

        val visibilityHandler = MyFileVisibilityHandler(this)
        viewModel.loadingState.observe(this, FunctionObserver8(visibilityHandler))
        viewModel.files.observe(this) {
            // The flag passed here is true when the list is null or empty, or when select mode is
            // on.
            INotificationSideChannel._Parcel.q2(binding.ivSelect, it.isNullOrEmpty() || viewModel.loadingState.value == true)
            calculateBanner()
        }
        viewModel.selectedFiles.observe(this) {
            // selectedCount mirrors the list size and is 0 when the list is null.
            viewModel.selectedCount.value = it?.size ?: 0
            binding.tvSelectedCount.text = getString(R.string.selected_count, it?.size ?: 0)
        }

        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.ivSelect.setOnClickListener { viewModel.loadingState.value = true }
        binding.ivClose.setOnClickListener { viewModel.loadingState.value = false }
        binding.tvSelectAll.setOnClickListener { selectAll() }
        binding.ivShare.setOnClickListener {
            val selected = selectedFiles()
            if (selected.isNotEmpty()) ShareFilesHelper.shareFiles(this, selected)
        }
        binding.ivDelete.setOnClickListener {
            if (selectedFiles().isNotEmpty()) {
                DialogUtils.showDeleteConfirmDialog(this, object : DialogCallback {
                    override fun onPositive() = deleteSelected()
                    override fun onNegative() {}
                    override fun onDismiss() {}
                })
            }
        }
    }

    /**
     * ArrayList copies the live list, so share and delete work on a snapshot that later selection
     * changes cannot alter. A null list gives an empty copy.
     */
    private fun selectedFiles(): List<TTMediaEntity> = ArrayList(viewModel.selectedFiles.value ?: emptyList())

    /** Selects every file of the open tab; a second tap, with all selected, clears the selection. */
    private fun selectAll() {
        val files = viewModel.files.value ?: emptyList()
        // Without a selection list there is nothing to fill, so the tap does nothing.
        val selected = viewModel.selectedFiles.value ?: return
        // With 4 files and all 4 selected, all is true and the list is only cleared. With 2 of 4
        // selected, it is cleared and refilled with all 4. Two empty lists also count as all.
        val all = selected.size == files.size && selected.containsAll(files)
        selected.clear()
        if (!all) selected.addAll(files)
        // Setting the same list object back still notifies observers, so the count and its label
        // update.
        viewModel.selectedFiles.value = selected
    }

    /** Deletes the selected files (file, MediaStore row, database row) and leaves select mode. */
    private fun deleteSelected() {
        // The snapshot is taken before the coroutine starts, so the set to delete is fixed when
        // the user confirms.
        val selected = selectedFiles()
        lifecycleScope.launch {
            // Items are matched to the playing audio by entityId, and playback is stopped and
            // released before any file is removed.
            if (selected.any { it.entityId == AudioPlayerManager.currentItem?.entityId }) {
                AudioPlayerManager.stopAudio()
                AudioPlayerManager.release()
            }
            // Deletion runs on the IO dispatcher. The steps after it resume on lifecycleScope's
            // main dispatcher, where LiveData can be set directly. If the activity is destroyed in
            // the meantime, the coroutine is cancelled and those steps do not run.
            withContext(Dispatchers.IO) {
                MediaFileHelper.deleteFiles(selected, applicationContext)
            }
            // downloadedFiles receives a new list holding the entities just deleted.
            viewModel.downloadedFiles.value = ArrayList(selected)
            // The open tab lists its files again from the database.
            (binding.viewPager.adapter as? VPCommonAdapter)?.getItem(binding.viewPager.currentItem)
                ?.let { (it as? BaseFileFragment)?.loadMediaData() }
            INotificationSideChannel._Parcel.w2(this@MyFileActivity, R.string.delete_successfull)
            // Select mode is left last, after the reload and the message.
            viewModel.loadingState.value = false
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back leaves select mode first, then the screen.
        if (viewModel.loadingState.value == true) {
            viewModel.loadingState.value = false
            return
        }
        super.onBackPressed()
    }
}
