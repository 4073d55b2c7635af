/*
 * Acts as a Boolean callback for parse state. True logs a start event asynchronously and shows a
 * loading dialog unless one is already showing; false dismisses it. Both branches share
 * ParseLoadingDialog.current.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.base.BaseActivity
import kotlinx.coroutines.launch

class ParseStateObserver(private val activity: BaseActivity<*, *>) : Function1<Boolean, Unit> {
  override fun invoke(isParsing: Boolean) {
    if (isParsing) {
      MyApp.appScope().launch {
        EventReporter.logEvent(null, "start_parse_link")
      }
      val callback = DialogActionHandler(activity)
      // A finishing or destroyed activity can no longer host a dialog, so none is shown.
      if (!activity.isFinishing && !activity.isDestroyed) {
        val current = ParseLoadingDialog.current
        // Only one loading dialog is shown at a time
        if (current == null || !current.isShowing) {
          val parseLoadingDialog = ParseLoadingDialog(activity, callback)
          ParseLoadingDialog.current = parseLoadingDialog
          parseLoadingDialog.show()
        }
      }
    } else {
      try {
        ParseLoadingDialog.current?.dismiss()
      } catch (e: Exception) {
        e.printStackTrace()
      }
      // Cleared even when dismiss throws, so the next true call builds a fresh dialog.
      ParseLoadingDialog.current = null
    }
  }
}
