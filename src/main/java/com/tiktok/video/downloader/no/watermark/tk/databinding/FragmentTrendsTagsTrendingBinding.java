/*
 * Binds the tags trending screen, whose ConstraintLayout root carries one RecyclerViewPlus under
 * rv_rank_list. bind performs that single lookup and either returns the binding or throws a
 * NullPointerException naming the id.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tiktok.video.downloader.no.watermark.media.ui.view.RecyclerViewPlus;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tiktok.video.downloader.no.watermark.tk.R;

/**
 * Exposes only the root and rvRankList. Both are final and set once.
 */
public final class FragmentTrendsTagsTrendingBinding implements ViewBinding {
  @NonNull
  public final RecyclerViewPlus rvRankList;

  @NonNull
  public final ConstraintLayout rootView;

  public FragmentTrendsTagsTrendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerViewPlus hashtagList) {
    this.rootView = rootView;
    this.rvRankList = hashtagList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrendsTagsTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrendsTagsTrendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false and attaching afterwards keeps one code path: the binding is always built by
    // bind, on either the detached root or the just-added one.
    View root = inflater.inflate(R.layout.fragment_trends_tags_trending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrendsTagsTrendingBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the labeled block only guards rv_rank_list. If that view is absent, control
    // leaves the block with id still set and reaches the throw.
    missingId: {
      id = R.id.rv_rank_list;
      RecyclerViewPlus hashtagList = rootView.findViewById(id);
      if (hashtagList == null) {
        break missingId;
      }
      // A root that is not a ConstraintLayout fails this cast even when the list is found.
      return new FragmentTrendsTagsTrendingBinding((ConstraintLayout) rootView, hashtagList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
