package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tiktok.video.downloader.no.watermark.tk.ui.view.RotateLoadingView;

/**
 * Built directly from an already inflated root and its RotateLoadingView. Both arguments must be
 * non-null.
 */
public final class LayoutRefreshRoundFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RotateLoadingView loadingView;

  public LayoutRefreshRoundFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RotateLoadingView loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
