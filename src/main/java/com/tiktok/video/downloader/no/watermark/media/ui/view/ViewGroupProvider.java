/*
 * Adds to BaseProvider a getter for a KotlinType value.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public interface ViewGroupProvider extends BaseProvider {
    KotlinType getProvidedValue();
}
