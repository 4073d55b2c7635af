/*
 * Shared three-argument function that ignores its arguments and returns Unit.INSTANCE; super(3)
 * records its arity.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class NoOpFunction3 extends Lambda implements TriFunction {

    public static final NoOpFunction3 INSTANCE = new NoOpFunction3();

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return Unit.INSTANCE;
    }

    public NoOpFunction3() {
        super(3);
    }
}
