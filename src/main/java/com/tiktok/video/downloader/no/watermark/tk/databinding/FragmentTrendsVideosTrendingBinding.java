package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.tiktok.video.downloader.no.watermark.media.ui.view.RecyclerViewPlus;

/**
 * Exposes the root, creatorList and videoList. All are final and set once.
 */
public final class FragmentTrendsVideosTrendingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerViewPlus creatorList;

  @NonNull
  public final RecyclerViewPlus videoList;

  /**
   * songList and videoList share a type, so the compiler does not check their order.
   */
  public FragmentTrendsVideosTrendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group headerTextGroup,
      @NonNull RecyclerViewPlus songList, @NonNull RecyclerViewPlus videoList,
      @NonNull Space placeholder) {
    this.rootView = rootView;
    // creatorList receives the argument named songList, the third argument after headerTextGroup.
    this.creatorList = songList;
    this.videoList = videoList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
