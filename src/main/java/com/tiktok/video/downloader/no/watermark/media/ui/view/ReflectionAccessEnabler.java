/*
 * ReflectionHelper variant whose makeAccessible calls setAccessible(true), turning off Java access
 * checks for the given member.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.lang.reflect.AccessibleObject;

public final class ReflectionAccessEnabler extends ReflectionHelper {
    @Override
    public void makeAccessible(AccessibleObject accessibleObject) {
        accessibleObject.setAccessible(true);
    }
}
