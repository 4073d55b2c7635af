package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tiktok.video.downloader.no.watermark.media.ui.view.RecyclerViewPlus;
import com.tiktok.video.downloader.no.watermark.media.ui.view.StatusBarView;

/**
 * Binding for the trends topic screen. Unlike the tab screens, it keeps titleTv and uses a refresh
 * layout with two lists instead of a pager.
 */
public final class ActivityTrendsTopicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerViewPlus recyclerViewSubjectList;

  @NonNull
  public final RecyclerViewPlus recyclerViewSubjectVideo;

  @NonNull
  public final TextView titleTv;

  /**
   * The two RecyclerViewPlus arguments are adjacent and share a type, so swapping them compiles
   * silently. statusBarView and sp are accepted and dropped.
   */
  public ActivityTrendsTopicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerViewPlus recyclerViewSubjectList,
      @NonNull RecyclerViewPlus recyclerViewSubjectVideo, @NonNull StatusBarView statusBarView,
      @NonNull Space sp, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.refreshLayout = refreshLayout;
    this.recyclerViewSubjectList = recyclerViewSubjectList;
    this.recyclerViewSubjectVideo = recyclerViewSubjectVideo;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
