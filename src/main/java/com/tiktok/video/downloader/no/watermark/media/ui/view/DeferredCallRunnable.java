/*
 * Runnable that, when run, calls the static a4.a with the stored target, the listener field and
 * the flag captured at construction; the flag is passed through unchanged.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.inmobi.media.a4;

public final class DeferredCallRunnable implements Runnable {
    public final a4 target;
    public final com.inmobi.media.dc listener;
    public final boolean flag;

    public DeferredCallRunnable(a4 target, com.inmobi.media.dc unusedListener, boolean flag) {
        this.target = target;
        // The passed listener is not kept; null is forwarded instead.
        this.listener = null;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        a4.a(this.target, this.listener, this.flag);
    }
}
