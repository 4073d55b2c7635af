/*
 * Applies a given Typeface to spanned text for both drawing and measuring, so measured widths
 * match what is drawn. The str argument is ignored, and the superclass receives a null family.
 * Styles the paint already had that the new typeface lacks are simulated on the paint.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.span;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {
    private final Typeface newType;

    public CustomTypefaceSpan(String str, Typeface typeface) {
        super((String) null);
        this.newType = typeface;
    }

    public static void applyTypeface(Paint paint, Typeface typeface) {
        Typeface currentTypeface = paint.getTypeface();
        int style = currentTypeface == null ? 0 : currentTypeface.getStyle();
        // Styles the paint had that the new typeface cannot render natively are faked
        int fakeStyle = style & (~typeface.getStyle());
        // Bit 1 is Typeface.BOLD and bit 2 is ITALIC. Example: a bold-italic paint (3) with a bold
        // typeface (1) gives 3 & ~1 = 2, so only the skew is added.
        if ((fakeStyle & 1) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fakeStyle & 2) != 0) {
            // A negative skew slants the glyphs to the right, standing in for italic.
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(typeface);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        applyTypeface(textPaint, this.newType);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        applyTypeface(textPaint, this.newType);
    }
}
