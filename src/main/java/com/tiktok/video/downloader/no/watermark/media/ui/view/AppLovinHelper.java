/*
 * Static pass-through that only calls a() on the given target.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class AppLovinHelper {
    public static void invokeSdk(com.applovin.impl.sdk.utils.n target) {
        target.a();
    }
}
