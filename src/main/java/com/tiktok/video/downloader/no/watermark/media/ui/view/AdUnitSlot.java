package com.tiktok.video.downloader.no.watermark.media.ui.view;

/** The ad unit of one ad format, with the backup unit tried when it fails. */
public class AdUnitSlot {
    public AdKey adUnit;
    public AdKey backupAdUnit;

    public AdUnitSlot(AdKey adUnit, AdKey backupAdUnit) {
        this.adUnit = adUnit;
        this.backupAdUnit = backupAdUnit;
    }
}
