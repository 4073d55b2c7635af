package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.webkit.WebSettings;

/**
 * A marker interface with no members whose type parameter must be a WebSettings type.
 */
public interface WebSettingsHolder<T extends WebSettings> {
}
