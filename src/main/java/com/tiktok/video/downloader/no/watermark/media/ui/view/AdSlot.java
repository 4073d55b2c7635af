package com.tiktok.video.downloader.no.watermark.media.ui.view;

/**
 * 广告实体
 */
public class AdSlot extends BaseModel implements AdRequestData {
    public AdKey adRequest = null;
    public int attempts = 1;
    /** Load again even while a load of this slot is under way. */
    public boolean cached = false;
    public com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.BANNER;
}
