/*
 * Final class with no fields or methods, so it holds no state.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class EmptyHolder5 {
}
