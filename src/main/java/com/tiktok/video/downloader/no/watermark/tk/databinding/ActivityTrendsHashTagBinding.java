/*
 * Binds the hash-tag trends screen. inflate inflates R.layout.activity_trends_hash_tag and passes
 * the root to bind, which looks up nineteen views by id in a fixed order and stops at the first
 * one that is missing. bind calls the constructor only when every lookup succeeds, and the
 * constructor keeps the root and seven of the views in public final fields. A missing view raises
 * a NullPointerException whose message carries the resource name of the id that failed. The
 * instance holds no other state, so its fields never change once it is built.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class ActivityTrendsHashTagBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Holds the TextView that bind finds under R.id.atv_title and passes in as desTv.
   */
  @NonNull
  public final TextView atvTitle;

  @NonNull
  public final LinearLayout llDataRoot;

  /**
   * The three count fields take the constructor's tvTag1, tvTag2 and tvTag4, which bind reads from
   * R.id.tv_play_count, R.id.tv_digg_count and R.id.tv_video_count.
   */
  @NonNull
  public final AutoTextView tvPlayCount;

  @NonNull
  public final AutoTextView tvDiggCount;

  @NonNull
  public final AutoTextView tvVideoCount;

  @NonNull
  public final AutoTextView tvTag5;

  /**
   * Typed as a plain TextView, unlike the AutoTextView fields above. It is filled from the tvTag3
   * argument, which bind reads from R.id.tv_trending_count.
   */
  @NonNull
  public final TextView tvTrendingCount;

  /**
   * Every argument must be non-null, but only eight are kept. The app bar, toolbar, web view, icons
   * and the other layouts are accepted and then dropped, so none of them can be reached through
   * this binding.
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
    this.atvTitle = desTv;
    this.llDataRoot = tagContainer;
    // tvTag1, tvTag2 and tvTag4 go to the three count fields in that order. tvTag3 is skipped here
    // and stored last, as tvTrendingCount.
    this.tvPlayCount = tvTag1;
    this.tvDiggCount = tvTag2;
    this.tvVideoCount = tvTag4;
    this.tvTag5 = tvTag5;
    this.tvTrendingCount = tvTag3;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the CoordinatorLayout that bind cast from its argument, so the root's type is
    // checked before any instance exists.
    return rootView;
  }

  @NonNull
  public static ActivityTrendsHashTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrendsHashTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot is
    // false, so inflate returns the layout's own root, not the parent, and bind receives the right
    // view. Attaching, when asked, happens by hand below.
    View root = inflater.inflate(R.layout.activity_trends_hash_tag, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrendsHashTagBinding bind(@NonNull View rootView) {
    // id always names the lookup in progress, so after a break it identifies the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labelled block. Control reaches the code after the
    // block only through a break, because the block's last statement returns.
    missingId: {
      id = R.id.appBar;
      // findViewById searches rootView and its descendants. A null result means the inflated
      // layout has no view with this id.
      AppBarLayout abl = rootView.findViewById(id);
      if (abl == null) {
        break missingId;
      }
      id = R.id.atv_title;
      TextView desTv = rootView.findViewById(id);
      if (desTv == null) {
        break missingId;
      }
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout ctt = rootView.findViewById(id);
      if (ctt == null) {
        break missingId;
      }
      id = R.id.iv_top;
      ShapeableImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }
      // The view under R.id.iv_download is passed as tag1Icon. Like the other ImageViews in this
      // method, it is checked for presence but not stored.
      id = R.id.iv_download;
      ImageView tag1Icon = rootView.findViewById(id);
      if (tag1Icon == null) {
        break missingId;
      }
      id = R.id.iv_tiktok;
      ImageView tag2Icon = rootView.findViewById(id);
      if (tag2Icon == null) {
        break missingId;
      }
      id = R.id.lav_view;
      LottieAnimationView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      id = R.id.ll_data_root;
      LinearLayout tagContainer = rootView.findViewById(id);
      if (tagContainer == null) {
        break missingId;
      }
      id = R.id.ll_tag_2;
      LinearLayout tag2Layout = rootView.findViewById(id);
      if (tag2Layout == null) {
        break missingId;
      }
      id = R.id.ll_tag_3;
      LinearLayout tag3Layout = rootView.findViewById(id);
      if (tag3Layout == null) {
        break missingId;
      }
      // The ConstraintLayout under R.id.rv_place_hold must exist for bind to succeed, even though
      // the binding does not keep it.
      id = R.id.rv_place_hold;
      ConstraintLayout tl = rootView.findViewById(id);
      if (tl == null) {
        break missingId;
      }
      id = R.id.tik_web;
      TikWeb web = rootView.findViewById(id);
      if (web == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.tv_play_count;
      AutoTextView tvTag1 = rootView.findViewById(id);
      if (tvTag1 == null) {
        break missingId;
      }
      id = R.id.tv_digg_count;
      AutoTextView tvTag2 = rootView.findViewById(id);
      if (tvTag2 == null) {
        break missingId;
      }
      id = R.id.tv_tiktok;
      ImageView tvTag3Icon = rootView.findViewById(id);
      if (tvTag3Icon == null) {
        break missingId;
      }
      id = R.id.tv_trending_count;
      TextView tvTag3 = rootView.findViewById(id);
      if (tvTag3 == null) {
        break missingId;
      }
      id = R.id.tv_video_count;
      AutoTextView tvTag4 = rootView.findViewById(id);
      if (tvTag4 == null) {
        break missingId;
      }
      id = R.id.tv_tag_5;
      AutoTextView tvTag5 = rootView.findViewById(id);
      if (tvTag5 == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout. That
      // check runs only after all nineteen lookups have passed.
      return new ActivityTrendsHashTagBinding((CoordinatorLayout) rootView, abl, desTv, ctt, ivTop, tag1Icon, tag2Icon, loadingView, tagContainer, tag2Layout, tag3Layout, tl, web, toolbar, tvTag1, tvTag2, tvTag3Icon, tvTag3, tvTag4, tvTag5);
    }
    // Example: if R.id.lav_view is absent, the first six lookups pass, id holds lav_view at the
    // break, and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
