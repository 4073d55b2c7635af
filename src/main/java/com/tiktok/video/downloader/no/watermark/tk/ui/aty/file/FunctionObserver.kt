/*
 * Wraps a one-argument function as a LiveData Observer whose equals and hashCode follow the
 * wrapped function, so two wrappers around the same function compare equal.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.file

import androidx.lifecycle.Observer
import com.tiktok.video.downloader.no.watermark.tk.ui.view.FunctionAdapter

class FunctionObserver<T>(val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    override fun hashCode() = function.hashCode()

    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function
}
