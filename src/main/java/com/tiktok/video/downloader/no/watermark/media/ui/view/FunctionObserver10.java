/*
 * Adapts a Kotlin Function1 into an androidx Observer, so that each value passed to onChanged is
 * forwarded unchanged to the wrapped function.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.songs.TrendsSongsRankFragment;

public final class FunctionObserver10 implements Observer {
    public final Function1 function;

    public FunctionObserver10 (Function1 function3) {
        this.function = function3;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function3 = this.function;
        int i = TrendsSongsRankFragment.DEFAULT_INDEX;
        // A null function fails this check before any invocation.
        Intrinsics.checkNotNullParameter(function3, "$tmp0");
        function3.invoke(obj);
    }
}
