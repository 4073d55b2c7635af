/*
 * Picks the native ad shown at the bottom of the file screen. It compares how many list rows the
 * current tab's files need against how many rows fit on screen, which canVisualRowCount works out
 * on the IO dispatcher. It then loads a large or small ad and sets the banner margins to match.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.support.v4.app.INotificationSideChannel
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.file.MyFileActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun MyFileActivity.calculateBanner() {
    lifecycleScope.launch {
        val numberCanVisual = withContext(Dispatchers.IO) {
            canVisualRowCount(this@calculateBanner)
        }
        val pos = binding.viewPager.currentItem
        // The image/png tab shows three files per row, so the row count rounds up: 7 files give 2
        // + 1 = 3 rows. Other tabs use one row per file.
        val index = if (pos == mimeTypes().indexOf("image/png")) {
            val size = viewModel.files.value?.size ?: 0
            size / 3 + if (size % 3 > 0) 1 else 0
        } else {
            viewModel.files.value?.size ?: 0
        }
        // If every row fits, the large ad and 17dp margins are used; otherwise the small ad with
        // zero margins.
        val canShow = index < numberCanVisual
        if (canShow) {
            binding.bannerView.loadNativeAd(this@calculateBanner, 2, "NavLarge_FileBottom")
        } else {
            binding.bannerView.loadNativeAd(this@calculateBanner, 0, "NavSmall_FileBottom")
        }
        INotificationSideChannel._Parcel.q2(binding.vLine, canShow)
        (binding.bannerView.layoutParams as ConstraintLayout.LayoutParams).let {
            it.marginStart = if (canShow) dpToPx(17f) else 0
            it.marginEnd = if (canShow) it.marginStart else 0
            it.bottomMargin = if (canShow) dpToPx(17f) else 0
            binding.bannerView.layoutParams = it
        }
    }
}
