/*
 * Binds R.layout.dialog_cancel_download, a ConstraintLayout-rooted dialog with three text views.
 * bind looks them up in order and throws a NullPointerException naming the first missing id. If
 * all are present, the constructor stores every view under the field names shown.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class DialogCancelDownloadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYes;

  /**
   * cancel is kept as tvContinue, ok as tvYes and title as tvTitle.
   */
  public DialogCancelDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull TextView ok,
      @NonNull TextView title) {
    this.rootView = rootView;
    // All three arguments are TextViews, so the caller's argument order alone decides which view
    // becomes tvContinue, tvYes and tvTitle.
    this.tvContinue = cancel;
    this.tvTitle = title;
    this.tvYes = ok;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root. A true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cancel_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bind looks up R.id.tv_continue, R.id.tv_yes and R.id.tv_title in that order, matching the
      // constructor's cancel, ok and title parameters.
      id = R.id.tv_continue;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }
      id = R.id.tv_yes;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogCancelDownloadBinding((ConstraintLayout) rootView, cancel, ok, title);
    }
    // Example: with R.id.tv_yes missing, tv_continue passes and the message names tv_yes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
