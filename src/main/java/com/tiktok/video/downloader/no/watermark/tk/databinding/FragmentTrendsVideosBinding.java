package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.tiktok.video.downloader.no.watermark.media.ui.view.RecyclerViewPlus;

/**
 * Holds the views of the trends videos screen. Every field is final and set once in the
 * constructor.
 */
public final class FragmentTrendsVideosBinding implements ViewBinding {
  @NonNull
  public final RecyclerViewPlus videoList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerViewPlus rankList;

  @NonNull
  public final TextView emptyText;

  /**
   * Arguments are positional. videoList comes before rankList, and titleText before emptyText.
   * Each pair shares a type, so a swap still compiles but binds the wrong view.
   */
  public FragmentTrendsVideosBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerViewPlus videoList, @NonNull RecyclerViewPlus rankList,
      @NonNull Space placeholder, @NonNull Space placeholder1, @NonNull TextView rankMoreText,
      @NonNull TextView titleText, @NonNull TextView trendingMoreText,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.videoList = videoList;
    this.rankList = rankList;
    this.titleText = titleText;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
