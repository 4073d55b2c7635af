/*
 * Binds the posts screen's no-user layout. The inflate overloads create the tree from
 * layout_posts_no_user and hand it to bind, which requires three child views before it builds the
 * binding. The root serves as both rootView and contentLayout, and tv_refresh becomes refreshText.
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

public final class LayoutPostsNoUserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView refreshText;

  public LayoutPostsNoUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNetEoorIllus, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView refreshText, @NonNull TextView tvTip) {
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
  public static LayoutPostsNoUserBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so the code after this block can name the first
    // missing view. If tv_refresh is absent, bind breaks out before looking for tv_tip, and the
    // message reports tv_refresh.
    missingId: {
      id = R.id.iv_net_eoor_illus;
      ImageView ivNetEoorIllus = (ImageView) rootView.findViewById(id);
      if (ivNetEoorIllus == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws before any later lookup
      // runs.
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

      return new LayoutPostsNoUserBinding(contentLayout, ivNetEoorIllus,
          contentLayout, tvRefresh, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutPostsNoUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostsNoUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached and added by hand, so bind always receives the inflated root
    // and not the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_posts_no_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
