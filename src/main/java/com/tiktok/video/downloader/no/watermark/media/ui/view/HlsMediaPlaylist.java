/*
 * An immutable model of a media playlist made of segments and partial segments. The parent ix0
 * receives the base URI, tags and a flag, and this class keeps the playlist-wide values, segment
 * and trailing-part lists, rendition reports and server-control settings. The constructor derives
 * the total duration from the part that U0 picks from the trailing parts, or else from the segment
 * it picks from the segments, and then fits the requested start time into that duration. Segment
 * and Part share SegmentBase for URL, timing, byte range, encryption and DRM data. copy ignores
 * its argument and returns the same instance.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.net.Uri;
import android.support.v4.app.INotificationSideChannel;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmInitData;

import java.util.List;
import java.util.Map;

public final class HlsMediaPlaylist extends ix0 {
    public final boolean hasDiscontinuitySequence;
    public final boolean hasEndTag;
    public final boolean hasIndependentSegments;
    public final boolean hasPositiveStartOffset;
    public final boolean hasProgramDateTime;
    @Nullable
    public final DrmInitData drmInitData;
    public final List<Segment> segments;
    public final List<Part> trailingParts;
    public final Map<Uri, RenditionReport> renditionReports;
    public final ServerControl serverControl;
    public final int mediaSequence;
    public final int version;
    public final int playlistType;
    public final long discontinuitySequence;
    public final long durationUs;
    public final long startOffsetUs;
    public final long startTimeUs;
    public final long targetDurationUs;
    public final long partTargetDurationUs;

    /**
     * Server-control settings; values whose names end in Us are in microseconds, and the whole
     * object is stored as given.
     */
    public static final class ServerControl {

        public final long canSkipUntilUs;
        public final boolean canBlockReload;
        public final boolean canSkipDateRanges;
        public final long holdBackUs;
        public final long partHoldBackUs;

        /**
         * partHoldBackUs comes before holdBackUs in the argument order, unlike the field
         * declarations, so callers must pass them in this order.
         */
        public ServerControl(
                long canSkipUntilUs,
                boolean canBlockReload,
                long partHoldBackUs,
                long holdBackUs,
                boolean canSkipDateRanges) {
            this.canSkipUntilUs = canSkipUntilUs;
            this.canBlockReload = canBlockReload;
            this.partHoldBackUs = partHoldBackUs;
            this.holdBackUs = holdBackUs;
            this.canSkipDateRanges = canSkipDateRanges;
        }
    }

    /**
     * requestedStartUs is not stored; it only feeds startTimeUs and hasPositiveStartOffset, and
     * baseFlag goes to the ix0 constructor rather than to a field here.
     */
    public HlsMediaPlaylist(int playlistType, String baseUri, List<String> tags, long requestedStartUs,
                            boolean hasIndependentSegments, long startOffsetUs, boolean hasEndTag, int version,
                            long targetDurationUs, int mediaSequence, long partTargetDurationUs,
                            long discontinuitySequence, boolean baseFlag, boolean hasProgramDateTime,
                            boolean hasDiscontinuitySequence, @Nullable DrmInitData drmInitData,
                            List<Segment> segments, List<Part> trailingParts, ServerControl serverControl,
                            Map<Uri, RenditionReport> renditionReports) {
        super(baseUri, tags, baseFlag);
        this.playlistType = playlistType;
        this.startOffsetUs = startOffsetUs;
        this.hasIndependentSegments = hasIndependentSegments;
        this.hasEndTag = hasEndTag;
        this.version = version;
        this.targetDurationUs = targetDurationUs;
        this.mediaSequence = mediaSequence;
        this.partTargetDurationUs = partTargetDurationUs;
        this.discontinuitySequence = discontinuitySequence;
        this.hasProgramDateTime = hasProgramDateTime;
        this.hasDiscontinuitySequence = hasDiscontinuitySequence;
        this.drmInitData = drmInitData;
        this.segments = v91.p(segments);
        this.trailingParts = v91.p(trailingParts);
        this.renditionReports = x91.a(renditionReports);
        // Trailing parts take priority over segments. For example, a part with relativeStartTimeUs
        // 8,000,000 and durationUs 2,000,000 gives durationUs 10,000,000; with neither parts nor
        // segments the duration is 0.
        if (!trailingParts.isEmpty()) {
            Part part = (Part) INotificationSideChannel._Parcel.U0(trailingParts);
            this.durationUs = part.relativeStartTimeUs + part.durationUs;
        } else if (!segments.isEmpty()) {
            Segment segment = (Segment) INotificationSideChannel._Parcel.U0(segments);
            this.durationUs = segment.relativeStartTimeUs + segment.durationUs;
        } else {
            this.durationUs = 0L;
        }
        // The special value -9223372036854775807 is kept unchanged. A non-negative request is
        // capped at the duration, and a negative one counts back from the end with a floor of 0.
        // With durationUs 10,000,000, a request of 12,000,000 gives 10,000,000, -3,000,000 gives
        // 7,000,000, and -15,000,000 gives 0.
        this.startTimeUs = requestedStartUs == -9223372036854775807L ? -9223372036854775807L : requestedStartUs >= 0 ? Math.min(this.durationUs, requestedStartUs) : Math.max(0L, this.durationUs + requestedStartUs);
        // Zero counts as positive here, while the special value is negative and so yields false.
        this.hasPositiveStartOffset = requestedStartUs >= 0;
        this.serverControl = serverControl;
    }

    /**
     * End time on the startOffsetUs timeline: an offset of 5,000,000 plus a duration of 10,000,000
     * gives 15,000,000.
     */
    public long getEndTimeUs() {
        return this.startOffsetUs + this.durationUs;
    }

    /**
     * Whatever list is passed, callers get this same playlist back unchanged.
     */
    @Override
    public Object copy(List list) {
        return this;
    }

    /**
     * Report for another rendition, stored in renditionReports under its URI, with the sequence
     * and part index values given at construction.
     */
    public static final class RenditionReport {
        public final Uri uri;
        public final long lastMediaSequence;
        public final int lastPartIndex;

        public RenditionReport(Uri uri, long lastMediaSequence, int lastPartIndex) {
            this.uri = uri;
            this.lastMediaSequence = lastMediaSequence;
            this.lastPartIndex = lastPartIndex;
        }
    }

    /**
     * Fields shared by segments and parts; the constructor is private, so it can be called only
     * inside HlsMediaPlaylist, here by Part and Segment.
     */
    public static class SegmentBase implements Comparable {
        @Nullable
        public final String encryptionKeyUri;
        @Nullable
        public final DrmInitData drmInitData;
        public final String url;
        public final long byteRangeOffset;
        @Nullable
        public final Segment parentSegment;
        public final boolean hasGapTag;
        public final long durationUs;
        public final long relativeStartTimeUs;
        public final int relativeDiscontinuitySequence;
        public final long byteRangeLength;
        @Nullable
        public final String encryptionIv;

        private SegmentBase(String url, Segment parentSegment, long durationUs, int relativeDiscontinuitySequence,
                            long relativeStartTimeUs, DrmInitData drmInitData, String encryptionKeyUri,
                            String encryptionIv, long byteRangeOffset, long byteRangeLength, boolean hasGapTag) {
            this.url = url;
            this.parentSegment = parentSegment;
            this.durationUs = durationUs;
            this.relativeDiscontinuitySequence = relativeDiscontinuitySequence;
            this.relativeStartTimeUs = relativeStartTimeUs;
            this.drmInitData = drmInitData;
            this.encryptionKeyUri = encryptionKeyUri;
            this.encryptionIv = encryptionIv;
            this.byteRangeOffset = byteRangeOffset;
            this.byteRangeLength = byteRangeLength;
            this.hasGapTag = hasGapTag;
        }

        /**
         * Compares this item's start time with a Long in microseconds and returns 1, -1 or 0. For
         * example, a start of 4,000,000 against 5,000,000L gives -1. A non-Long argument throws
         * ClassCastException, and null throws NullPointerException on unboxing.
         */
        @Override
        public int compareTo(Object obj) {
            return relativeStartTimeUs > ((Long) obj).longValue() ? 1 : (relativeStartTimeUs < ((Long) obj).longValue() ? -1 : 0);
        }
    }

    /**
     * A partial segment with the base fields plus two flags stored as given; parentSegment may be
     * null.
     */
    public static final class Part extends SegmentBase {
        public final boolean isIndependent;
        public final boolean isPreload;

        public Part(String url, @Nullable Segment parentSegment, long durationUs, int relativeDiscontinuitySequence,
                    long relativeStartTimeUs, @Nullable DrmInitData drmInitData, @Nullable String encryptionKeyUri,
                    @Nullable String encryptionIv, long byteRangeOffset, long byteRangeLength, boolean hasGapTag,
                    boolean isIndependent, boolean isPreload) {
            super(url, parentSegment, durationUs, relativeDiscontinuitySequence, relativeStartTimeUs, drmInitData,
                    encryptionKeyUri, encryptionIv, byteRangeOffset, byteRangeLength, hasGapTag);
            this.isIndependent = isIndependent;
            this.isPreload = isPreload;
        }
    }

    /**
     * A segment with a title and its own list of parts, which is stored through v91.p.
     */
    public static final class Segment extends SegmentBase {
        public final String title;
        public final List<Part> parts;

        /**
         * Shortcut for a segment given only a URL, byte range and encryption values. It sets no
         * parent, an empty title, duration 0, relative discontinuity sequence -1, the special
         * start time -9223372036854775807, no DRM data, no gap tag, and sa1.d as its parts.
         */
        public Segment(String url, long byteRangeOffset, long byteRangeLength, @Nullable String encryptionKeyUri,
                       @Nullable String encryptionIv) {
            this(url, null, "", 0L, -1, -9223372036854775807L, null, encryptionKeyUri, encryptionIv, byteRangeOffset, byteRangeLength, false, (List) sa1.d);
        }

        public Segment(String url, @Nullable Segment parentSegment, String title, long durationUs,
                       int relativeDiscontinuitySequence, long relativeStartTimeUs,
                       @Nullable DrmInitData drmInitData, @Nullable String encryptionKeyUri,
                       @Nullable String encryptionIv, long byteRangeOffset, long byteRangeLength,
                       boolean hasGapTag, List<Part> parts) {
            super(url, parentSegment, durationUs, relativeDiscontinuitySequence, relativeStartTimeUs, drmInitData,
                    encryptionKeyUri, encryptionIv, byteRangeOffset, byteRangeLength, hasGapTag);
            this.title = title;
            this.parts = v91.p(parts);
        }
    }
}
