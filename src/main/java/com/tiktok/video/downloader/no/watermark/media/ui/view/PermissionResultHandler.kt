package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import com.tiktok.video.downloader.no.watermark.tk.base.BaseActivity

/**
 * Result of the storage permission prompt. Granted: the waiting callback hears true. Refused for
 * good (the system no longer shows the prompt): the app's settings page opens, and
 * [ActivityResultHandler2] checks the permission again on return. Refused once: false.
 */
class PermissionResultHandler(private val activity: BaseActivity<*, *>) :
    ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        activity.permissionRequested = false
        val denied = result.filterValues { !it }.keys
        if (denied.isEmpty()) {
            activity.permissionCallback?.onResult(true)
        } else if (denied.none { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }) {
            activity.settingsLauncher.launch(BaseActivity.createAppSettingsIntent(activity))
        } else {
            activity.permissionCallback?.onResult(false)
        }
    }
}

/** Writes the chosen downloads to the database, then hands them to [callback] to start. */
suspend fun saveDownloads(activity: BaseActivity<*, *>, files: ArrayList<TTMediaEntity>, callback: DownloadCallback2?) {
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
        val dao = com.tiktok.video.downloader.no.watermark.tk.data.database.SaverDatabase.getInstance(activity).ttMediaDao()
        for (file in files) dao.insert(file)
    }
    callback?.onMediaEntities(files)
}
