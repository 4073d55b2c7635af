/*
 * Runnable that first dismisses the loading dialog held in the given AdParams, then shows the
 * app-open ad through the manager if the weakly held activity is still reachable. When the
 * activity is gone, the splash callback, if there is one, gets onAdFailed(null) and then
 * onShowFinished(false).
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class DismissAndShowTask implements Runnable {
  public final AppOpenAdManager manager;

  public final AdParams loadingDialog;

  public final WeakReference activityRef;

  public final AppOpenShowCallback listener;

  public final AppOpenShowCallback splashListener;

  public DismissAndShowTask(AppOpenAdManager appOpenAdManager, AdParams loadingDialog, WeakReference activityRef, AppOpenShowCallback listener, AppOpenShowCallback splashListener) {
    this.manager = appOpenAdManager;
    this.loadingDialog = loadingDialog;
    this.activityRef = activityRef;
    this.listener = listener;
    this.splashListener = splashListener;
  }

  @Override
  public final void run() {
    AppOpenAdManager manager = this.manager;
    AdParams loadingDialog = this.loadingDialog;
    WeakReference activityRef = this.activityRef;
    AppOpenShowCallback listener = this.listener;
    AppOpenShowCallback callback = this.splashListener;
    // A null manager throws here, before the dialog is dismissed.
    Objects.requireNonNull(manager);
    loadingDialog.dialog.dismiss();
    // The activity is held weakly, so it may already have been collected by the time the task
    // runs.
    if (activityRef.get() != null) {
      manager.showAd((Activity) activityRef.get(), loadingDialog, listener);
    } else if (callback != null) {
      callback.onAdFailed(null);
      callback.onShowFinished(false);
    }
  }
}
