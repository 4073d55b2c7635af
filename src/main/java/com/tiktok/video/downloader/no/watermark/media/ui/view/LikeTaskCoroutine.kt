package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.bumptech.glide.Glide as ImageLoader
import android.widget.ImageView
import android.support.v4.app.INotificationSideChannel

import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.manager.VerifyManager
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.earn.BoosterEarnFragment

class LikeTaskCoroutine(private val task: TaskItem, private val fragment: BoosterEarnFragment) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // Backup tasks need no request. Their cover image is built from the base address and the
        // face name.
        if (task.isBackup == 1) {
            fragment.maxRetryCount = 3
            fragment.boosterViewModel.setTaskState(2)
            fragment.startCountdownTimer()

            fragment.binding.ivCover.scaleType = ImageView.ScaleType.MATRIX
            val requestManager = ImageLoader.with(MyApp.application)
            val faceName = INotificationSideChannel._Parcel.B0(task.faceUrl, null, 1)
            requestManager
                .load("${VerifyManager.getBBase(ApiBoosterManager.CONTEXT)}/06tiklike/img/$faceName")
                .listener(fragment.createCallback())
                .into(fragment.binding.ivCover)

            fragment.binding.tvTaskType.text = fragment.getString(R.string.like)
            fragment.binding.layoutTaskType.isSelected = true
            fragment.binding.tvReward.text = "+4"
        } else {
            // handleLikeTask
            val videoInfo = fragment.boosterViewModel.runRequest(
                UrlRequest(INotificationSideChannel._Parcel.B0(task.postUrl, null, 1), null)
            )
            // A null result counts as a failed attempt and is retried. A non-null result resets
            // the retry count.
            if (videoInfo != null) {
                if (videoInfo.statusCode == 0) {
                    fragment.maxRetryCount = 3
                    fragment.boosterViewModel.setTaskState(2)
                    fragment.startCountdownTimer()
                    fragment.binding.ivCover.scaleType = ImageView.ScaleType.FIT_CENTER
                    fragment.binding.ivCover.post(ZoomRunnable(fragment, null, 0.61538464f))
                    ImageLoader.with(MyApp.application)
                        .load(videoInfo.cover)
                        .setPlaceHolder(R.drawable.layer_task_cover_place_hold_light)
                        .listener(fragment.createCallback())
                        .into(fragment.binding.ivCover)
                } else {
                    // A non-zero status code reports failure 8 at once, without retrying.
                    fragment.maxRetryCount = 3
                    fragment.boosterViewModel.reportTaskFailure(task, 8)
                }
            } else {
                // With 3 retries left, the third null result in a row brings the count to 0. The
                // task is then skipped if the network is up, or reported as failure 6 if not.
                if (--fragment.maxRetryCount <= 0) {
                    if (MyApp.application.isNetworkAvailable()) fragment.boosterViewModel.skipTask(task)
                    else fragment.boosterViewModel.reportTaskFailure(task, 6)
                } else fragment.launchTaskCoroutine(task)
            }

            // The label and the +4 reward are set whatever the request's outcome.
            fragment.binding.tvTaskType.text = fragment.getString(R.string.like)
            fragment.binding.layoutTaskType.isSelected = true
            fragment.binding.tvReward.text = "+4"
        }
    }
}
