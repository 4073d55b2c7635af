package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class WeakViewGroupHolder extends LoadRequest {
    public WeakReference<ViewGroup> viewGroupRef = null;

    public ViewGroup getViewGroup() {
        WeakReference<ViewGroup> weakReference = this.viewGroupRef;
        if (weakReference == null) {
            return null;
        }
        return weakReference.get();
    }
}
