package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.R
import android.widget.ImageView
import android.support.v4.app.INotificationSideChannel
import android.graphics.drawable.Drawable
import android.graphics.Matrix
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.earn.BoosterEarnFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that sets the progress to the full countdown duration.
 */
fun BoosterEarnFragment.updateProgressFromCountdown(): suspend CoroutineScope.() -> Unit = {
    progressValue = countdownDuration
    binding.countDownProgress.setValue(countdownDuration)
}

/** Starts the task countdown from its full length. */
class BoosterEarnCountdownCoroutine(private val fragment: BoosterEarnFragment, cont: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.updateProgressFromCountdown().invoke(scope)
}

/** A like task that needs no page read (type 0): shown like any like task. */
fun runTaskRequest(fragment: BoosterEarnFragment, task: DispenceTaskData) {
    fragment.launchTaskCoroutine(task)
}

/** The ad task (every eighth): watch a reward ad for 5 coins. */
fun runAdTask(fragment: BoosterEarnFragment) {
    val binding = fragment.binding
    // No follow target (BalanceHandler hides it) and no label of the task before.
    binding.tvTaskDataContent.text = ""
    binding.ivCover.setImageResource(R.drawable.layer_task_cover_place_hold_light)
    binding.tvRewardCount.text = "+5"
    // Queued like dispenseTask's "fetching" state (no server call comes between them), so it
    // lands after it.
    fragment.boosterViewModel.updateTaskStatus(2)
}

/** Fits a task's cover into its frame, shifted by [offset] of the frame's height. */
class ZoomRunnable(
    private val fragment: BoosterEarnFragment,
    private val drawable: Drawable?,
    private val offset: Float
) : Runnable {
    override fun run() {
        if (!fragment.isAdded) return
        val cover = fragment.binding.ivCover
        drawable?.let { cover.setImageDrawable(it) }
        val image = cover.drawable ?: return
        if (image.intrinsicWidth <= 0 || cover.width <= 0) return
        val scale = cover.width.toFloat() / image.intrinsicWidth
        cover.scaleType = ImageView.ScaleType.MATRIX
        cover.imageMatrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate(0f, -offset * cover.height)
        }
    }
}
