/*
 * Both tables are built from fixed literals, not from enum ordinals. The values() calls on
 * MappedKind, MappedHolder.Kind and MappedMode discard their results, so they only make sure those
 * enum classes are initialized first.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

/** Ordinal-to-case tables used by switch statements over the mapped enums. */
public final class SwitchMapHolder {
  public static final int[] $SwitchMap$com$tiktok$video$downloader$no$watermark$tk$ui$view$MappedKind;
  public static final int[] $SwitchMap$com$tiktok$video$downloader$no$watermark$tk$ui$view$MappedHolder$Kind;

  static {
    MappedKind.values();
    $SwitchMap$com$tiktok$video$downloader$no$watermark$tk$ui$view$MappedKind = new int[]{1, 2, 3, 4};
    MappedHolder.Kind.values();
    MappedMode.values();
    $SwitchMap$com$tiktok$video$downloader$no$watermark$tk$ui$view$MappedHolder$Kind = new int[]{1, 2, 4, 5, 3, 6};
  }
}
