package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.app.Dialog;

/** The interstitial and app-open managers' name for a [BaseAdRequest]: scene = placement, mode = type, immersive = flag. */
public class AdParams extends BaseAdRequest {
    public final String scene;
    public final int mode;
    public final boolean immersive;
    /** Show without the VIP and ad-free checks; never set, so the checks always apply. */
    public boolean ignoreFilter = false;

    public AdParams(AdKey adKey, String scene, Dialog dialog, long delay, int mode, boolean show, boolean immersive) {
        super(adKey, scene, dialog, delay, mode, show, immersive);
        this.scene = scene;
        this.mode = mode;
        this.immersive = immersive;
    }

    public AdParams(AdKey adKey, String scene, boolean immersive) {
        this(adKey, scene, null, 0L, 0, false, immersive);
    }
}
