/*
 * A Runnable with no state of its own: all fields are final and set in the constructor. run reads
 * the activity through the weak reference and hands the live one to AdDisplayManager.showAd with
 * params and showListener.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Runs once the loading dialog has been up its time: closes it and shows the interstitial. */
public final class DialogShowTask implements Runnable {
    public final AdDisplayManager manager;
    public final AdParams params;
    public final WeakReference<Activity> activityRef;
    public final Activity activity;
    public final InterstitialAdListener showListener;
    public final InterstitialAdListener listener;

    public DialogShowTask(AdDisplayManager manager, AdParams params, WeakReference<Activity> activityRef, Activity activity,
                          InterstitialAdListener showListener, InterstitialAdListener listener) {
        this.manager = manager;
        this.params = params;
        this.activityRef = activityRef;
        this.activity = activity;
        this.showListener = showListener;
        this.listener = listener;
    }

    @Override
    public void run() {
        // By the time this runs the dialog may be null or already closed, so it is dismissed only
        // while it still shows.
        if (params.dialog != null && params.dialog.isShowing()) {
            params.dialog.dismiss();
        }
        Activity current = activityRef.get();
        if (current != null && !current.isFinishing()) {
            manager.showAd(current, params, showListener);
        } else if (listener != null) {
            listener.onAdLoaded(null);
            listener.onAdMuted(false);
        }
    }
}
