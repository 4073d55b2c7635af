/*
 * Singleton one-argument function that casts its input to KotlinType, passes it to
 * checkNotNullParameter, and returns its toString text.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class ToStringLambda extends Lambda implements Function1 {
    public static final ToStringLambda INSTANCE = new ToStringLambda();

    public ToStringLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        KotlinType kotlinType = (KotlinType) o;
        Intrinsics.checkNotNullParameter(kotlinType, "it");
        return kotlinType.toString();
    }
}
