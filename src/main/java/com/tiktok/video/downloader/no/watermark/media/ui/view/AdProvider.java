package com.tiktok.video.downloader.no.watermark.media.ui.view;

/** The network that serves an ad config's ads (only AdMob here). */
public class AdProvider {
}
