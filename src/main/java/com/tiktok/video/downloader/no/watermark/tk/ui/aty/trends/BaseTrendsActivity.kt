/*
 * Base for trends screens that ties them to TrendsVM, keeps a stored count of back presses and
 * records wall-clock times on resume and pause so subclasses can measure visible time.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends

import androidx.viewbinding.ViewBinding
import com.tiktok.video.downloader.no.watermark.tk.base.BaseActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.TrendsVM
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils

abstract class BaseTrendsActivity<VB : ViewBinding> : BaseActivity<VB, TrendsVM>() {

    /**
     * Set before super in onResume and paired with pauseTime by subclasses; resume at 1000 and
     * pause at 4500 gives 3500 ms.
     */
    var resumeTime = 0L
    var pauseTime = 0L

    override fun onBackPressed() {
        // Reads the stored count (0 if absent), adds one and commits it synchronously before the
        // activity closes.
        val backCount = AppUtils.getLong(this, "TrendsBackCount", 0L) + 1L
        val editor = AppUtils.getEditor(this)
        editor.putLong("TrendsBackCount", backCount)
        editor.commit()
        super.onBackPressed()
    }

    override fun onPause() {
        pauseTime = System.currentTimeMillis()
        super.onPause()
    }

    override fun onResume() {
        resumeTime = System.currentTimeMillis()
        super.onResume()
    }

    override fun getViewModelClass(): Class<TrendsVM> = TrendsVM::class.java
}
