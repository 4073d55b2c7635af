/*
 * Runnable that keeps the view given at construction and, each time it runs, passes that view with
 * the flag true to a helper, so the call can be deferred to whoever runs it.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.support.v4.app.INotificationSideChannel;
import android.view.View;

public final class ShowViewRunnable implements Runnable {
    public final View view;

    public ShowViewRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        INotificationSideChannel._Parcel.q2(this.view, true);
    }
}
