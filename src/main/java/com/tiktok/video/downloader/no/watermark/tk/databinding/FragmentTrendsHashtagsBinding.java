package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.tiktok.video.downloader.no.watermark.media.ui.view.RecyclerViewPlus;

/**
 * Holds the views of the trends hashtags screen. Every field is final and set once in the
 * constructor, so a binding cannot be pointed at other views later.
 */
public final class FragmentTrendsHashtagsBinding implements ViewBinding {
  @NonNull
  public final RecyclerViewPlus hashtagList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerViewPlus rankList;

  @NonNull
  public final TextView emptyText;

  /**
   * Arguments are positional. hashtagList comes before rankList and both are RecyclerViewPlus, so
   * swapping them still compiles but binds each list to the other's view.
   */
  public FragmentTrendsHashtagsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerViewPlus hashtagList, @NonNull RecyclerViewPlus rankList,
      @NonNull Space placeholder, @NonNull Space placeholder1, @NonNull TextView rankMoreText,
      @NonNull TextView titleText, @NonNull TextView trendingMoreText,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.hashtagList = hashtagList;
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
