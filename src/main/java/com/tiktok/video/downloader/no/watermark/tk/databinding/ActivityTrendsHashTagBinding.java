package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.tiktok.video.downloader.no.watermark.media.ui.view.AutoTextView;
import com.tiktok.video.downloader.no.watermark.media.ui.view.TikWeb;

/**
 * Holds the views of the trends hashtag screen that callers reach by field. getRoot returns the
 * CoordinatorLayout root.
 */
public final class ActivityTrendsHashTagBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final AutoTextView tvTag1;

  @NonNull
  public final AutoTextView tvTag2;

  @NonNull
  public final AutoTextView tvTag4;

  @NonNull
  public final AutoTextView tvTag5;

  /**
   * Every argument must be non-null, but only seven are kept. The app bar, toolbar, web view,
   * icons, tvTag3 and the other layouts are accepted and then dropped, so none of them can be
   * reached through this binding.
   */
  public ActivityTrendsHashTagBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout abl, @NonNull TextView desTv,
      @NonNull CollapsingToolbarLayout ctt, @NonNull ShapeableImageView ivTop,
      @NonNull ImageView tag1Icon, @NonNull ImageView tag2Icon,
      @NonNull LottieAnimationView loadingView, @NonNull LinearLayout tagContainer,
      @NonNull LinearLayout tag2Layout, @NonNull LinearLayout tag3Layout,
      @NonNull ConstraintLayout tl, @NonNull TikWeb web, @NonNull Toolbar toolbar,
      @NonNull AutoTextView tvTag1, @NonNull AutoTextView tvTag2,
      @NonNull ImageView tvTag3Icon, @NonNull TextView tvTag3,
      @NonNull AutoTextView tvTag4, @NonNull AutoTextView tvTag5) {
    this.rootView = rootView;
    this.desTv = desTv;
    this.tagContainer = tagContainer;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag4 = tvTag4;
    this.tvTag5 = tvTag5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
