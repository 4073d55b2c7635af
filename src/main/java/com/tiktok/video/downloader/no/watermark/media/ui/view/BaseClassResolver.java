/*
 * Concrete ClassResolver with only a no-argument constructor and no members of its own.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public class BaseClassResolver implements ClassResolver {
    public BaseClassResolver() {
    }
}
