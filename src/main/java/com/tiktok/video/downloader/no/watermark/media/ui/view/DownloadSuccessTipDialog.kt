/*
 * Shows a full-screen tip after a download and closes itself after three seconds. For mp3 audio it
 * shows the music title, otherwise the handle. Tapping the root or the view button sends "unlock"
 * for videos or "copy" otherwise to the callback, then dismisses. show starts the timer job in a
 * shared main scope, and dismiss cancels that same job, so both methods depend on the job field.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.databinding.DialogDownloadSuccessBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadSuccessTipDialog(
    private val activity: Activity,
    private val mediaEntity: TTMediaEntity,
    private val isVideo: Boolean,
    private val callback: ((String) -> Unit)
) : BaseDialog<DialogDownloadSuccessBinding>(activity){
    /**
     * Created on first use, and both show and dismiss launch on it, so the timer and its
     * cancellation run on the main dispatcher.
     */
    private val scope by lazy { MainScope() }
    private var job: Job? = null

    override fun dismiss() {
        // Cancellation is launched rather than awaited, so super.dismiss runs at once; when the
        // timer itself calls dismiss, this targets its own job.
        scope.launch { job?.cancelAndJoin() }
        super.dismiss()
    }

    @SuppressLint("SetTextI18n")
    override fun setupViews() = with(binding) {
        if (mediaEntity.fileType == "audio/mp3") {
            tvTitle.text = mediaEntity.musicTitle
            ivLogo.setImageResource(R.drawable.notify_audio)
        }else{
            tvTitle.text = "@${mediaEntity.uniqueId}"
            ivLogo.setImageResource(R.drawable.notify_video)
        }
        root.setOnClickListener { view ->
            if (view.context != null) {
                if (isVideo) {
                    callback.invoke("unlock")
                } else {
                    callback.invoke("copy")
                }
            }
            dismiss()
        }
        tvView.setOnClickListener {
            if (it.context == null) return@setOnClickListener
            if (isVideo) {
                callback.invoke("unlock")
            } else {
                callback.invoke("copy")
            }
            dismiss()
        }
        // With trend enabled, the panel sits higher: 66 dp from the bottom for video and 130 dp
        // otherwise; when it is disabled, the margin is 10 dp.
        clRoot.updateLayoutParams<ConstraintLayout.LayoutParams> {
            bottomMargin =
                if (MyApp.trendEnabled) {
                    dpToPx(if (isVideo) 66f else 130f)
                } else {
                    dpToPx(10f)
                }
        }
    }

    override fun createBinding(): DialogDownloadSuccessBinding {
        return DialogDownloadSuccessBinding.inflate(layoutInflater)
    }

    override fun getWindowWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun show() {
        super.show()
        // Dismiss automatically after a short delay
        job = scope.launch {
            // The wait runs on the IO dispatcher, then execution returns to the main scope to
            // check isShowing.
            withContext(Dispatchers.IO) {
                delay(3000L)
            }
            ensureActive()
            if (isShowing) {
                ensureActive()
                dismiss()
            }
        }
    }

}
