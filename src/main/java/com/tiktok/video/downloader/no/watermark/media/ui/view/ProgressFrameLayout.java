/*
 * Frame layout base whose progress methods all do nothing, so subclasses override only what they
 * need.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public abstract class ProgressFrameLayout extends FrameLayout implements ProgressView {
    /**
     * Context, attributes and default style are passed straight to FrameLayout.
     */
    public ProgressFrameLayout(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public void reset() {
    }

    @Override
    public void setProgress(int i) {
    }

    @Override
    public void hide() {
    }

    @Override
    public void show() {
    }
}
