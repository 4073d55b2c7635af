/*
 * Supplies coroutine service iterators, each holding one fixed Android implementation. Any failure
 * while building them is wrapped in ServiceConfigurationError, the error type that ServiceLoader
 * iteration raises.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;

// Fixed service lists used in place of ServiceLoader lookups
public final class CoroutineServices {
    public static Iterator loadExceptionHandlers() {
        try {
            return Arrays.asList(new wt4[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable th) {
            // The original throwable's message is reused and the throwable is kept as the cause.
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    public static Iterator loadDispatcherFactories() {
        try {
            return Arrays.asList(new xy4[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }
}
