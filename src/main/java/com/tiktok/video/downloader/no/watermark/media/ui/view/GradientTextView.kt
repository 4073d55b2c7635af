/*
 * Draws text with a gradient fill and an optional gradient outline. A second TextView, built from
 * the same attributes, paints the outline underneath. The constructor reads colours, stroke width,
 * orientations and position strings from the GradientTextView styleable. onMeasure copies this
 * view's text into the inner view and measures both alike, setLayoutParams shares the params, and
 * onLayout gives the inner view the same box. Only when layout reports a change does onLayout
 * rebuild the LinearGradient shaders: the fill shader goes on this view's paint, the outline
 * shader on the inner view's stroke-style paint, and onDraw paints the inner view first.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.tiktok.video.downloader.no.watermark.tk.R

class GradientTextView : AppCompatTextView {
    /**
     * Inner view that draws only the outline; this view drives its text, measure, layout and
     * drawing.
     */
    lateinit var textView: TextView
    /**
     * Outline width in pixels; 10 when the attribute is absent.
     */
    private var strokeWidth: Int = 10
    private var strokeColorsResId = 0
    private var strokeColors: IntArray? = null
    private var strokeGradientOrientation: Int = 0// 0:Horizontal, 1:Vertical
    private var gradientColorsResId = 0
    private var gradientColors: IntArray? = null
    private var gradientOrientation: Int = 0 // 0:Horizontal, 1:Vertical
    /**
     * Comma-separated stop positions, kept as raw strings and parsed by parsePositions only when a
     * shader is built.
     */
    private var gradientPositions: String? = null
    private var strokePositions: String? = null

    /**
     * The only constructor, so the view needs an AttributeSet, as during inflation.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        textView = TextView(context, attrs, 0)

        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.GradientTextView,
            0,
            0
        )

        strokeColorsResId =
            if (typedArray.hasValue(R.styleable.GradientTextView_stroke_colors)) typedArray.getResourceId(
                R.styleable.GradientTextView_stroke_colors,
                0
            ) else 0

        strokeWidth = if (typedArray.hasValue(R.styleable.GradientTextView_stroke_width))
            typedArray.getDimensionPixelSize(
                R.styleable.GradientTextView_stroke_width,
                10
            ) else 10

        gradientColorsResId =
            if (typedArray.hasValue(R.styleable.GradientTextView_text_gradient_colors))
                typedArray.getResourceId(R.styleable.GradientTextView_text_gradient_colors, 0) else 0

        strokeGradientOrientation =
            if (typedArray.hasValue(R.styleable.GradientTextView_stroke_gradient_orientation))
                typedArray.getInt(R.styleable.GradientTextView_stroke_gradient_orientation, 0) else 0

        gradientOrientation =
            if (typedArray.hasValue(R.styleable.GradientTextView_text_gradient_orientation))
                typedArray.getInt(R.styleable.GradientTextView_text_gradient_orientation, 0) else 0

        gradientPositions =
            if (typedArray.hasValue(R.styleable.GradientTextView_text_gradient_position))
                typedArray.getString(R.styleable.GradientTextView_text_gradient_position) else null

        strokePositions =
            if (typedArray.hasValue(R.styleable.GradientTextView_stroke_gradient_position))
                typedArray.getString(R.styleable.GradientTextView_stroke_gradient_position) else null

        // A LinearGradient colour array needs at least two entries. An empty int array is taken to
        // mean the id names a single colour, which is read with getColor and doubled. A one-entry
        // array is also doubled, giving a flat colour.
        if (strokeColorsResId != 0) {
            try {
                val gradientColors = resources.getIntArray(strokeColorsResId)
                if (gradientColors.isEmpty()) {
                    val gradientColor = resources.getColor(strokeColorsResId)
                    strokeColors = intArrayOf(gradientColor, gradientColor)
                } else if (gradientColors.size == 1) {
                    strokeColors = intArrayOf(
                        gradientColors[0],
                        gradientColors[0]
                    )
                } else {
                    strokeColors = gradientColors
                }
            } catch (e: Resources.NotFoundException) {
                throw Resources.NotFoundException("the give resource not found.")
            }
        } else {
            strokeColors = null
        }
        if (gradientColorsResId != 0) {
            try {
                val gradientColors = resources.getIntArray(gradientColorsResId)
                if (gradientColors.isEmpty()) {
                    val gradientColor = resources.getColor(gradientColorsResId)
                    this.gradientColors = intArrayOf(gradientColor, gradientColor)
                } else if (gradientColors.size == 1) {
                    this.gradientColors = intArrayOf(
                        gradientColors[0],
                        gradientColors[0]
                    )
                } else {
                    this.gradientColors = gradientColors
                }
            } catch (e: Resources.NotFoundException) {
                throw Resources.NotFoundException("the give resource not found.")
            }
        } else {
            gradientColors = null
        }
    }

    /**
     * End x of a band as wide as the measured text, centred in measuredWidth; getGradientStartX
     * gives its start, and with CLAMP the colours hold outside the band. Example: width 300 and
     * text 100 give start 100 and end 200.
     */
    private fun getGradientEndX(paint: Paint): Float {
        val textWidth = paint.measureText(text.toString())
        return measuredWidth * 1.0f / 2 + textWidth / 2
    }

    private fun getGradientStartX(paint: Paint): Float {
        val textWidth = paint.measureText(text.toString())
        return (measuredWidth * 1.0f - textWidth) / 2
    }

    /**
     * Turns a comma-separated string into stop positions. Returns null, which LinearGradient takes
     * as evenly spread stops, when the string or the matching colour array is null. Trailing empty
     * entries are dropped, so "0,1," counts as two. The count must equal the colour count after
     * any doubling of a single colour, and each value must lie in 0..1.
     */
    private fun parsePositions(strValue: String?, isTextGradient: Boolean): FloatArray? {
        try {
            if (strValue == null) return null
            val positionsStrArray =
                strValue.trim { it <= ' ' }.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (isTextGradient) {
                gradientColors ?: return null
                require(
                    positionsStrArray.size == gradientColors?.size
                ) { "keep the size of text_gradient_position same as text_gradient_colors" }
            } else {
                strokeColors ?: return null
                require(
                    positionsStrArray.size == strokeColors?.size
                ) { "keep the size of stroke_gradient_position same as stroke_gradient_colors" }
            }

            return positionsStrArray.mapIndexed { index, s ->
                val value = s.toFloat()
                require(!(value > 1) && !(value < 0)) { "position must be less than or equal to 1 and greater than or equal to 0" }
                value
            }.toTypedArray().toFloatArray()
        } catch (e: Exception) {
            e.printStackTrace()
            throw IllegalArgumentException("Incorrect parameter format for gradient_position")
        }
    }

    /**
     * The outline is painted first and the fill on top, so the fill covers the part of the stroke
     * inside the glyphs.
     */
    override fun onDraw(canvas: Canvas) {
        textView.draw(canvas)
        super.onDraw(canvas)
    }

    @SuppressLint("DrawAllocation")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The inner view gets the same size, so its text lines up with this view's.
        textView.layout(left, top, right, bottom)
        // Shaders depend on measured width and text, so they are rebuilt only when the layout
        // bounds change; a text change at the same size keeps the previous gradient.
        if (changed) {
            val gradientColors = gradientColors
            // The fill shader needs both an attribute id and resolved colours.
            if (gradientColorsResId != 0 && gradientColors != null) {
                val gradient: LinearGradient
                when (gradientOrientation) {
                    // 0 and any unknown value give a horizontal gradient; 1 gives a vertical one.
                    0x00000000 -> {
                        gradient = LinearGradient(
                            getGradientStartX(paint),
                            0f,
                            getGradientEndX(paint),
                            0f,
                            gradientColors,
                            parsePositions(gradientPositions, true),
                            Shader.TileMode.CLAMP
                        )
                    }

                    0x00000001 -> {
                        // Vertical span from the font metrics: it starts at top - ascent and ends
                        // at descent - top once the bottom terms cancel. Example: top -40, ascent
                        // -35, descent 9, bottom 11 give -5 to 49.
                        val top = paint.fontMetrics.top - paint.fontMetrics.ascent
                        val bottom =
                            paint.fontMetrics.bottom - paint.fontMetrics.top - (paint.fontMetrics.bottom - paint.fontMetrics.descent)

                        gradient = LinearGradient(
                            0f,
                            top,
                            0f,
                            bottom,
                            gradientColors,
                            parsePositions(gradientPositions, true),
                            Shader.TileMode.CLAMP
                        )
                    }

                    else -> {
                        gradient = LinearGradient(
                            getGradientStartX(paint),
                            0f,
                            getGradientEndX(paint),
                            0f,
                            gradientColors,
                            parsePositions(gradientPositions, true),
                            Shader.TileMode.CLAMP
                        )
                    }
                }
                // Set on this view's own paint, so super.onDraw draws the gradient fill.
                paint.setShader(gradient)
            }
            val strokeColors = strokeColors
            if (strokeColorsResId != 0 && strokeColors != null) {
                // Stroke style is set only on the inner view's paint, so this view's paint stays
                // filled.
                val paint = textView.paint
                paint.strokeWidth = strokeWidth.toFloat()
                paint.style = Paint.Style.STROKE
                paint.isAntiAlias = true

                val gradient: LinearGradient
                // Here 1 is vertical, spanning one textSize down from y 0; 0 and other values are
                // horizontal, measured with the inner paint against this view's text.
                when (strokeGradientOrientation) {
                    0x00000001 -> {
                        gradient = LinearGradient(
                            0f,
                            0f,
                            0f,
                            paint.textSize,
                            strokeColors,
                            parsePositions(strokePositions, false),
                            Shader.TileMode.CLAMP
                        )
                    }

                    0x00000000 -> {
                        gradient = LinearGradient(
                            getGradientStartX(paint),
                            0f,
                            getGradientEndX(paint),
                            0f,
                            strokeColors,
                            parsePositions(strokePositions, false),
                            Shader.TileMode.CLAMP
                        )
                    }

                    else -> {
                        gradient = LinearGradient(
                            getGradientStartX(paint),
                            0f,
                            getGradientEndX(paint),
                            0f,
                            strokeColors,
                            parsePositions(strokePositions, false),
                            Shader.TileMode.CLAMP
                        )
                    }
                }
                paint.setShader(gradient)
                // Copies gravity so the outline text is placed like the fill text; this happens
                // only when an outline is configured.
                textView.setGravity(gravity)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The inner text is synced only here, and only when it differs, followed by a redraw
        // request. Both views are then measured with the same specs so their sizes match.
        val currText = textView.text
        if (currText == null || currText != text) {
            textView.text = text
            postInvalidate()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        textView.measure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Hands the same params object to the inner view so it sizes like this one.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        textView.layoutParams = params
    }
}
