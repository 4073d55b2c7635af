package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Result of the player opened from a file tab: nothing to do, the tab reloads its files when it
 * resumes (a file deleted in the player is gone then).
 */
object DetailExtras : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {}
}
