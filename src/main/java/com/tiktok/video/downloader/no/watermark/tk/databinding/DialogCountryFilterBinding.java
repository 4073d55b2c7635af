package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tiktok.video.downloader.no.watermark.media.ui.view.RecyclerViewPlus;

/**
 * Binding for the country filter dialog, with a search field, clear button and list.
 */
public final class DialogCountryFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etQuery;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerViewPlus rvList;

  @NonNull
  public final View vDivider;

  /**
   * spaceBottom is accepted but not kept. vDivider is a plain View, so any widget type fits it.
   */
  public DialogCountryFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etQuery, @NonNull ImageView ivClear,
      @NonNull RecyclerViewPlus rvList, @NonNull Space spaceBottom,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.etQuery = etQuery;
    this.ivClear = ivClear;
    this.rvList = rvList;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
