/*
 * Binds the posts screen's network-failure layout. The inflate overloads build the view tree from
 * layout_posts_net_fail and pass its root to bind, which needs four child views and throws if one
 * is absent. The root is kept twice, as rootView and as contentLayout, and the refresh text view
 * is exposed as refreshText.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tiktok.video.downloader.no.watermark.tk.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class LayoutPostsNetFailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView refreshText;

  public LayoutPostsNetFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNetEoorIllus, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView refreshText, @NonNull TextView tvTip, @NonNull TextView tvTip1) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.refreshText = refreshText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostsNetFailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a failed lookup breaks out with that view's ID still in id.
    // For example, if the image is found but tv_tip is not, the exception message ends with the
    // resource name of tv_tip.
    missingId: {
      id = R.id.iv_net_eoor_illus;
      ImageView ivNetEoorIllus = (ImageView) rootView.findViewById(id);
      if (ivNetEoorIllus == null) {
        break missingId;
      }

      // Casting the root makes bind throw ClassCastException when the layout root is not a
      // ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tv_refresh;
      TextView tvRefresh = (TextView) rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_1;
      TextView tvTip1 = (TextView) rootView.findViewById(id);
      if (tvTip1 == null) {
        break missingId;
      }

      return new LayoutPostsNetFailBinding(contentLayout, ivNetEoorIllus,
          contentLayout, tvRefresh, tvTip, tvTip1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutPostsNetFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostsNetFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself, which bind needs, rather
    // than the parent. The root still gets layout params from parent when one is given. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_posts_net_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
