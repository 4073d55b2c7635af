/*
 * Binds the tags rank screen, a ConstraintLayout root with a filter text, a filter header, a
 * ConstraintLayout Group under g_more and a RecyclerViewPlus ranking list. inflate builds the tree
 * and passes it to bind, which looks up five ids in order and calls the constructor. If any is
 * missing, bind throws a NullPointerException carrying the resource name of that id. Only four
 * views survive into fields; the Group and the spacer are checked and then dropped.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.tiktok.video.downloader.no.watermark.media.ui.view.RecyclerViewPlus;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tiktok.video.downloader.no.watermark.tk.R;

/**
 * Exposes the root, filterType, llRankFilter and rvRankList. All are final and set once in the
 * constructor.
 */
public final class FragmentTrendsTagsRankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView filterType;

  @NonNull
  public final LinearLayoutCompat llRankFilter;

  @NonNull
  public final RecyclerViewPlus rvRankList;

  /**
   * Unlike the trends screens, titleText comes right after the root here. rvRankList is the only
   * RecyclerViewPlus argument, so it cannot be mixed up with another list.
   */
  public FragmentTrendsTagsRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull Group moreTextGroup,
      @NonNull LinearLayoutCompat headerLayout, @NonNull RecyclerViewPlus rankList,
      @NonNull Space placeholder) {
    // filterType gets the titleText argument, which bind found under filter_type, and llRankFilter
    // gets headerLayout from ll_rank_filter.
    this.rootView = rootView;
    this.filterType = titleText;
    this.llRankFilter = headerLayout;
    this.rvRankList = rankList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrendsTagsRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrendsTagsRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trends_tags_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrendsTagsRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter_type;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      // The g_more Group must be present for bind to succeed, although this binding keeps no
      // reference to it, so code that needs it must look it up again.
      id = R.id.g_more;
      Group moreTextGroup = rootView.findViewById(id);
      if (moreTextGroup == null) {
        break missingId;
      }
      id = R.id.ll_rank_filter;
      LinearLayoutCompat headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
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
      return new FragmentTrendsTagsRankBinding((ConstraintLayout) rootView, titleText, moreTextGroup, headerLayout, rankList, placeholder);
    }
    // getResourceName gives the full resource name, such as one ending in id/g_more, so the error
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
