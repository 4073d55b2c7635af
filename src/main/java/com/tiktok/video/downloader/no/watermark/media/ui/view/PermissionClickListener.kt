package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.app.Activity
import android.view.View
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.PermissionGuideActivity

/** The button of [PermissionGuideActivity]: asks for storage access; once granted the guide closes. */
class PermissionClickListener(private val activity: PermissionGuideActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.requestStoragePermission { isGranted ->
            if (isGranted) {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }
}
