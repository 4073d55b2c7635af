/*
 * Empty abstract base for JavaElement implementations that adds no state or behavior of its own.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public abstract class AbstractJavaElement implements JavaElement {
    public AbstractJavaElement() {
    }
}
