/*
 * Clips a ConstraintLayout's children to a rounded rectangle whose four corner radii are set
 * apart; each setter invalidates, so the next draw rebuilds the clip path from the current size.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A container whose content is clipped to rounded corners, each corner set on its own.
 */
class RadiusCardView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    var topLeftRadius = 0f
        set(value) { field = value; invalidate() }
    var topRightRadius = 0f
        set(value) { field = value; invalidate() }
    var bottomLeftRadius = 0f
        set(value) { field = value; invalidate() }
    var bottomRightRadius = 0f
        set(value) { field = value; invalidate() }

    private val clip = Path()
    private val bounds = RectF()

    /**
     * Only the children pass through the clip, because the view's own background is drawn before
     * dispatchDraw.
     */
    override fun dispatchDraw(canvas: Canvas) {
        clip.reset()
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        // The array gives an x and a y radius per corner, clockwise from top-left; top corners of
        // 16 with bottom corners of 0 round only the top.
        clip.addRoundRect(
            bounds,
            floatArrayOf(
                topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius
            ),
            Path.Direction.CW
        )
        val save = canvas.save()
        canvas.clipPath(clip)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
    }
}
