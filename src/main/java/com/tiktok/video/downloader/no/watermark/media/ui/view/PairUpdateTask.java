/*
 * Runnable that passes a stored pair's first and second values to the target's update; the pair's
 * fields are read when it runs, not when it is built.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class PairUpdateTask implements Runnable {
    public final PairReceiver.Pair pair;
    public final PairReceiver target;

    @Override
    public final void run() {
        PairReceiver.Pair pair = this.pair;
        this.target.update(pair.first, pair.second);
    }

    public PairUpdateTask(PairReceiver.Pair pair, PairReceiver target) {
        this.pair = pair;
        this.target = target;
    }
}
