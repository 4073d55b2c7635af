package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tiktok.video.downloader.no.watermark.media.ui.view.BubbleTopicsView;

/**
 * Exposes only the root and topicsView. Both are final and set once.
 */
public final class FragmentTrendsTopicsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BubbleTopicsView topicsView;

  /**
   * The root comes first. The types differ, so the compiler catches a swapped order.
   */
  public FragmentTrendsTopicsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleTopicsView topicsView) {
    this.rootView = rootView;
    this.topicsView = topicsView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
