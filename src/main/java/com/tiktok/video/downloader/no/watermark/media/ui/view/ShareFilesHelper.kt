package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * Shares downloaded files through the system chooser: one file with ACTION_SEND, several with
 * ACTION_SEND_MULTIPLE. A file saved through MediaStore is sent by its content Uri, an older one by
 * its path through the app's FileProvider.
 */
object ShareFilesHelper {

    fun shareFiles(context: Context, items: List<TTMediaEntity?>) {
        val files = items.filterNotNull()
        if (files.isEmpty()) return
        val uris = ArrayList(files.map { uriOf(context, it) })
        // One MIME type for all, or the common top-level type ("video/*"), or anything.
        val types = files.map { it.fileType }.distinct()
        val type = when {
            types.size == 1 && types[0].isNotEmpty() -> types[0]
            types[0].substringBefore('/').isNotEmpty() &&
                types.map { it.substringBefore('/') }.distinct().size == 1 -> types[0].substringBefore('/') + "/*"
            else -> "*/*"
        }
        val intent = if (uris.size == 1) {
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        }
        intent.type = type
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(intent, null)
        if (context !is android.app.Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    fun share(context: Context, items: List<TTMediaEntity?>) = shareFiles(context, items)

    private fun uriOf(context: Context, item: TTMediaEntity): Uri =
        if (item.saveUri.startsWith("content:")) Uri.parse(item.saveUri)
        else FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(item.savePath, item.fileName))
}
