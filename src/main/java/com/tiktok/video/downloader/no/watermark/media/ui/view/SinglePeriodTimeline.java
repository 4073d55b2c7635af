/*
 * A timeline with exactly one window and one period, built from fixed durations and positions.
 * Period lookups answer with PERIOD_UID at index 0. getWindow fills the caller's Window object
 * and, for dynamic content, can move the default start position forward. The two shorter
 * constructors chain into the full one: they fill the start times with the sentinel
 * -9223372036854775807L and take the live configuration from the media item only when asked to.
 * The full constructor requires a non-null media item.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.net.Uri;
import android.support.v4.app.INotificationSideChannel;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class SinglePeriodTimeline extends TrackFormat {
    /**
     * The one shared uid for the single period; getIndexOfPeriod recognises it by equals.
     */
    public static final Object PERIOD_UID = new Object();
    public final long presentationStartTimeMs;
    public final long windowStartTimeMs;
    public final long periodDurationUs;
    public final long windowDurationUs;
    public final long windowPositionInPeriodUs;
    public final long windowDefaultStartPositionUs;
    public final boolean isSeekable;
    public final boolean isDynamic;
    public final boolean suppressPositionProjection;
    @Nullable
    public final Object manifest;
    @Nullable
    public final MediaItem mediaItem;
    @Nullable
    public final MediaItem.LiveConfiguration liveConfiguration;

    // Builds the default media item parts; the results are not kept.
    static {
        MediaItem.ClippingConfiguration.Builder clippingBuilder = new MediaItem.ClippingConfiguration.Builder();
        MediaItem.DrmConfiguration.Builder drmBuilder = new MediaItem.DrmConfiguration.Builder(null);
        List emptyList = Collections.emptyList();
        ImmutableSequence<Object> emptySequence = ArraySequence.EMPTY;
        MediaItem.LiveConfiguration.Builder liveBuilder = new MediaItem.LiveConfiguration.Builder();
        MediaItem.RequestMetadata requestMetadata = MediaItem.RequestMetadata.EMPTY;
        Uri uri = Uri.EMPTY;
        // The argument is true when no license URI is set or a scheme is present.
        INotificationSideChannel._Parcel.n0(drmBuilder.licenseUri == null || drmBuilder.scheme != null);
        if (uri != null) {
            // A DRM configuration is only built when a scheme is set.
            MediaItem.DrmConfiguration drmConfiguration = drmBuilder.scheme != null ? new MediaItem.DrmConfiguration(drmBuilder, null) : null;
            new MediaItem.LocalConfiguration(uri, null, drmConfiguration, null, emptyList, null, emptySequence, null, null);
        }
        Object defaultMediaId = MediaItem.DEFAULT_MEDIA_ID;
        clippingBuilder.build();
        liveBuilder.build();
        MediaMetadata mediaMetadata = MediaMetadata.EMPTY;
    }

    /**
     * The period and the window both get durationUs, with the window at position 0 and a default
     * start of 0. For example, a durationUs of 5000000 gives one window that covers the whole
     * period.
     */
    public SinglePeriodTimeline(long durationUs, boolean isSeekable, boolean isDynamic, boolean useLiveConfiguration, @Nullable Object manifest, MediaItem mediaItem) {
        this(durationUs, durationUs, 0L, 0L, isSeekable, isDynamic, useLiveConfiguration, manifest, mediaItem);
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        // Any other uid, including null, gives -1.
        return PERIOD_UID.equals(uid) ? 0 : -1;
    }

    @Override
    public TrackFormat.Period getPeriod(int periodIndex, TrackFormat.Period period, boolean setIds) {
        INotificationSideChannel._Parcel.h0(periodIndex, 0, 1);
        // With setIds false the uid stays null. The position is the negated window offset, so a
        // window that starts 2000000 µs into the period gives -2000000.
        period.set(null, setIds ? PERIOD_UID : null, 0, this.periodDurationUs, -this.windowPositionInPeriodUs);
        return period;
    }

    @Override
    public int getPeriodCount() {
        // Always 1, matching getWindowCount.
        return 1;
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        INotificationSideChannel._Parcel.h0(periodIndex, 0, 1);
        return PERIOD_UID;
    }

    @Override
    public int getWindowCount() {
        return 1;
    }

    @Override
    public TrackFormat.Window getWindow(int windowIndex, TrackFormat.Window window, long defaultPositionProjectionUs) {
        INotificationSideChannel._Parcel.h0(windowIndex, 0, 1);
        // For example, a dynamic window of 10000000 µs with a default start of 4000000 and a
        // projection of 3000000 gives 7000000. A projection of 7000000 gives 11000000, which is
        // past the window, so the sentinel is used. When the window duration is the sentinel, the
        // result is always the sentinel.
        long defaultStartPositionUs = this.windowDefaultStartPositionUs;
        boolean isDynamic = this.isDynamic;
        // Projects the default position forward for dynamic windows, unset when it leaves the window.
        if (isDynamic && !this.suppressPositionProjection && defaultPositionProjectionUs != 0L) {
            long durationUs = this.windowDurationUs;
            if (durationUs != -9223372036854775807L) {
                defaultStartPositionUs += defaultPositionProjectionUs;
                if (defaultStartPositionUs > durationUs) {
                    defaultStartPositionUs = -9223372036854775807L;
                }
            } else {
                defaultStartPositionUs = -9223372036854775807L;
            }
        }
        // The two zeros before the window offset point both the first and the last period at index
        // 0, the only period.
        window.set(TrackFormat.Window.SINGLE_WINDOW_UID, this.mediaItem, this.manifest, this.presentationStartTimeMs, this.windowStartTimeMs, -9223372036854775807L, this.isSeekable, isDynamic, this.liveConfiguration, defaultStartPositionUs, this.windowDurationUs, 0, 0, this.windowPositionInPeriodUs);
        return window;
    }

    public SinglePeriodTimeline(long periodDurationUs, long windowDurationUs, long windowPositionInPeriodUs, long windowDefaultStartPositionUs, boolean isSeekable, boolean isDynamic, boolean useLiveConfiguration, @Nullable Object manifest, MediaItem mediaItem) {
        // suppressPositionProjection is fixed to false. The live configuration is read from
        // mediaItem only when useLiveConfiguration is true and is null otherwise.
        this(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, periodDurationUs, windowDurationUs, windowPositionInPeriodUs, windowDefaultStartPositionUs, isSeekable, isDynamic, false, manifest, mediaItem, useLiveConfiguration ? mediaItem.liveConfiguration : null);
    }

    public SinglePeriodTimeline(long presentationStartTimeMs, long windowStartTimeMs, long elapsedRealtimeEpochOffsetMs, long periodDurationUs, long windowDurationUs, long windowPositionInPeriodUs, long windowDefaultStartPositionUs, boolean isSeekable, boolean isDynamic, boolean suppressPositionProjection, @Nullable Object manifest, MediaItem mediaItem, @Nullable MediaItem.LiveConfiguration liveConfiguration) {
        this.presentationStartTimeMs = presentationStartTimeMs;
        this.windowStartTimeMs = windowStartTimeMs;
        this.periodDurationUs = periodDurationUs;
        this.windowDurationUs = windowDurationUs;
        this.windowPositionInPeriodUs = windowPositionInPeriodUs;
        this.windowDefaultStartPositionUs = windowDefaultStartPositionUs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.suppressPositionProjection = suppressPositionProjection;
        this.manifest = manifest;
        // A null mediaItem throws NullPointerException before the item field is assigned.
        Objects.requireNonNull(mediaItem);
        this.mediaItem = mediaItem;
        this.liveConfiguration = liveConfiguration;
    }
}
