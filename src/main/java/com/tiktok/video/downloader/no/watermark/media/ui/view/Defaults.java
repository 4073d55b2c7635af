/*
 * Interface exposing one shared DEFAULT instance, a SupportedTypeFilter.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public interface Defaults {
    final Defaults DEFAULT = new SupportedTypeFilter();
}
