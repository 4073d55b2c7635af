/*
 * Binds the trends topic screen. inflate inflates R.layout.activity_trends_topic and hands the
 * root to bind, which looks up seven views in a fixed order and throws a NullPointerException
 * naming the first missing id. On success the constructor keeps the root, the back icon, the
 * refresh layout, both lists and the title; the status bar view and the space are checked but
 * dropped. The fields never change after construction.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tiktok.video.downloader.no.watermark.media.ui.view.RecyclerViewPlus;
import com.tiktok.video.downloader.no.watermark.media.ui.view.StatusBarView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tiktok.video.downloader.no.watermark.tk.R;

/**
 * Binding for the trends topic screen. Unlike the tab screens, it keeps the title (tvTitle) and uses a refresh
 * layout with two lists instead of a pager.
 */
public final class ActivityTrendsTopicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Filled from the recyclerViewSubjectList argument, which bind reads from R.id.rv_tag.
   */
  @NonNull
  public final RecyclerViewPlus rvTag;

  /**
   * Filled from recyclerViewSubjectVideo, which bind reads from R.id.rv_list. Both lists share the
   * RecyclerViewPlus type, so their order in the constructor call decides which field gets which
   * list.
   */
  @NonNull
  public final RecyclerViewPlus rvList;

  @NonNull
  public final TextView tvTitle;

  /**
   * statusBarView and sp sit between the lists and the title. They are required arguments with no
   * field.
   */
  public ActivityTrendsTopicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerViewPlus recyclerViewSubjectList,
      @NonNull RecyclerViewPlus recyclerViewSubjectVideo, @NonNull StatusBarView statusBarView,
      @NonNull Space sp, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.ivBack = backIv;
    this.refreshLayout = refreshLayout;
    this.rvTag = recyclerViewSubjectList;
    this.rvList = recyclerViewSubjectVideo;
    this.tvTitle = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrendsTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrendsTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent gives layout params only. Attaching is done by hand below so that bind receives
    // the layout root, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_trends_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrendsTopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }
      // rv_tag and rv_list yield the same type, so only these ids tell the two lists apart.
      id = R.id.rv_tag;
      RecyclerViewPlus recyclerViewSubjectList = rootView.findViewById(id);
      if (recyclerViewSubjectList == null) {
        break missingId;
      }
      id = R.id.rv_list;
      RecyclerViewPlus recyclerViewSubjectVideo = rootView.findViewById(id);
      if (recyclerViewSubjectVideo == null) {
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
      id = R.id.tv_title;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityTrendsTopicBinding((ConstraintLayout) rootView, backIv, refreshLayout, recyclerViewSubjectList, recyclerViewSubjectVideo, statusBarView, sp, titleTv);
    }
    // Example: if R.id.sbv is absent, the four lookups before it pass and the message names sbv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
