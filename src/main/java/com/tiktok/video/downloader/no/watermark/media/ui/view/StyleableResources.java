package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.tiktok.video.downloader.no.watermark.tk.R;

/**
 * Attribute arrays that the app's views read with obtainStyledAttributes.
 */
public final class StyleableResources {
    public static final int[] CircleProgress = R.styleable.CircleProgress;

    private StyleableResources() {
    }
}
