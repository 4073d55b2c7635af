package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.annotation.RecentlyNonNull;

/** Interface for consent form load events. */
public interface ConsentFormLoadListener {

  /** Called when a consent form is successfully loaded. */
  void onConsentFormLoadSuccess(@RecentlyNonNull ConsentForm consentForm);
}
