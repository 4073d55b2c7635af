/*
 * Binds the trends songs screen: a NestedScrollView root holding two RecyclerViewPlus lists,
 * view-all texts, a title, an empty-state text and two spacers. Callers normally go through
 * inflate, which builds the tree and delegates to bind. bind finds each child by id, stops at the
 * first one missing and throws, and otherwise builds the binding. The public fields are final, so
 * one binding stays tied to the view tree it was built from.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.tiktok.video.downloader.no.watermark.media.ui.view.RecyclerViewPlus;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class FragmentTrendsSongsBinding implements ViewBinding {
  @NonNull
  public final RecyclerViewPlus rvTrendingList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerViewPlus rvRankList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView tvRankViewAll;

  @NonNull
  public final TextView tvTrendingViewAll;

  /**
   * The trending list arrives as songList and lands in rvTrendingList, while rankMoreText and
   * trendingMoreText become tvRankViewAll and tvTrendingViewAll. placeholder and placeholder1 are
   * not kept in any field.
   */
  public FragmentTrendsSongsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerViewPlus songList, @NonNull RecyclerViewPlus rankList,
      @NonNull Space placeholder, @NonNull Space placeholder1, @NonNull TextView rankMoreText,
      @NonNull TextView titleText, @NonNull TextView trendingMoreText,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.rvTrendingList = songList;
    this.rvRankList = rankList;
    this.titleText = titleText;
    this.emptyText = emptyText;
    this.tvRankViewAll = rankMoreText;
    this.tvTrendingViewAll = trendingMoreText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrendsSongsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, and nothing is
    // attached, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrendsSongsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trends_songs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrendsSongsBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path below, with id still set to
    // the id just tried. The order of lookups decides which id is named when several are missing.
    missingId: {
      id = R.id.rv_trending_list;
      RecyclerViewPlus songList = rootView.findViewById(id);
      if (songList == null) {
        break missingId;
      }
      id = R.id.rv_rank_list;
      RecyclerViewPlus rankList = rootView.findViewById(id);
      if (rankList == null) {
        break missingId;
      }
      id = R.id.sp_top;
      Space placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }
      id = R.id.sp_bottom;
      Space placeholder1 = rootView.findViewById(id);
      if (placeholder1 == null) {
        break missingId;
      }
      id = R.id.tv_rank_view_all;
      TextView rankMoreText = rootView.findViewById(id);
      if (rankMoreText == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.tv_trending_view_all;
      TextView trendingMoreText = rootView.findViewById(id);
      if (trendingMoreText == null) {
        break missingId;
      }
      id = R.id.tv_empty;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }
      // The cast fails with a ClassCastException if the view passed to bind is not itself a
      // NestedScrollView.
      return new FragmentTrendsSongsBinding((NestedScrollView) rootView, songList, rankList, placeholder, placeholder1, rankMoreText, titleText, trendingMoreText, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
