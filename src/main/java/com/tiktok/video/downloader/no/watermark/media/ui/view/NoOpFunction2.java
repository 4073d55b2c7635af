/*
 * Shared two-argument Kotlin function that ignores both arguments and returns Unit.INSTANCE;
 * super(2) records its arity.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NoOpFunction2 extends Lambda implements Function2 {

    public static final NoOpFunction2 INSTANCE = new NoOpFunction2();

    @Override
    public final Object invoke(Object p1, Object p2) {
        return Unit.INSTANCE;
    }

    public NoOpFunction2() {
        super(2);
    }
}
