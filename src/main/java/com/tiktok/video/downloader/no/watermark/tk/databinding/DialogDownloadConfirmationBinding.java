package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogDownloadConfirmationBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    // Always returns null. No views are bound here.
    return null;
  }
}
