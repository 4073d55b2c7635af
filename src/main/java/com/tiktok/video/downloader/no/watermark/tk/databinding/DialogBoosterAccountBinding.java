/*
 * Binds R.layout.dialog_booster_account, whose root is a LinearLayout. bind looks up four views in
 * order and throws a NullPointerException naming the first missing id. On success the constructor
 * keeps the text input, an image button and the list, and drops the TextView found under
 * R.id.tv_title.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tiktok.video.downloader.no.watermark.media.ui.view.RecyclerViewPlus;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class DialogBoosterAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from etQuery, which bind reads from R.id.et_add.
   */
  @NonNull
  public final EditText input;

  /**
   * Filled from ivClear, which bind reads from R.id.iv_confirm.
   */
  @NonNull
  public final ImageView clearButton;

  /**
   * Filled from rvList, which bind reads from R.id.rv_account.
   */
  @NonNull
  public final RecyclerViewPlus list;

  /**
   * tvFinish must be non-null but is not stored.
   */
  public DialogBoosterAccountBinding(@NonNull LinearLayout rootView, @NonNull EditText etQuery,
      @NonNull ImageView ivClear, @NonNull RecyclerViewPlus rvList,
      @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.input = etQuery;
    this.clearButton = ivClear;
    this.list = rvList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoosterAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoosterAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root. A true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_booster_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoosterAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_add;
      EditText etQuery = rootView.findViewById(id);
      if (etQuery == null) {
        break missingId;
      }
      id = R.id.iv_confirm;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }
      id = R.id.rv_account;
      RecyclerViewPlus rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogBoosterAccountBinding((LinearLayout) rootView, etQuery, ivClear, rvList, tvFinish);
    }
    // Example: if only R.id.rv_account is missing, two lookups pass and the message names
    // rv_account.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
