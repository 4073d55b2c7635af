/*
 * Binds the videos rank screen: a ConstraintLayout root with a country filter text, a filter
 * header, a filter text and a RecyclerViewPlus rank list. inflate creates the tree and delegates
 * to bind, which checks five ids in order and throws a NullPointerException for the first missing
 * one. The constructor's argument names do not match the fields they fill, so the mapping is fixed
 * by position.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tiktok.video.downloader.no.watermark.media.ui.view.RecyclerViewPlus;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tiktok.video.downloader.no.watermark.tk.R;

/**
 * Exposes the root, tvCountryFilter, llRankFilter, rvRankList and filterType. All are final and set once.
 */
public final class FragmentTrendsVideosRankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCountryFilter;

  @NonNull
  public final LinearLayoutCompat llRankFilter;

  @NonNull
  public final RecyclerViewPlus rvRankList;

  @NonNull
  public final TextView filterType;

  /**
   * titleText, from tv_country_filter, becomes tvCountryFilter, and emptyText, from filter_type,
   * becomes filterType. placeholder is required by bind but not kept.
   */
  public FragmentTrendsVideosRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull LinearLayoutCompat headerLayout,
      @NonNull RecyclerViewPlus videoList, @NonNull Space placeholder, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.tvCountryFilter = titleText;
    this.llRankFilter = headerLayout;
    // rvRankList receives the argument named videoList, so callers pass the rank list in that slot.
    this.rvRankList = videoList;
    this.filterType = emptyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrendsVideosRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrendsVideosRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, only shapes layout params during inflation. It is attached to
    // separately below and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_trends_videos_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrendsVideosRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_country_filter;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.ll_rank_filter;
      LinearLayoutCompat headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }
      id = R.id.rv_rank_list;
      RecyclerViewPlus videoList = rootView.findViewById(id);
      if (videoList == null) {
        break missingId;
      }
      id = R.id.sp_top;
      Space placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }
      // The TextView under filter_type is held in a local named emptyText and ends up in
      // filterType; the local name does not affect the mapping.
      id = R.id.filter_type;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }
      return new FragmentTrendsVideosRankBinding((ConstraintLayout) rootView, titleText, headerLayout, videoList, placeholder, emptyText);
    }
    // The exception message uses the readable resource name of whichever id was set when the block
    // was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
