package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogCountrySelectBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    // Always returns null. This binding holds no views.
    return null;
  }
}
