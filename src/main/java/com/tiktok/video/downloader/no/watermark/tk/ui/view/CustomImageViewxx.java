/*
 * Shows a small strip cut from the middle of the image instead of the image itself. setImageBitmap
 * keeps the source in sourceBitmap and builds thumbnailBitmap from it. onDraw stretches
 * thumbnailBitmap over the whole view whenever it exists, and uses the default drawing otherwise.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.appcompat.widget.AppCompatImageView;

public final class CustomImageViewxx extends AppCompatImageView {
    public Bitmap sourceBitmap;
    public Bitmap thumbnailBitmap;

    @Override
    public void onDraw(Canvas canvas) {
        Bitmap bitmap = this.thumbnailBitmap;
        if (bitmap != null) {
            RectF rectF = new RectF(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
            if (canvas != null) {
                // With a null source rect the whole thumbnail is drawn. It is stretched to fill
                // the view's bounds and ignores the scale type.
                canvas.drawBitmap(bitmap, null, rectF, null);
                return;
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        this.sourceBitmap = bitmap;
        // The thumbnail is cleared first, so a null bitmap falls back to super.onDraw.
        this.thumbnailBitmap = null;
        if (bitmap != null) {
            int height = bitmap.getHeight();
            int width = bitmap.getWidth();
            // Scale factor that brings the longer side to 140 px. A 1000x2000 bitmap gives
            // 140/2000 = 0.07.
            float max = 140.0f / ((float) (width < height ? height : width));
            Matrix matrix = new Matrix();
            matrix.postScale(max, max);
            // Keeps a vertically centred strip that is 80 px high once the longer side is scaled to 140 px.
            int top = Math.max(0, (int) (((bitmap.getHeight() * max) - 80.0f) / ((float) 2) / max));
            // Strip height in source rows is 80/max, limited to the rows below top and at least 1.
            // For 1000x2000 at 0.07, top = 428 and the height is 1142. A 2000x100 bitmap gives top
            // 0 and a height of 100.
            int stripHeight = Math.max(1, Math.min((int) (80.0f / max), bitmap.getHeight() - top));
            this.thumbnailBitmap = Bitmap.createBitmap(bitmap, 0, top, bitmap.getWidth(), stripHeight, matrix, true);
        }
    }

    protected CustomImageViewxx() {
        super(null);
    }
}
