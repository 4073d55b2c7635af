package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.ArrayList;
import java.util.List;

/** Config of the native ad units. */
public class NativeAdConfig {
    public boolean enabled = false;
    public final List<AdItem> ads = new ArrayList<>();
}
