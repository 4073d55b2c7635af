package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.Interpolator
import java.lang.ref.WeakReference

/**
 * The skeleton mask of a view while its ad loads: a rounded rectangle in [baseColor] with a band of
 * [highlightColor] sweeping across it every [durationMs] ms while it is attached.
 */
class ShimmerDrawable(
    private val baseColor: Int,
    private val highlightColor: Int,
    private val cornerRadius: Float,
    durationMs: Int,
    interpolator: Interpolator
) : Drawable() {
    /** The view it masks (its attach state starts and stops the sweep). */
    var viewRef: WeakReference<View>? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var progress = 0f
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = durationMs.toLong()
        repeatCount = ValueAnimator.INFINITE
        this.interpolator = interpolator
        addUpdateListener {
            progress = it.animatedValue as Float
            invalidateSelf()
        }
    }

    fun start() {
        if (!animator.isStarted) {
            animator.start()
        }
    }

    fun stop() {
        animator.cancel()
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        if (b.isEmpty) return
        rect.set(b)
        val width = b.width().toFloat()
        val x = b.left - width + 2 * width * progress
        paint.shader = LinearGradient(
            x, 0f, x + width, 0f,
            intArrayOf(baseColor, highlightColor, baseColor), null, Shader.TileMode.CLAMP
        )
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
