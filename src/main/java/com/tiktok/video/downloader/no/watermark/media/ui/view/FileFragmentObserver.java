/*
 * A LiveData-style observer that passes each changed value, untyped and unchanged, to a Kotlin
 * one-argument function given at construction. The null check on that function runs on every
 * change, not in the constructor.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class FileFragmentObserver implements Observer {
    public final Function1 function;

    public FileFragmentObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }
}
