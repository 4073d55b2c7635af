package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tiktok.video.downloader.no.watermark.media.ui.view.RecyclerViewPlus;

/**
 * Binding for the booster account dialog. It keeps the same query, clear and list trio as the
 * country filter dialog.
 */
public final class DialogBoosterAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etQuery;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerViewPlus rvList;

  /**
   * tvFinish is accepted but not kept, so it cannot be reached through this binding.
   */
  public DialogBoosterAccountBinding(@NonNull LinearLayout rootView, @NonNull EditText etQuery,
      @NonNull ImageView ivClear, @NonNull RecyclerViewPlus rvList,
      @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.etQuery = etQuery;
    this.ivClear = ivClear;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
