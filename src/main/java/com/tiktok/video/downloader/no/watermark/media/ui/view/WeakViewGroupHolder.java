package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class WeakViewGroupHolder extends LoadRequest {
    public WeakReference<ViewGroup> viewGroupRef = null;
    /** The placement name the request was made for. */
    public String adUnitId = null;
    /** Load even when an ad is ready. */
    public boolean forceReload = false;
    /** Set while a resumed view reloads its ad. */
    public boolean reloading = false;

    public AdKey getKey() {
        return adKey;
    }

    public WeakReference<ViewGroup> getContainerRef() {
        return viewGroupRef;
    }

    public void setContainerRef(WeakReference<ViewGroup> ref) {
        viewGroupRef = ref;
    }

    public ViewGroup getViewGroup() {
        WeakReference<ViewGroup> weakReference = this.viewGroupRef;
        if (weakReference == null) {
            return null;
        }
        return weakReference.get();
    }
}
