package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.app.Dialog;

/**
 * A full-screen ad show: the unit, the screen's placement name, an optional loading dialog shown
 * delay ms before the ad, the show mode (0 at once, 1 after the dialog, 2 dialog after the ad),
 * show, and the immersive flag.
 */
public class BaseAdRequest extends ShowConfig {
    public String placement;
    public Dialog dialog;
    public long delay;
    public int type;
    public boolean show;
    public boolean flag;

    public BaseAdRequest(AdKey adKey, String placement, Dialog dialog, long delay, int type, boolean show, boolean flag) {
        this.adKey = adKey;
        this.placement = placement;
        this.dialog = dialog;
        this.delay = delay;
        this.type = type;
        this.show = show;
        this.flag = flag;
    }
}
