package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.app.Dialog;

/**
 * A rewarded ad show: the unit, the placement name, the immersive flag, whether to wait for the ad
 * to load when none is ready (showing loadingDialog meanwhile).
 */
public class AdRequestParams extends ShowConfig {
    public String placement;
    public boolean immersiveMode = true;
    public boolean showAfterLoad = true;
    public Dialog loadingDialog;

    public AdRequestParams(AdKey adKey, String placement, Dialog loadingDialog) {
        this.adKey = adKey;
        this.placement = placement;
        this.loadingDialog = loadingDialog;
    }
}
