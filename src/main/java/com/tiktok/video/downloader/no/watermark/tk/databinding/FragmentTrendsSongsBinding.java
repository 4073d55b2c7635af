package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.tiktok.video.downloader.no.watermark.media.ui.view.RecyclerViewPlus;

/**
 * Holds the views of the trends songs screen. Every field is final and set once in the
 * constructor.
 */
public final class FragmentTrendsSongsBinding implements ViewBinding {
  @NonNull
  public final RecyclerViewPlus songList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerViewPlus rankList;

  @NonNull
  public final TextView emptyText;

  /**
   * Arguments are positional. songList comes before rankList, and titleText before emptyText. Each
   * pair shares a type, so a swap still compiles but binds the wrong view.
   */
  public FragmentTrendsSongsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerViewPlus songList, @NonNull RecyclerViewPlus rankList,
      @NonNull Space placeholder, @NonNull Space placeholder1, @NonNull TextView rankMoreText,
      @NonNull TextView titleText, @NonNull TextView trendingMoreText,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.songList = songList;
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
