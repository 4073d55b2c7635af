/*
 * An immutable rating that records whether a value is set and, if so, whether it is thumbs up;
 * unset instances keep thumbUp false, so every unset rating equals every other.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.annotation.Nullable;

import java.util.Arrays;

/**
 * A rating that is either unset or holds a boolean value.
 */
public final class ThumbRating extends BaseRating {

    public final boolean hasValue;

    public final boolean thumbUp;

    public ThumbRating() {
        this.hasValue = false;
        this.thumbUp = false;
    }

    public ThumbRating(boolean thumbUp) {
        this.hasValue = true;
        this.thumbUp = thumbUp;
    }

    /**
     * Bundle keys are field indices written in base 36.
     */
    public static String bundleKey(int i) {
        // For example, key 1 becomes "1" and key 36 becomes "10".
        return Integer.toString(i, 36);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof ThumbRating)) {
            return false;
        }
        ThumbRating other = (ThumbRating) obj;
        return thumbUp == other.thumbUp && hasValue == other.hasValue;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal ratings share a hash code.
        return Arrays.hashCode(new Object[]{hasValue, thumbUp});
    }
}
