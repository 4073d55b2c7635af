/*
 * Binds the round refresh footer layout, whose only required child is a RotateLoadingView. The
 * inflate overloads build layout_refresh_round_footer and defer to bind, which looks up that view
 * and wraps it together with the root.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tiktok.video.downloader.no.watermark.tk.ui.view.RotateLoadingView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class LayoutRefreshRoundFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RotateLoadingView loadingView;

  public LayoutRefreshRoundFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RotateLoadingView loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefreshRoundFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefreshRoundFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation returns the footer root itself, the view bind expects. When
    // attachToParent is true, the root is added to parent afterwards, so parent must not be null
    // then.
    View root = inflater.inflate(R.layout.layout_refresh_round_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefreshRoundFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing lv_anim view breaks out with id still holding its ID, and the exception names
      // that resource. A root that is not a ConstraintLayout throws ClassCastException at the
      // constructor call.
      id = R.id.lv_anim;
      RotateLoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      return new LayoutRefreshRoundFooterBinding((ConstraintLayout) rootView, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
