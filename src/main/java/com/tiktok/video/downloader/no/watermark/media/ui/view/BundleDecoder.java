/*
 * Rebuilds a TrackFormat.Window from a Bundle whose entries are keyed by
 * TrackFormat.Window.keyForField with field numbers 1 to 13. Nested bundles under fields 1 and 7
 * are decoded by their own creators and become null when absent. Scalar fields fall back to the
 * default passed to each getter. Every value goes through one set call with DEFAULT_UID, and the
 * field 8 flag is then assigned to isPlaceholder separately. INSTANCE holds no state, so one
 * decoder serves every call.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.os.Bundle;

public final class BundleDecoder implements BundleConvertible.Creator {
    public static final BundleDecoder INSTANCE = new BundleDecoder();

    @Override
    public final BundleConvertible fromBundle(Bundle bundle) {
        MediaItem mediaItem;
        Bundle mediaItemBundle = bundle.getBundle(TrackFormat.Window.keyForField(1));
        if (mediaItemBundle != null) {
            mediaItem = MediaItem.CREATOR.fromBundle(mediaItemBundle);
        } else {
            mediaItem = null;
        }
        // Fields 2, 3, 4 and 10 default to the same large negative long when missing, while 9 and
        // 13 default to 0.
        long position = bundle.getLong(TrackFormat.Window.keyForField(2), -9223372036854775807L);
        long duration = bundle.getLong(TrackFormat.Window.keyForField(3), -9223372036854775807L);
        long durationUs = bundle.getLong(TrackFormat.Window.keyForField(4), -9223372036854775807L);
        boolean isDynamic = bundle.getBoolean(TrackFormat.Window.keyForField(5), false);
        boolean containsKeyframes = bundle.getBoolean(TrackFormat.Window.keyForField(6), false);
        MediaItem.LiveConfiguration storedConfig = null;
        Bundle storedConfigBundle = bundle.getBundle(TrackFormat.Window.keyForField(7));
        if (storedConfigBundle != null) {
            storedConfig = ((MediaItem.LiveConfiguration) null).CREATOR.fromBundle(storedConfigBundle);
        }
        boolean isPlaceholderTrack = bundle.getBoolean(TrackFormat.Window.keyForField(8), false);
        long placeholderDurationUs = bundle.getLong(TrackFormat.Window.keyForField(9), 0L);
        long placeholderBitrate = bundle.getLong(TrackFormat.Window.keyForField(10), -9223372036854775807L);
        int placeholderWidth = bundle.getInt(TrackFormat.Window.keyForField(11), 0);
        int placeholderHeight = bundle.getInt(TrackFormat.Window.keyForField(12), 0);
        long placeholderTimeUs = bundle.getLong(TrackFormat.Window.keyForField(13), 0L);
        TrackFormat.Window builder = new TrackFormat.Window();
        builder.set(TrackFormat.Window.DEFAULT_UID, mediaItem, null, position, duration, durationUs, isDynamic, containsKeyframes, storedConfig, placeholderDurationUs, placeholderBitrate, placeholderWidth, placeholderHeight, placeholderTimeUs);
        builder.isPlaceholder = isPlaceholderTrack;
        return builder;
    }
}
