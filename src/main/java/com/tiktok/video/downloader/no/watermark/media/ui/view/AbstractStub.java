/*
 * Abstract class with no members, fields or methods to inherit.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public abstract class AbstractStub {
}
