/*
 * Index-based string access: a presence check, a lookup and a getter.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public interface ResourceAccessor
{
    boolean hasString(final int index);
    
    String lookupString(final int index);
    
    String getString(final int index);
}
