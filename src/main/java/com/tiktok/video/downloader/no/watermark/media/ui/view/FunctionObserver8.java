/*
 * LiveData observer that forwards every changed value to a stored Kotlin function.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

import com.tiktok.video.downloader.no.watermark.tk.ui.aty.file.MyFileActivity;

public final class FunctionObserver8 implements Observer {
    public final Function1 function;

    @Override
    public final void onChanged(Object obj) {
        Function1 function1 = this.function;
        int i = MyFileActivity.DEFAULT_INDEX;
        // A null function fails here with an exception before invoke. The value itself may be null
        // and is passed on as it is.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    public FunctionObserver8(Function1 function1) {
        this.function = function1;
    }
}
