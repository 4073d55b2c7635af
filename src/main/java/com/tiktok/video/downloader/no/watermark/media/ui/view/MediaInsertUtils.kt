package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

object MediaInsertUtils {
    /**
     * Registers a file already saved in dir (below Android 10, where the path is known) with the
     * MediaStore; the media type follows from the MIME type. Returns the new content Uri, or null
     * when the insert fails.
     */
    fun insertMedia(context: Context, dir: String, fileName: String, mimeType: String): Uri? {
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DATA, "$dir$fileName")
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        return try {
            context.contentResolver.insert(MediaStore.Files.getContentUri("external"), values)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
