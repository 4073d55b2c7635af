/*
 * Adapts a Kotlin one-argument function into a lifecycle Observer, so each value the observed data
 * emits is passed unchanged to that function.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.earn.BoosterEarnFragment;

public final class FunctionObserver5 implements Observer {
    public final Function1 function;

    public FunctionObserver5(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function = this.function;
        int i = BoosterEarnFragment.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        // Any value the function returns is discarded.
        function.invoke(obj);
    }
}
