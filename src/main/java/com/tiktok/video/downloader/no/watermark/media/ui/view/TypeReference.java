/*
 * Abstract generic class with no members; it only carries type parameter T.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public abstract class TypeReference<T> {
}
