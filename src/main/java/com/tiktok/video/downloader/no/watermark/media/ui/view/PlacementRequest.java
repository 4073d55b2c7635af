package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/** A request for the ad of one placement, shown in a view group held weakly. */
public class PlacementRequest extends WeakViewGroupHolder {
    public String placement;

    public PlacementRequest(AdKey adKey, String placement, ViewGroup container) {
        this.adKey = adKey;
        this.placement = placement;
        this.adUnitId = placement;
        this.viewGroupRef = new WeakReference<>(container);
    }

    public ViewGroup container() {
        return getViewGroup();
    }
}
