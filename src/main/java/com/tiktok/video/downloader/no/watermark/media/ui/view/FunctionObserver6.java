/*
 * An observer that sends every value it is notified of, with no cast or filtering, to the stored
 * Kotlin Function1. The function is only checked for null when a change arrives, so a null passed
 * to the constructor fails on the first change.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

public final class FunctionObserver6 implements Observer {
    public final Function1 function;

    public FunctionObserver6(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }
}
