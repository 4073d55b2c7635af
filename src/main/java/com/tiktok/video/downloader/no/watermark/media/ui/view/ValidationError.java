/*
 * Error subclass carrying a message; the Kotlin null check on that message runs only after super
 * has stored it.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import kotlin.jvm.internal.Intrinsics;

public final class ValidationError
extends Error {
    public ValidationError(String string) {
        super(string);
        Intrinsics.checkNotNullParameter(string, "message");
    }
}
