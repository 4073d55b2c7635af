/*
 * Runnable that, when run, passes its stored view to INotificationSideChannel._Parcel.q2 with the
 * flag true.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.support.v4.app.INotificationSideChannel;
import android.view.View;

import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.videos.TrendsVideoPlayerActivity;

public final class ViewShowRunnable implements Runnable {
    public final View view;

    @Override
    public final void run() {
        View view = this.view;
        int i = TrendsVideoPlayerActivity.DEFAULT_INDEX;
        INotificationSideChannel._Parcel.q2(view, true);
    }

    public ViewShowRunnable(View view) {

        // The view is fixed at construction, and no null check runs before the call.
        this.view = view;
    }
}
