/*
 * Abstract base that passes its optional receiver, owner class, name, signature and arity directly
 * to zt3 while also being an sv3.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public abstract class FunctionReferenceBase extends zt3 implements sv3 {
    public FunctionReferenceBase() {
    }

    public FunctionReferenceBase(Object receiver) {
        super(receiver);
    }

    public FunctionReferenceBase(Object receiver, Class owner, String name, String signature, int arity) {
        super(receiver, owner, name, signature, arity);
    }
}
