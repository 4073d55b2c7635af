/*
 * LiveData Observer adapter that passes each changed value to a wrapped Kotlin Function1.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

import com.tiktok.video.downloader.no.watermark.tk.ui.aty.main.MainActivity;

public final class FunctionObserver9 implements Observer {
    public final Function1 function;

    @Override
    public final void onChanged(Object object) {
        Function1 function1 = this.function;
        // A null function throws here before invoke; whatever invoke returns is discarded.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(object);
    }

    public FunctionObserver9(Function1 function1) {
        this.function = function1;
    }
}
