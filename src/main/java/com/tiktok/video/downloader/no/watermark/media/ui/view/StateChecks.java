/*
 * Static StateSource checks; findItem always yields null and isValid always yields true.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.annotation.Nullable;

public final class StateChecks {
    @Nullable
    public static TrackFormat findItem(StateSource source) {
        return null;
    }

    public static boolean isValid(StateSource source) {
        return true;
    }
}
