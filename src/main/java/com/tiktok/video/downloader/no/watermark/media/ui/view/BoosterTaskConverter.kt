/*
 * Room maps the task column through these two Gson calls.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.room.TypeConverter
import com.google.gson.Gson

/**
 * booster_order.task: the server's task object as JSON text.
 */
class BoosterTaskConverter {
    @TypeConverter
    fun toTask(data: String?): BoosterTask? {
        return Gson().fromJson(data, BoosterTask::class.java)
    }

    @TypeConverter
    fun toJson(task: BoosterTask?): String? {
        // A null task becomes the text "null", which toTask reads back as null.
        return Gson().toJson(task)
    }
}
