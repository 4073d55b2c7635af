/*
 * Holds a string value and reports a fixed integer type code from getType.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class TypedStringBox implements BoxTypeProvider {
  public final String value;

  public TypedStringBox(String value) {
    this.value = value;
  }

  @Override
  public int getType() {
    return 1852994675;
  }
}
