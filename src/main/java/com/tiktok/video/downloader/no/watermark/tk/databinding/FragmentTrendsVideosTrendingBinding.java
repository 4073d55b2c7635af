/*
 * Binds the videos trending screen: a ConstraintLayout root containing a header Group, two
 * RecyclerViewPlus lists and a spacer. inflate builds the tree and passes it to bind, which
 * requires all four children and throws a NullPointerException naming the first absent id. Only
 * the two lists are kept, in rvTimeline and rvTrendingList.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.tiktok.video.downloader.no.watermark.media.ui.view.RecyclerViewPlus;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tiktok.video.downloader.no.watermark.tk.R;

/**
 * Exposes the root, rvTimeline and rvTrendingList. All are final and set once.
 */
public final class FragmentTrendsVideosTrendingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerViewPlus rvTimeline;

  @NonNull
  public final RecyclerViewPlus rvTrendingList;

  /**
   * headerTextGroup and placeholder are checked by bind but not stored. videoList, found under
   * rv_trending_list, fills rvTrendingList.
   */
  public FragmentTrendsVideosTrendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group headerTextGroup,
      @NonNull RecyclerViewPlus songList, @NonNull RecyclerViewPlus videoList,
      @NonNull Space placeholder) {
    this.rootView = rootView;
    // rvTimeline receives the argument named songList, the third argument after headerTextGroup.
    this.rvTimeline = songList;
    this.rvTrendingList = videoList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrendsVideosTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrendsVideosTrendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches by itself; addView below is the only attach step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_trends_videos_trending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrendsVideosTrendingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The g_header Group is looked up first, so a layout missing both it and a list reports
      // g_header.
      id = R.id.g_header;
      Group headerTextGroup = rootView.findViewById(id);
      if (headerTextGroup == null) {
        break missingId;
      }
      id = R.id.rv_timeline;
      RecyclerViewPlus songList = rootView.findViewById(id);
      if (songList == null) {
        break missingId;
      }
      id = R.id.rv_trending_list;
      RecyclerViewPlus videoList = rootView.findViewById(id);
      if (videoList == null) {
        break missingId;
      }
      id = R.id.sp_top;
      Space placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }
      // The root cast needs a ConstraintLayout; a different root type throws ClassCastException
      // even if all children were found.
      return new FragmentTrendsVideosTrendingBinding((ConstraintLayout) rootView, headerTextGroup, songList, videoList, placeholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
