/*
 * Offers one shared instance of a MediaCallbacks.Callback that declares no members of its own.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class DefaultCallbackHolder implements MediaCallbacks.Callback {

    public static final DefaultCallbackHolder INSTANCE = new DefaultCallbackHolder();
}
