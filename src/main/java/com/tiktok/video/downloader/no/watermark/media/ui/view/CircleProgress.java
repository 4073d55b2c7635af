/*
 * Draws a circular or partial-arc progress ring, with optional centered value, unit and hint text,
 * configured from XML attributes. The constructor reads the attributes, builds one paint per drawn
 * element and calls setValue, which turns value into a 0..1 progress fraction either at once or
 * through a ValueAnimator. onSizeChanged computes the center, radius, arc bounds, text baselines
 * and sweep-gradient shader that onDraw relies on. onDraw rotates the canvas by startAngle and
 * splits sweepAngle between the progress arc and the track at progress * sweepAngle.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.internal.view.SupportMenu;
import androidx.core.view.ViewCompat;

public class CircleProgress extends View {
    public ValueAnimator animator;
    public long animDuration;
    public boolean antiAlias;
    public RectF arcBounds;
    public Context context;
    public Point center;
    public int defaultSize;
    public int[] gradientColors = {-16711936, -256, -65536};
    public CharSequence hint;
    public float hintBaseline;
    public int hintColor;
    public TextPaint hintPaint;
    public float hintSize;
    public float maxValue;
    public int precision;
    public float progress = 0.0f;
    public Paint progressPaint;
    public float progressStrokeWidth;
    public float radius;
    public SweepGradient shader;
    public boolean showValue = false;
    public float startAngle;
    public float sweepAngle;
    public int trackColor;
    public Paint trackPaint;
    public float trackStrokeWidth;
    public CharSequence unit;
    public float unitBaseline;
    public int unitColor;
    public boolean unitInline;
    public TextPaint unitPaint;
    public float unitSize;
    public float value = -1.0f;
    public float valueBaseline;
    public int valueColor;
    public String valueFormat;
    public TextPaint valuePaint;
    public float valueSize;

    public CircleProgress(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        // 150 dp in pixels, rounded to the nearest pixel: at density 2.0 this is 300.5, which
        // truncates to 300. onMeasure uses it when the parent does not fix a size.
        this.defaultSize = (int) ((context.getResources().getDisplayMetrics().density * 150.0f) + 0.5f);
        this.animator = new ValueAnimator();
        this.arcBounds = new RectF();
        this.center = new Point();
        // Attributes are read by index within StyleableResources.CircleProgress, and each getter's
        // second argument is the default used when the attribute is absent.
        TypedArray obtainStyledAttributes = this.context.obtainStyledAttributes(attributeSet, StyleableResources.CircleProgress);
        this.antiAlias = obtainStyledAttributes.getBoolean(1, true);
        this.hint = obtainStyledAttributes.getString(7);
        this.hintColor = obtainStyledAttributes.getColor(8, ViewCompat.MEASURED_STATE_MASK);
        this.hintSize = obtainStyledAttributes.getDimension(9, 15.0f);
        this.value = obtainStyledAttributes.getFloat(21, 0.0f);
        this.maxValue = obtainStyledAttributes.getFloat(10, 100.0f);
        this.showValue = obtainStyledAttributes.getBoolean(13, false);
        this.precision = obtainStyledAttributes.getInt(12, 0);
        // Builds a String.format pattern from precision: with 2 it gives %.2f, so 42.5 is drawn as
        // 42.50.
        this.valueFormat = "%." + this.precision + "f";
        this.valueColor = obtainStyledAttributes.getColor(22, ViewCompat.MEASURED_STATE_MASK);
        this.valueSize = obtainStyledAttributes.getDimension(23, 15.0f);
        this.unit = obtainStyledAttributes.getString(17);
        this.unitColor = obtainStyledAttributes.getColor(19, ViewCompat.MEASURED_STATE_MASK);
        this.unitSize = obtainStyledAttributes.getDimension(20, 30.0f);
        this.unitInline = obtainStyledAttributes.getBoolean(18, false);
        this.progressStrokeWidth = obtainStyledAttributes.getDimension(4, 15.0f);
        this.startAngle = obtainStyledAttributes.getFloat(14, 0.0f);
        this.sweepAngle = obtainStyledAttributes.getFloat(15, 360.0f);
        this.trackColor = obtainStyledAttributes.getColor(5, -1);
        this.trackStrokeWidth = obtainStyledAttributes.getDimension(6, 15.0f);
        obtainStyledAttributes.getFloat(16, 0.33f);
        this.progress = obtainStyledAttributes.getFloat(11, 0.0f);
        this.animDuration = (long) obtainStyledAttributes.getInt(0, 1000);
        int color = obtainStyledAttributes.getColor(2, SupportMenu.CATEGORY_MASK);
        int resourceId = obtainStyledAttributes.getResourceId(3, 0);
        // A nonzero resource id takes precedence over the single color read above.
        if (resourceId != 0) {
            try {
                int[] intArray = getResources().getIntArray(resourceId);
                // An empty int array falls back to reading the same id as one color. A one-entry
                // array is doubled, because SweepGradient needs at least two colors.
                if (intArray.length == 0) {
                    int color2 = getResources().getColor(resourceId);
                    this.gradientColors = new int[]{color2, color2};
                } else if (intArray.length == 1) {
                    this.gradientColors = new int[]{intArray[0], intArray[0]};
                } else {
                    this.gradientColors = intArray;
                }
            } catch (Resources.NotFoundException unused) {
                // Rethrows any lookup failure with its own message and drops the original
                // exception.
                throw new Resources.NotFoundException("the give resource not found.");
            }
        } else {
            // Without a resource, the single color is duplicated to make a two-entry, solid
            // gradient.
            this.gradientColors = new int[]{color, color};
        }
        // Recycled only after every attribute has been read; the TypedArray must not be used after
        // this.
        obtainStyledAttributes.recycle();
        this.hintPaint = new TextPaint();
        this.hintPaint.setAntiAlias(this.antiAlias);
        this.hintPaint.setTextSize(this.hintSize);
        this.hintPaint.setColor(this.hintColor);
        this.hintPaint.setTextAlign(Paint.Align.CENTER);
        this.valuePaint = new TextPaint();
        this.valuePaint.setAntiAlias(this.antiAlias);
        this.valuePaint.setTextSize(this.valueSize);
        this.valuePaint.setColor(this.valueColor);
        this.valuePaint.setTypeface(Typeface.DEFAULT_BOLD);
        this.valuePaint.setTextAlign(Paint.Align.CENTER);
        // unitPaint exists only in non-inline mode. Inline units are drawn with valuePaint, and
        // every other use of unitPaint sits behind the same unitInline check.
        if (!this.unitInline) {
            this.unitPaint = new TextPaint();
            this.unitPaint.setAntiAlias(this.antiAlias);
            this.unitPaint.setTextSize(this.unitSize);
            this.unitPaint.setColor(this.unitColor);
            this.unitPaint.setTextAlign(Paint.Align.CENTER);
        }
        this.progressPaint = new Paint();
        this.progressPaint.setAntiAlias(this.antiAlias);
        this.progressPaint.setStyle(Paint.Style.STROKE);
        this.progressPaint.setStrokeWidth(this.progressStrokeWidth);
        // Round caps make each arc end extend half a stroke width past its angle.
        this.progressPaint.setStrokeCap(Paint.Cap.ROUND);
        this.trackPaint = new Paint();
        this.trackPaint.setAntiAlias(this.antiAlias);
        this.trackPaint.setColor(this.trackColor);
        this.trackPaint.setStyle(Paint.Style.STROKE);
        this.trackPaint.setStrokeWidth(this.trackStrokeWidth);
        this.trackPaint.setStrokeCap(Paint.Cap.ROUND);
        // This starts an animation toward value / maxValue. With animDuration 0, progress is set
        // to it at once.
        setValue(this.value);
    }

    // Baseline that centers the paint's text vertically in the view
    public final float calculateBaseline(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Example: height 100, top -20 and bottom 5 give a text height of 25, a centered box from
        // 37.5 to 62.5, and a baseline of 62.5 - 5 = 57.5.
        float f = fontMetrics.bottom - fontMetrics.top;
        return (((float) getHeight()) - ((((float) getHeight()) - f) / 2.0f)) - fontMetrics.bottom;
    }

    public final void updateShader() {
        // Centered on center, which onSizeChanged sets. The positions are null, so the colors
        // spread evenly around the full circle.
        this.shader = new SweepGradient((float) this.center.x, (float) this.center.y, this.gradientColors, (float[]) null);
        this.progressPaint.setShader(this.shader);
    }

    public int measureSize(int measureSpec, int fallbackSize) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        // EXACTLY returns the given size, AT_MOST caps the fallback at that size (fallback 300
        // with limit 200 gives 200), and UNSPECIFIED uses the fallback.
        return mode == 1073741824 ? size : mode == Integer.MIN_VALUE ? Math.min(fallbackSize, size) : fallbackSize;
    }

    public long getAnimTime() {
        return this.animDuration;
    }

    public int[] getGradientColors() {
        return this.gradientColors;
    }

    public CharSequence getHint() {
        return this.hint;
    }

    public TextPaint getHintPaint() {
        return this.hintPaint;
    }

    public float getMaxValue() {
        return this.maxValue;
    }

    public int getPrecision() {
        return this.precision;
    }

    public CharSequence getUnit() {
        return this.unit;
    }

    public float getValue() {
        return this.value;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.unitInline) {
            if (this.unit != null) {
                // Inline mode draws the value and unit as one string with valuePaint, and draws
                // nothing here when unit is null, whatever showValue is.
                canvas.drawText(String.format(this.valueFormat, new Object[]{Float.valueOf(this.value)}) + this.unit, (float) this.center.x, this.valueBaseline, this.valuePaint);
            }
        } else if (this.showValue) {
            // A value of exactly -1, the field's initial value, skips the number, but the unit is
            // still drawn.
            if (this.value != -1.0f) {
                canvas.drawText(String.format(this.valueFormat, new Object[]{Float.valueOf(this.value)}), (float) this.center.x, this.valueBaseline, this.valuePaint);
            }
            CharSequence unitText = this.unit;
            if (unitText != null) {
                canvas.drawText(unitText.toString(), (float) this.center.x, this.unitBaseline, this.unitPaint);
            }
        }
        // The hint appears only while showValue is false, in either unit mode.
        if (!this.showValue && this.hint != null) {
            canvas.drawText(this.hint.toString(), (float) this.center.x, this.hintBaseline, this.hintPaint);
        }
        // save and restore keep the rotation below from affecting later drawing on this canvas.
        canvas.save();
        // After the rotation, angles are in degrees relative to startAngle. Example with
        // sweepAngle 360 and progress 0.25: f is 90, the progress arc covers 2 to 92, and the
        // track starts at 90 with a sweep of 272, reaching 362.
        float f = this.progress * this.sweepAngle;
        canvas.rotate(this.startAngle, (float) this.center.x, (float) this.center.y);
        // The track is drawn first, so the progress arc paints over the part where the two
        // overlap.
        canvas.drawArc(this.arcBounds, f, (this.sweepAngle - f) + 2.0f, false, this.trackPaint);
        canvas.drawArc(this.arcBounds, 2.0f, f, false, this.progressPaint);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureSize(widthMeasureSpec, this.defaultSize), measureSize(heightMeasureSpec, this.defaultSize));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        try {
            super.onSizeChanged(w, h, oldw, oldh);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Room is reserved on each side for the wider of the two strokes.
        float max = Math.max(this.progressStrokeWidth, this.trackStrokeWidth);
        // The smaller content side, minus twice the truncated stroke width, is halved with integer
        // division. A 300 x 300 view with no padding and 15 px strokes gives (300 - 30) / 2 = 135.
        float min = (float) (Math.min(((w - getPaddingLeft()) - getPaddingRight()) - (((int) max) * 2), ((h - getPaddingTop()) - getPaddingBottom()) - (((int) max) * 2)) / 2);
        this.radius = min;
        Point point = this.center;
        // The center is the middle of the whole view and ignores padding.
        point.x = w / 2;
        point.y = h / 2;
        RectF rectF = this.arcBounds;
        int centerX = this.center.x;
        float f = (float) centerX;
        float f2 = this.radius;
        float f3 = max / 2.0f;
        // The bounds sit half a stroke outside the radius. With center 150, radius 135 and stroke
        // 15 they span 7.5 to 292.5, so the outer edge of the stroke reaches 0 and 300.
        rectF.left = (f - f2) - f3;
        rectF.top = (((float) this.center.y) - f2) - f3;
        rectF.right = ((float) centerX) + f2 + f3;
        rectF.bottom = ((float) this.center.y) + f2 + f3;
        // Baselines depend on the view height, so they are recomputed whenever the size changes.
        this.valueBaseline = calculateBaseline(this.valuePaint);
        this.hintBaseline = calculateBaseline(this.hintPaint);
        if (!this.unitInline) {
            this.unitBaseline = calculateBaseline(this.unitPaint);
        }
        // The shader is rebuilt here because its center moves with the size.
        updateShader();
    }

    public void setAnimTime(long j) {
        this.animDuration = j;
    }

    public void setGradientColors(int[] colors) {
        this.gradientColors = colors;
        // Rebuilds the shader at once with the current center. Before the first size change, that
        // center is still (0, 0) until onSizeChanged rebuilds the shader.
        updateShader();
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
    }

    public void setHintPaint(TextPaint textPaint) {
        this.hintPaint = textPaint;
    }

    public void setMaxValue(float f) {
        this.maxValue = f;
    }

    public void setPrecision(int i) {
        this.precision = i;
        // Keeps valueFormat in step with precision; assigning the field alone would not change how
        // the value is printed.
        this.valueFormat = "%." + i + "f";
    }

    public void setUnit(CharSequence unit) {
        this.unit = unit;
    }

    public void setValue(float f) {
        // Only the upper end is clamped: with maxValue 100, an input of 150 becomes 100 and gives
        // progress 1.0.
        if (f > this.maxValue) {
            f = this.maxValue;
        }
        float f2 = this.progress;
        float f3 = f / this.maxValue;
        long j = this.animDuration;
        if (j != 0) {
            // Each call creates a new animator that runs from the current progress to the new
            // fraction and sends its updates to AnimationUpdater with this view. value itself is
            // not assigned in this branch.
            this.animator = ValueAnimator.ofFloat(new float[]{f2, f3});
            this.animator.setDuration(j);
            this.animator.addUpdateListener(new AnimationUpdater(this));
            this.animator.start();
        } else {
            // Without animation, value and progress are stored together and a redraw is requested.
            this.value = f;
            this.progress = f3;
            invalidate();
        }
    }
}
