/*
 * Binds R.layout.dialog_country_filter. bind looks up five views under a ConstraintLayout root and
 * throws a NullPointerException naming the first missing id. On success the constructor keeps the
 * query field, the clear icon, the list and the divider, and drops the bottom space.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tiktok.video.downloader.no.watermark.media.ui.view.RecyclerViewPlus;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class DialogCountryFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etQuery;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerViewPlus rvList;

  /**
   * Looked up as a plain View, so any widget under R.id.v_divider passes.
   */
  @NonNull
  public final View vDivider;

  /**
   * spaceBottom, an android.widget.Space, must be non-null but is not stored.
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

  @NonNull
  public static DialogCountryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountryFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root. A true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_country_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountryFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_query;
      EditText etQuery = rootView.findViewById(id);
      if (etQuery == null) {
        break missingId;
      }
      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }
      id = R.id.rv_list;
      RecyclerViewPlus rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }
      // space_bottom is required even though the binding drops it, so a layout without it makes
      // bind throw.
      id = R.id.space_bottom;
      Space spaceBottom = rootView.findViewById(id);
      if (spaceBottom == null) {
        break missingId;
      }
      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogCountryFilterBinding((ConstraintLayout) rootView, etQuery, ivClear, rvList, spaceBottom, vDivider);
    }
    // Example: if R.id.rv_list is missing, two lookups pass and the message names rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
