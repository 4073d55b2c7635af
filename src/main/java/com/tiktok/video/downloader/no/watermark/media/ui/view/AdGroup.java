package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.ArrayList;
import java.util.List;

/** The ad units of one group of the ad config. */
public class AdGroup {
    public final List<AdItem> items = new ArrayList<>();
}
