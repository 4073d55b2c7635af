/*
 * Shared one-argument Kotlin function that ignores its argument and always returns null.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReturnNullFunction extends Lambda implements Function1 {

    public static final ReturnNullFunction INSTANCE = new ReturnNullFunction();

    public ReturnNullFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        return null;
    }
}
