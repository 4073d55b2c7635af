/*
 * Binds the trends videos screen. inflate inflates R.layout.activity_trends_videos, and bind looks
 * up six views in order, throwing a NullPointerException that names the first missing id. If every
 * lookup succeeds, the constructor is called and keeps the root along with three of the views.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class ActivityTrendsVideosBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Holds the TabLayout that bind finds under R.id.tl_video.
   */
  @NonNull
  public final TabLayout tlVideo;

  /**
   * Holds the ViewPager from R.id.vp_videos.
   */
  @NonNull
  public final ViewPager vpVideos;

  /**
   * statusBarView, sp and titleTv are required but not stored. Only ivBack, tlVideo and vpVideos
   * remain reachable.
   */
  public ActivityTrendsVideosBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull StatusBarView statusBarView, @NonNull Space sp,
      @NonNull TabLayout tabLayout, @NonNull TextView titleTv, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.ivBack = backIv;
    this.tlVideo = tabLayout;
    this.vpVideos = vp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrendsVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrendsVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's own root, which bind casts.
    // A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_trends_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrendsVideosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }
      id = R.id.sbv;
      StatusBarView statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }
      id = R.id.sp_top;
      Space sp = rootView.findViewById(id);
      if (sp == null) {
        break missingId;
      }
      // R.id.tl_video is the fourth lookup, so a missing tab layout is reported only if the back
      // icon, status bar view and space were all found.
      id = R.id.tl_video;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }
      id = R.id.vp_videos;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityTrendsVideosBinding((ConstraintLayout) rootView, backIv, statusBarView, sp, tabLayout, titleTv, vp);
    }
    // id still holds the lookup that failed. For example, a missing R.id.tv_title is reported as
    // tv_title after four successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
