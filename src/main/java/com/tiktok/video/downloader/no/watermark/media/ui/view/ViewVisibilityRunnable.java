/*
 * Runnable that, when run, passes the view captured at construction, together with false, to
 * INotificationSideChannel._Parcel.q2.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import kotlin.jvm.internal.Intrinsics;
import android.support.v4.app.INotificationSideChannel;
import android.view.View;

import com.tiktok.video.downloader.no.watermark.tk.ui.aty.player.PlayerActivity;

public final class ViewVisibilityRunnable implements Runnable {
    public final View view;

    @Override
    public final void run() {
        View view = this.view;
        int i = PlayerActivity.ZERO_INDEX;
        // Kotlin's check throws a NullPointerException naming "$it" if the captured view is null,
        // so q2 is never reached with null.
        Intrinsics.checkNotNullParameter(view, "$it");
        INotificationSideChannel._Parcel.q2(view, false);
    }

    public ViewVisibilityRunnable(View view) {
        this.view = view;
    }
}
