package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.ArrayList;
import java.util.List;

/** Config of the launch ad: its unit, a fallback unit, and the screens it never shows over. */
public class SplashConfig {
    public AdKey adUnitId = null;
    public AdKey fallbackAdUnitId = null;
    public final List<Class<?>> excludedActivities = new ArrayList<>();
}
