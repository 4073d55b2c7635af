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
 * Binding for the trends songs tab screen. It has the same fields and constructor shape as the tag
 * and videos bindings.
 */
public final class ActivityTrendsSongsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vp;

  /**
   * statusBarView, sp and titleTv are required but not kept, so the title text cannot be changed
   * through this binding.
   */
  public ActivityTrendsSongsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv, @NonNull StatusBarView statusBarView,
      @NonNull Space sp, @NonNull TabLayout tabLayout, @NonNull TextView titleTv,
      @NonNull ViewPager vp) {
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
