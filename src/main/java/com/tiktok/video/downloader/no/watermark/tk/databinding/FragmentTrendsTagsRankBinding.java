package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.tiktok.video.downloader.no.watermark.media.ui.view.RecyclerViewPlus;

/**
 * Exposes the root, titleText, headerLayout and rankList. All are final and set once in the
 * constructor.
 */
public final class FragmentTrendsTagsRankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayoutCompat headerLayout;

  @NonNull
  public final RecyclerViewPlus rankList;

  /**
   * Unlike the trends screens, titleText comes right after the root here. rankList is the only
   * RecyclerViewPlus argument, so it cannot be mixed up with another list.
   */
  public FragmentTrendsTagsRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull Group moreTextGroup,
      @NonNull LinearLayoutCompat headerLayout, @NonNull RecyclerViewPlus rankList,
      @NonNull Space placeholder) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.rankList = rankList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
