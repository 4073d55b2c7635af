/*
 * Runnable that, when run, sets the target's E field to true and then calls its q method, in that
 * order.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class ActivatingRunnable implements Runnable {
    public final ww0 target;

    public ActivatingRunnable(ww0 target) {
        this.target = target;
    }

    @Override
    public final void run() {
        ww0 target = this.target;
        target.E = true;
        target.q();
    }
}
