/*
 * Holds a public, mutable list of Glide image header parsers that starts empty; callers add to it
 * and read it directly.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

public final class ImageHeaderParserRegistry {
    public final List<ImageHeaderParser> parsers = new ArrayList();
}
