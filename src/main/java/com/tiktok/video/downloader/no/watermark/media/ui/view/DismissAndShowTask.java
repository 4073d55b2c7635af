package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class DismissAndShowTask implements Runnable {
  public final AppOpenAdManager manager;

  public final AdLoadingDialog loadingDialog;

  public final WeakReference activityRef;

  public final ShowAdListener listener;

  public final ShowAdListener splashListener;

  public DismissAndShowTask(AppOpenAdManager appOpenAdManager, AdLoadingDialog loadingDialog, WeakReference activityRef, ShowAdListener listener, ShowAdListener splashListener) {
    this.manager = appOpenAdManager;
    this.loadingDialog = loadingDialog;
    this.activityRef = activityRef;
    this.listener = listener;
    this.splashListener = splashListener;
  }

  @Override
  public final void run() {
    AppOpenAdManager manager = this.manager;
    AdLoadingDialog loadingDialog = this.loadingDialog;
    WeakReference activityRef = this.activityRef;
    ShowAdListener listener = this.listener;
    AdResultCallback callback = this.splashListener;
    Objects.requireNonNull(manager);
    loadingDialog.dialog.dismiss();
    if (activityRef.get() != null) {
      manager.showAd((Activity) activityRef.get(), loadingDialog, listener);
    } else if (callback != null) {
      callback.onResult(null);
      callback.onFinished(false);
    }
  }
}
