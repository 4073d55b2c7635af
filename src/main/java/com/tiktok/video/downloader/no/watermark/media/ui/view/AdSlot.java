package com.tiktok.video.downloader.no.watermark.media.ui.view;

/**
 * 广告实体
 */
public class AdSlot extends BaseModel {
    public AdKey adRequest = null;
    public int attempts = 1;
}
