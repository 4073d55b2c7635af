/*
 * A Gson deserializer that reads a JSON object whose values are video items and returns an
 * ItemModuleInfo holding one of them.
 */
package com.tiktok.video.downloader.no.watermark.tk.bean.booster.video

import com.google.gson.Gson
import com.tiktok.video.downloader.no.watermark.media.ui.view.ItemModuleInfo
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.tiktok.video.downloader.no.watermark.media.ui.view.VideoItem

import java.lang.reflect.Type

class ItemModuleDeserializer(private val keyword: String) : JsonDeserializer<ItemModuleInfo> {

    override fun deserialize(
        json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?
    ): ItemModuleInfo {
        // Stays null when the object has no entries, which gives an ItemModuleInfo whose
        // itemStruct is null.
        var videoItem: VideoItem? = null
        // asJsonObject throws IllegalStateException if the element is not a JSON object, for
        // example an array.
        json.asJsonObject.let {
            // A plain Gson with no registered adapters, so VideoItem is mapped by default
            // reflection rather than through the caller's context.
            val gson = Gson()
            // Each entry overwrites the previous one, so the last entry wins
            for (entry in it.entrySet()) {
                val key = entry.key
                "deserialize value: ${entry.value}"
                val value = entry.value

                videoItem = gson.fromJson(value, VideoItem::class.java)
            }
        }

        return ItemModuleInfo(
            itemStruct = videoItem
        )
    }

    companion object {
        private const val TAG = "ItemModuleDeserializer"
    }

}
