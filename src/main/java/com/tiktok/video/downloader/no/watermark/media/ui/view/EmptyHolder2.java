/*
 * An empty final class with no fields, constructors or methods of its own.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class EmptyHolder2 {
}
