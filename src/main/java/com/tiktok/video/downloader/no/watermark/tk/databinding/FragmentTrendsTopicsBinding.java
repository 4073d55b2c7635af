/*
 * Binds the trends topics screen: a ConstraintLayout root containing a single BubbleTopicsView
 * under topics_view. inflate creates the tree and hands it to bind, which finds that view or
 * throws a NullPointerException naming the missing id.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tiktok.video.downloader.no.watermark.media.ui.view.BubbleTopicsView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class FragmentTrendsTopicsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Public and final, so callers reach the bubble view directly; it is set once and never
   * replaced.
   */
  @NonNull
  public final BubbleTopicsView topicsView;

  public FragmentTrendsTopicsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleTopicsView topicsView) {
    this.rootView = rootView;
    this.topicsView = topicsView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrendsTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrendsTopicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    View root = inflater.inflate(R.layout.fragment_trends_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrendsTopicsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.topics_view;
      BubbleTopicsView topicsView = rootView.findViewById(id);
      if (topicsView == null) {
        break missingId;
      }
      // Reached only when the lookup succeeded, so topicsView is non-null here. The root must
      // itself be a ConstraintLayout for the cast to pass.
      return new FragmentTrendsTopicsBinding((ConstraintLayout) rootView, topicsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
