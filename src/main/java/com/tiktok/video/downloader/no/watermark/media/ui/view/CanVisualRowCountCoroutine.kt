/*
 * Estimates how many file rows fit on screen by taking the screen height, subtracting 346dp and
 * the status bar, and dividing by the current tab's row height.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.res.Resources
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.file.MyFileActivity

fun canVisualRowCount(myFileActivity: MyFileActivity): Int {
    val point = getScreenSize(myFileActivity)
    val screenHeight = point.y - dpToPx(346f)
    val screenStatus =
        Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
    val realHeight =
        screenHeight - Resources.getSystem().getDimensionPixelOffset(screenStatus)
    val height = if (myFileActivity.binding.viewPager.currentItem
        == myFileActivity.mimeTypes().indexOf("image/png")
    ) {
        // On the image/png tab a row is one third of the width less 6dp, plus 3dp of spacing.
        // Other tabs use a fixed 106dp row.
        val itemWidth = (point.x - dpToPx(6f)) / 3
        (itemWidth + dpToPx(3f))
    } else dpToPx(106f)
    return (realHeight / height)
}
