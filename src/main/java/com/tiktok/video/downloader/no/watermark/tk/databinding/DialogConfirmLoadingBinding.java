/*
 * Binds R.layout.dialog_confirm_loading: a ConstraintLayout root holding a Lottie animation view
 * and a TextView. bind looks up both and throws a NullPointerException naming the first missing
 * id; otherwise the constructor keeps both views.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class DialogConfirmLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the LottieAnimationView that bind finds under R.id.lav_parse_ani.
   */
  @NonNull
  public final LottieAnimationView lavParseAni;

  /**
   * Filled from the TextView under R.id.tv_1.
   */
  @NonNull
  public final TextView tv1;

  /**
   * lav is kept as lavParseAni and tv as tv1.
   */
  public DialogConfirmLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lav, @NonNull TextView tv) {
    this.rootView = rootView;
    this.lavParseAni = lav;
    this.tv1 = tv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root. A true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_confirm_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The animation view is checked first, so if both views are missing only lav_parse_ani is
      // reported.
      id = R.id.lav_parse_ani;
      LottieAnimationView lav = rootView.findViewById(id);
      if (lav == null) {
        break missingId;
      }
      id = R.id.tv_1;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogConfirmLoadingBinding((ConstraintLayout) rootView, lav, tv);
    }
    // id holds whichever of the two lookups failed when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
