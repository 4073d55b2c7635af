/*
 * Writes a stored byte array through the holder's b field on whichever thread runs it.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.List;
import java.util.Objects;

public final class ByteWriteRunnable implements Runnable {
    public final iy0.g holder;
    public final byte[] payload;
    public final List pendingItems;

    public ByteWriteRunnable(iy0.g holder, byte[] payload, List pendingItems) {
        this.holder = holder;
        this.payload = payload;
        this.pendingItems = pendingItems;
    }

    @Override // java.lang.Runnable
    public final void run() {
        iy0.g sender = this.holder;
        byte[] bytes = this.payload;
        Objects.requireNonNull(sender);
        // Any exception stops here and is never rethrown, so the runnable ends normally; the stack
        // trace is printed only when the owner's h flag is false.
        try {
            sender.b.write(bytes);
        } catch (Exception e) {
            if (!sender.owner.h) {
                e.printStackTrace();
                Objects.requireNonNull(sender.owner.c);
            }
        }
    }
}
