package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** An activity of the app between its creation and destruction, held weakly. */
public final class TrackedActivity {
    public final WeakReference<Activity> activity;

    public TrackedActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public boolean is(Activity other) {
        return activity.get() == other;
    }
}
