/*
 * Binds R.layout.dialog_ad_failed. bind looks up five views under a ConstraintLayout root in order
 * and throws a NullPointerException naming the first missing id. When all are found, the
 * constructor keeps the close icon, the title and the try-again text, and drops the failure icon
 * and the subtitle.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class DialogAdFailedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  /**
   * Filled from tvConfirm, which bind reads from R.id.tv_try_again.
   */
  @NonNull
  public final TextView tvTryAgain;

  /**
   * tvTitle comes last here, not in field order. ivFailed and tvSubTitle are dropped; tvConfirm is
   * kept as tvTryAgain.
   */
  public DialogAdFailedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivFailed, @NonNull TextView tvConfirm, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    // All three TextView arguments share a type, so the constructor call must keep the order
    // tvConfirm, tvSubTitle, tvTitle for each field to get the right view.
    this.tvTitle = tvTitle;
    this.tvTryAgain = tvConfirm;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root. A true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ad_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdFailedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.iv_failed;
      ImageView ivFailed = rootView.findViewById(id);
      if (ivFailed == null) {
        break missingId;
      }
      // tv_try_again is looked up before tv_sub_title and tv_title, and that order decides which
      // id is reported when several are missing.
      id = R.id.tv_try_again;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }
      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogAdFailedBinding((ConstraintLayout) rootView, ivClose, ivFailed, tvConfirm, tvSubTitle, tvTitle);
    }
    // id holds the failed lookup. For example, a missing R.id.iv_failed is reported after iv_close
    // passes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
