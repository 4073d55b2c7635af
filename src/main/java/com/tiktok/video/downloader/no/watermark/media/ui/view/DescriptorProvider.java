/*
 * Exposes one method that supplies an e04 value.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public interface DescriptorProvider {
    e04 getDescriptor();
}
