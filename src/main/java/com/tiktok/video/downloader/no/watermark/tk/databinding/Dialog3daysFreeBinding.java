/*
 * Binds R.layout.dialog_3days_free, a ConstraintLayout-rooted dialog. bind looks up five views in
 * order and throws a NullPointerException naming the first missing id. When all five are present,
 * it passes them to the constructor, which keeps the title, the description, the divider and one
 * button under the field names shown.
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

public final class Dialog3daysFreeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Filled from the tvContent argument, which bind reads from R.id.tv_desc.
   */
  @NonNull
  public final TextView tvDesc;

  /**
   * Looked up as a plain View, so any widget under R.id.v_divide satisfies bind.
   */
  @NonNull
  public final View vDivide;

  /**
   * bind reads this view from R.id.tv_ok.
   */
  @NonNull
  public final TextView tvOk;

  /**
   * ivTailor is accepted but not kept; tvButtonCancel is kept as tvOk and tvContent as tvDesc.
   */
  public Dialog3daysFreeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTailor,
      @NonNull TextView tvTitle, @NonNull TextView tvContent, @NonNull TextView tvButtonCancel,
      @NonNull View vDivide) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDesc = tvContent;
    this.vDivide = vDivide;
    this.tvOk = tvButtonCancel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static Dialog3daysFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dialog3daysFreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root. A true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_3days_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dialog3daysFreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_tailor is checked first, so its absence is reported before any missing text view.
      id = R.id.iv_tailor;
      ImageView ivTailor = rootView.findViewById(id);
      if (ivTailor == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tv_desc;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }
      id = R.id.tv_ok;
      TextView tvButtonCancel = rootView.findViewById(id);
      if (tvButtonCancel == null) {
        break missingId;
      }
      id = R.id.v_divide;
      View vDivide = rootView.findViewById(id);
      if (vDivide == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new Dialog3daysFreeBinding((ConstraintLayout) rootView, ivTailor, tvTitle, tvContent, tvButtonCancel, vDivide);
    }
    // Example: if R.id.v_divide is missing, four lookups pass and the message names v_divide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
