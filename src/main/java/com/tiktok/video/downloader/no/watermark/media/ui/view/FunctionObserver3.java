/*
 * LiveData observer that passes each emitted value unchanged to the wrapped Kotlin function and
 * ignores what the function returns.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

import com.tiktok.video.downloader.no.watermark.tk.ui.aty.main.MainActivity;

public final class FunctionObserver3 implements Observer {

    public final Function1 function;

    public FunctionObserver3(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object p0) {
        Function1 tmp0 = function;
        // Kotlin's check throws if the stored function is null.
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }
}
