/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, passing each new value to it and
 * discarding its result.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

public final class FunctionObserver implements Observer {
	public final Function1 function;

	@Override
	public final void onChanged(Object obj) {
		function.invoke(obj);
	}

	public FunctionObserver(Function1 function) {
		this.function = function;
	}
}
