/*
 * Binds the songs trending screen: a ConstraintLayout root holding a filter row, two filter texts
 * and a RecyclerViewPlus of music items. It loads a different layout from the songs rank screen,
 * but the looked-up ids, field types and argument order are the same, so both bindings expose
 * identical fields. bind finds five children by id and either returns a fully filled binding or
 * throws naming the first missing id.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tiktok.video.downloader.no.watermark.media.ui.view.RecyclerViewPlus;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tiktok.video.downloader.no.watermark.tk.R;

/**
 * Exposes the root, tvCountryFilter, filterType, llFilter and rvMusicList. All are final and set
 * once in the constructor.
 */
public final class FragmentTrendsSongsTrendingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCountryFilter;

  @NonNull
  public final TextView filterType;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RecyclerViewPlus rvMusicList;

  /**
   * Argument order is filter text, filter row, list, spacer, then country text. titleText ends up
   * in tvCountryFilter and moreText in filterType, and placeholder is not stored.
   */
  public FragmentTrendsSongsTrendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moreText, @NonNull LinearLayout musicsLayout,
      @NonNull RecyclerViewPlus musicsList, @NonNull Space placeholder,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.tvCountryFilter = titleText;
    this.filterType = moreText;
    this.llFilter = musicsLayout;
    this.rvMusicList = musicsList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrendsSongsTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrendsSongsTrendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trends_songs_trending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrendsSongsTrendingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so the error path after this block reports exactly the
    // view that came back null.
    missingId: {
      id = R.id.filter_type;
      TextView moreText = rootView.findViewById(id);
      if (moreText == null) {
        break missingId;
      }
      id = R.id.ll_filter;
      LinearLayout musicsLayout = rootView.findViewById(id);
      if (musicsLayout == null) {
        break missingId;
      }
      id = R.id.rv_music_list;
      RecyclerViewPlus musicsList = rootView.findViewById(id);
      if (musicsList == null) {
        break missingId;
      }
      id = R.id.sp_top;
      Space placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }
      id = R.id.tv_country_filter;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      // Casting to ConstraintLayout requires the bound view itself to be a ConstraintLayout, not
      // merely to contain one.
      return new FragmentTrendsSongsTrendingBinding((ConstraintLayout) rootView, moreText, musicsLayout, musicsList, placeholder, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
