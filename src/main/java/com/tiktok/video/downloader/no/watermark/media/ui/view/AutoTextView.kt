/*
 * A TextView that reads size limits, a step, a sizing type and a centering flag from XML, then
 * passes them to the AppCompat auto-size helper in pixels. The constructor reads the styled
 * attributes once, corrects a bad step, and converts all sizes to whole pixels before configuring.
 * When the centering flag is set, onDraw shifts the canvas so the text and its compound drawables
 * sit in the middle of the view.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.tiktok.video.downloader.no.watermark.tk.R

class AutoTextView : AppCompatTextView {
    private val logTag = "AutoTextView"
    private var stepGranularity = 1.0f
    private var autoSizeTextType = TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE

    private var centerText = false /// 文字是否需要居中显示(一般用于 drawableTop 与 drawableBottom 时需要居中)

    /**
     * The defaults are converted from sp when the view is built, so 10sp with a scale factor of 3
     * becomes 30px.
     */
    private var minTextSize: Float = spToPx(10f)
    private var maxTextSize: Float = spToPx(13f)


    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // The step default becomes one sp in pixels before any XML value can replace it.
        stepGranularity = spToPx(1f).toFloat()
        // 读取XML 中属性
        val a = context.obtainStyledAttributes(attrs, R.styleable.AutoTextView)
        val n = a.indexCount
        for (i in 0 until n) {
            val attr = a.getIndex(i)
            when (attr) {
                R.styleable.AutoTextView_autoSizeMaxTextSize -> {
                    maxTextSize = readDimension(a, attr, maxTextSize)
                }
                R.styleable.AutoTextView_autoSizeMinTextSize -> {
                    minTextSize = readDimension(a, attr, minTextSize)
                }
                R.styleable.AutoTextView_autoSizeStepGranularity -> {
                    stepGranularity = readDimension(a, attr, stepGranularity)
                }
                R.styleable.AutoTextView_autoSizeTextType -> {
                    autoSizeTextType = a.getInt(attr, autoSizeTextType)
                }
                R.styleable.AutoTextView_centerText -> {
                    centerText = a.getBoolean(attr, centerText)
                }
            }
        }
        a.recycle()
        // A zero or negative step from XML falls back to one pixel.
        if (stepGranularity <= 0) {
            stepGranularity = 1.0f
        }

        // 智能调整字体大小 start
        val type = autoSizeTextType
        // Sizes are cut to whole pixels because the configuration call takes integers and is told
        // the unit is pixels, so 12.7px becomes 12.
        val min = minTextSize.toInt()
        val max = maxTextSize.toInt()
        val step = stepGranularity.toInt()

        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, type)
        // Invalid limits, such as a maximum that is not above the minimum, make this call throw.
        // The error is only printed, so the view keeps the settings from the line above.
        try {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, min, max, step, TypedValue.COMPLEX_UNIT_PX)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 智能调整字体大小 end
    }

    /**
     * Dimension values such as "13sp" come back converted to pixels. Plain numbers are read as raw
     * floats, and these later count as pixels.
     */
    private fun readDimension(a: TypedArray, attr: Int, defValue: Float): Float {
        val value: TypedValue = TypedValue()
        a.getValue(attr, value)
        return if (value.type == TypedValue.TYPE_DIMENSION) {
            a.getDimension(attr, defValue)
        } else a.getFloat(attr, defValue)
    }

    private fun spToPx(sp: Float): Float {
        val r: Resources = resources
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, r.displayMetrics)
    }

    override fun onDraw(canvas: Canvas) {
        if (centerText) { // 适用于textview 设置了drawableTop 或 drawableBottom centerText 时，文字居中
            // Width is the measured text plus horizontal padding, and height is one line of font
            // spacing plus vertical padding. Side drawables add to the width and top or bottom
            // drawables add to the height, each with the drawable padding.
            val d = paint.measureText(text.toString()) + paddingLeft + paddingRight
            var w = d
            var h = paint.fontSpacing + paddingBottom + paddingTop
            if (compoundDrawables[0] != null) {
                w += (compoundDrawables[0].intrinsicWidth + compoundDrawablePadding).toFloat()
            }
            if (compoundDrawables[2] != null) {
                w += (compoundDrawables[2].intrinsicWidth + compoundDrawablePadding).toFloat()
            }
            if (compoundDrawables[1] != null) {
                h += (compoundDrawables[1].intrinsicHeight + compoundDrawablePadding).toFloat()
            }
            if (compoundDrawables[3] != null) {
                h += (compoundDrawables[3].intrinsicHeight + compoundDrawablePadding).toFloat()
            }
            // The canvas moves by half the spare space on each axis, so a 200px-wide view with
            // 120px of content shifts right by 40px.
            val x = (width - w) * 1.0f
            canvas.translate(x / 2, (height - h) * 1.0f / 2)
        }
        super.onDraw(canvas)
    }
}
