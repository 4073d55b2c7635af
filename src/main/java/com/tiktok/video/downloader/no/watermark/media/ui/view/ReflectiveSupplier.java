/*
 * Supplier that, on each get call, builds a new instance of the given class through its public
 * no-argument constructor and casts it to st0.a.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class ReflectiveSupplier implements x81 {
    public final Class implClass;

    @Override
    public final Object get() {
        try {
            // Any failure is rethrown wrapped in an IllegalStateException. This covers a missing
            // or non-public constructor, an exception thrown by the constructor, and a failed
            // cast.
            return (st0.a) implClass.getConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public ReflectiveSupplier(Class cls) {
        this.implClass = cls;
    }
}
