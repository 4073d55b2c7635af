package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tiktok.video.downloader.no.watermark.media.ui.view.RecyclerViewPlus;

/**
 * Exposes only the root and titleText. Both are final and set once in the constructor.
 */
public final class FragmentTrendsSongsRankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * titleText is the last argument, after moreText. Both are TextView, so swapping them still
   * compiles and binds the wrong text.
   */
  public FragmentTrendsSongsRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moreText, @NonNull LinearLayout musicsLayout,
      @NonNull RecyclerViewPlus musicsList, @NonNull Space placeholder,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
