/*
 * One-shot flag guarded by the object's monitor. signal sets the flag and wakes waiters; consume
 * returns the flag and clears it.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.google.android.exoplayer2.util.Clock;

public class Signal {
    public final Clock lock;
    public boolean signaled;

    public Signal(Clock clock) {
        this.lock = clock;
    }

    public Signal() {
        this.lock = Clock.DEFAULT;
    }

    public synchronized boolean consume() {
        boolean previousSignalState;
        previousSignalState = this.signaled;
        this.signaled = false;
        return previousSignalState;
    }

    public synchronized boolean signal() {
        // A second signal before consume returns false and sends no extra notify.
        if (this.signaled) {
            return false;
        }
        this.signaled = true;
        notifyAll();
        return true;
    }
}
