/*
 * Ad request that passes the key, string and flag through and fixes the base class's other
 * arguments.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public class TimedAdRequest extends BaseAdRequest {
  public TimedAdRequest(AdKey adKey, String str, boolean z) {
    super(adKey, str, null, 1000L, 0, z, true);
  }
}
