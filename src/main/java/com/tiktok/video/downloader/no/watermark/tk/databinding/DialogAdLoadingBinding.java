package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogAdLoadingBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    // Always returns null, so this binding gives callers no root view.
    return null;
  }
}
