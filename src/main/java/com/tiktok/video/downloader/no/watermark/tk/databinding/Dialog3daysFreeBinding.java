package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the three days free dialog.
 */
public final class Dialog3daysFreeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View vDivide;

  /**
   * ivTailor and tvButtonCancel are accepted but not kept. Only the title, content and divider
   * remain reachable.
   */
  public Dialog3daysFreeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTailor,
      @NonNull TextView tvTitle, @NonNull TextView tvContent, @NonNull TextView tvButtonCancel,
      @NonNull View vDivide) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.vDivide = vDivide;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
