package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tiktok.video.downloader.no.watermark.media.ui.view.RecyclerViewPlus;

/**
 * Exposes only the root and hashtagList. Both are final and set once.
 */
public final class FragmentTrendsTagsTrendingBinding implements ViewBinding {
  @NonNull
  public final RecyclerViewPlus hashtagList;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The root comes first and the list second. The types differ, so the compiler catches a swap.
   */
  public FragmentTrendsTagsTrendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerViewPlus hashtagList) {
    this.rootView = rootView;
    this.hashtagList = hashtagList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
