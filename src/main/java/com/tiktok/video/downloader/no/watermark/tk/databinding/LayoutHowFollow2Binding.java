package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with no view fields and no constructor arguments.
 */
public final class LayoutHowFollow2Binding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
