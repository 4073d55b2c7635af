package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogAdminConfigBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    // Always returns null. No views are bound.
    return null;
  }
}
