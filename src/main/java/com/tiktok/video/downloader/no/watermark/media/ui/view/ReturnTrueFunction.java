/*
 * Shared one-argument Kotlin function that returns Boolean.TRUE whatever argument it gets.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReturnTrueFunction extends Lambda implements Function1 {

    public static final ReturnTrueFunction INSTANCE = new ReturnTrueFunction();

    @Override
    public final Object invoke(Object p1) {
        return Boolean.TRUE;
    }

    public ReturnTrueFunction() {
        super(1);
    }
}
