/*
 * Draws an image clipped to a rounded rectangle, built anew on each onDraw from the current size
 * and the four corner radii; the radius setter fans one value out to all four corners.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView clipped to rounded corners. radius sets all four corners; each corner can be set
 * on its own afterwards.
 */
class RadiusImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    var topLeftRadius = 0f
        set(value) { field = value; invalidate() }
    var topRightRadius = 0f
        set(value) { field = value; invalidate() }
    var bottomLeftRadius = 0f
        set(value) { field = value; invalidate() }
    var bottomRightRadius = 0f
        set(value) { field = value; invalidate() }

    /**
     * Setting a corner after this changes only that corner, and radius then still reports the
     * shared value it was given.
     */
    var radius: Float = 0f
        set(value) {
            field = value
            topLeftRadius = value
            topRightRadius = value
            bottomLeftRadius = value
            bottomRightRadius = value
        }

    private val clip = Path()
    private val bounds = RectF()

    /**
     * The background is drawn before onDraw, so only the image content is rounded.
     */
    override fun onDraw(canvas: Canvas) {
        clip.reset()
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clip.addRoundRect(
            bounds,
            floatArrayOf(
                topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius
            ),
            Path.Direction.CW
        )
        // Restoring to the saved count lifts the clip before later drawing such as the foreground.
        val save = canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }
}
