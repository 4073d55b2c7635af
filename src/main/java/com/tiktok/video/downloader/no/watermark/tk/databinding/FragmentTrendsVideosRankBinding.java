package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tiktok.video.downloader.no.watermark.media.ui.view.RecyclerViewPlus;

/**
 * Exposes the root, titleText, headerLayout, rankList and emptyText. All are final and set once.
 */
public final class FragmentTrendsVideosRankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayoutCompat headerLayout;

  @NonNull
  public final RecyclerViewPlus rankList;

  @NonNull
  public final TextView emptyText;

  /**
   * titleText comes before emptyText. Both are TextView, so swapping them compiles silently.
   */
  public FragmentTrendsVideosRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull LinearLayoutCompat headerLayout,
      @NonNull RecyclerViewPlus videoList, @NonNull Space placeholder, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    // rankList receives the argument named videoList, so callers pass the rank list in that slot.
    this.rankList = videoList;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
