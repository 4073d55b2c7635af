package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tiktok.video.downloader.no.watermark.media.ui.view.StatusBarView;

/**
 * Binding for the trends videos tab screen. It has the same shape as the songs and tag bindings.
 */
public final class ActivityTrendsVideosBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vp;

  /**
   * statusBarView, sp and titleTv are required but not stored. Only backIv, tabLayout and vp
   * remain reachable.
   */
  public ActivityTrendsVideosBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull StatusBarView statusBarView, @NonNull Space sp,
      @NonNull TabLayout tabLayout, @NonNull TextView titleTv, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.tabLayout = tabLayout;
    this.vp = vp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
