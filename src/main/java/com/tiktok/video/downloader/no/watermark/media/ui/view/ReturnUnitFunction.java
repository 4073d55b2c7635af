/*
 * Shared one-argument Kotlin function that ignores its argument and returns Unit.INSTANCE.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReturnUnitFunction extends Lambda implements Function1 {

    public static final ReturnUnitFunction INSTANCE = new ReturnUnitFunction();

    @Override
    public final Object invoke(Object p1) {
        return Unit.INSTANCE;
    }

    public ReturnUnitFunction() {
        super(1);
    }
}
