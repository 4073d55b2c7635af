/*
 * Singleton one-argument function that casts its argument to KotlinType, checks it through
 * Intrinsics.checkNotNull and returns its toString().
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class ToStringFunction extends Lambda implements Function1 {

    public static final ToStringFunction INSTANCE = new ToStringFunction();


    public ToStringFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        KotlinType kotlinType = (KotlinType) obj;
        Intrinsics.checkNotNull(kotlinType, "");
        return kotlinType.toString();
    }
}
