/*
 * An ImageView that decodes a Base64 image when it is constructed and tiles that image across its
 * background.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.widget.ImageView

open class WatermarkView(context: Context, watermark: String) : ImageView(context) {
    init {
        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null when the bytes are not an image.
        val decodedString: ByteArray = Base64.decode(watermark, Base64.DEFAULT)
        val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)

        // set bitmap drawable as background and repeat
        val bitmapDrawable = BitmapDrawable(context.getResources(), decodedByte)
        bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        // Matching the display density keeps the tile size consistent across screens.
        bitmapDrawable.setTargetDensity(context.getResources().displayMetrics)

        background = bitmapDrawable
        // Not clickable or focusable, so it takes neither touches nor focus.
        isClickable = false
        isFocusable = false
    }
}
