package com.tiktok.video.downloader.no.watermark.media.ui.view;

/** Base of the ad layer's config models (see BaseModel). */
public abstract class BaseModelSupport {
}
