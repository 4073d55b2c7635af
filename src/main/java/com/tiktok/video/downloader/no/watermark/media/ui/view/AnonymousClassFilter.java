/*
 * Kotlin one-argument predicate over Class objects; INSTANCE is a shared, stateless instance.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AnonymousClassFilter extends Lambda implements Function1 {
    public static final AnonymousClassFilter INSTANCE = new AnonymousClassFilter();

    public AnonymousClassFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Class or the cast throws, and anonymous classes have an empty
        // simple name, so they yield true.
        String simpleName = ((Class) obj).getSimpleName();
        return Boolean.valueOf(simpleName.length() == 0);
    }
}
