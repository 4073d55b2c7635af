/*
 * Describes how a media representation is split into segments, and maps segment numbers to times,
 * durations and URLs. SingleSegmentBase holds one segment with an index byte range.
 * MultiSegmentBase holds the arithmetic shared by SegmentList, which reads URLs from a list, and
 * SegmentTemplate, which builds them from templates. Times are kept in timescale units. With a
 * timeline, segment k uses timeline entry k - startNumber; without one, every segment lasts
 * segmentDuration. A segment count of -1 marks an open-ended sequence.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.List;

public abstract class SegmentBase {

    /**
     * Null means no initialization segment. The base getInitialization returns it for every
     * representation; SegmentTemplate may build one instead.
     */
    @Nullable
    public final SegmentUri initialization;
    /**
     * Units per second for every time here. For example, timescale 90000 with segmentDuration
     * 180000 gives 2-second segments. It is a divisor throughout, so it must be non-zero.
     */
    public final long timescale;

    /**
     * Subtracted from timeline start times in getSegmentTimeUs, so segment times are measured from
     * this offset.
     */
    public final long presentationTimeOffset;

    public SegmentBase(
            @Nullable SegmentUri initialization, long timescale, long presentationTimeOffset) {
        this.initialization = initialization;
        this.timescale = timescale;
        this.presentationTimeOffset = presentationTimeOffset;
    }

    @Nullable
    public SegmentUri getInitialization(StreamRepresentation representation) {
        return initialization;
    }

    public static class SingleSegmentBase extends SegmentBase {

        public final long indexStart;
        public final long indexLength;

        public SingleSegmentBase(@Nullable SegmentUri initialization, long timescale,
                                 long presentationTimeOffset, long indexStart, long indexLength) {
            super(initialization, timescale, presentationTimeOffset);
            this.indexStart = indexStart;
            this.indexLength = indexLength;
        }

        /**
         * A default single segment with timescale 1, no offset and an empty index range.
         */
        public SingleSegmentBase() {
            super(/* initialization= */ null, /* timescale= */ 1, /* presentationTimeOffset= */ 0);
            this.indexStart = 0;
            this.indexLength = 0;
        }
    }

    public abstract static class MultiSegmentBase extends SegmentBase {

        /**
         * Number given to the first segment. Timeline and list lookups index by segmentNum -
         * startNumber, so valid numbers run from startNumber up to startNumber + count - 1.
         */
        public final long startNumber;
        public final long segmentDuration;

        /**
         * When non-null, segment start times and durations come from these entries instead of from
         * segmentDuration.
         */
        @Nullable
        public final List<TimelineSegment> timeline;

        @VisibleForTesting
        public final long periodStartOffset;

        public final long firstSegmentTime;

        public final long timeShiftOffset;

        public MultiSegmentBase(
                @Nullable SegmentUri initialization,
                long timescale,
                long presentationTimeOffset,
                long startNumber,
                long segmentDuration,
                @Nullable List<TimelineSegment> timeline,
                long periodStartOffset,
                long firstSegmentTime, long timeShiftOffset) {
            super(initialization, timescale, presentationTimeOffset);
            this.startNumber = startNumber;
            this.segmentDuration = segmentDuration;
            this.timeline = timeline;
            this.periodStartOffset = periodStartOffset;
            this.firstSegmentTime = firstSegmentTime;
            this.timeShiftOffset = timeShiftOffset;
        }

        /**
         * With a known count this returns the count itself. Only for an open-ended sequence does
         * it subtract the first available number from the number at the shifted time, truncated to
         * int. Example: startNumber 1, 2-second segments, both offsets 0, firstSegmentTime 4000000
         * and timeUs 10000000. The number at the time is 6 and the first available number is 4, so
         * the result is 2.
         */
        public long getSegmentNumber(long periodDurationUs, long timeUs) {
            long segmentCount = getSegmentCount(periodDurationUs);
            if (segmentCount != -1L) {
                return segmentCount;
            }
            return (int) (getSegmentNumAtTime(timeUs - timeShiftOffset + periodStartOffset, periodDurationUs)
                    - getStartSegmentNumber(periodDurationUs, timeUs));
        }

        /**
         * Stays startNumber when the count is known or firstSegmentTime equals
         * -9223372036854775807L. Otherwise it looks up the number at timeUs - timeShiftOffset -
         * firstSegmentTime and never returns less than startNumber. With the numbers above, the
         * offset is 6000000, which maps to segment 4.
         */
        public long getStartSegmentNumber(long periodDurationUs, long timeUs) {
            long segmentCount = getSegmentCount(periodDurationUs);
            if (segmentCount != -1L || firstSegmentTime == -9223372036854775807L) {
                 return startNumber;
            }
            long offsetTimeUs = (timeUs - timeShiftOffset) - firstSegmentTime;
            long segmentNum = getSegmentNumAtTime(offsetTimeUs, periodDurationUs);
             return Math.max(startNumber, segmentNum);
        }

        public abstract long getSegmentCount(long periodDurationUs);

        /**
         * A timeline entry's start minus presentationTimeOffset is used, or (segmentNum -
         * startNumber) * segmentDuration without a timeline. The value is then scaled with 1000000
         * and timescale. Example: startNumber 1, segmentDuration 180000, segment 3 gives 360000
         * units before scaling. With a timeline, segmentNum outside the list's range makes get
         * throw.
         */
        public final long getSegmentTimeUs(long segmentNum) {
            long unscaledSegmentTime;
            if (timeline != null) {
                long scaledSegmentTime = timeline.get((int) (segmentNum - startNumber)).startTime;
                unscaledSegmentTime = scaledSegmentTime - presentationTimeOffset;
            } else {
                unscaledSegmentTime = (segmentNum - startNumber) * segmentDuration;
            }
            return BinarySearch.scaleLargeTimestamp(unscaledSegmentTime, 1000000L, timescale);
        }

        /**
         * Timeline durations convert as duration * 1000000 / timescale with integer truncation.
         * Without a timeline, the last segment of a known count gets the remainder of the period.
         * Example: period 5000000 µs whose last segment starts at 4000000 gives 1000000. Every
         * other segment gets the full segmentDuration in microseconds.
         */
        public final long getSegmentDurationUs(long segmentNum, long periodDurationUs) {
            if (timeline != null) {
                return (timeline.get((int) (segmentNum - startNumber)).duration
                        * 1000000L)
                        / timescale;
            } else {
                long segmentCount = getSegmentCount(periodDurationUs);
                return segmentCount != -1L && segmentNum == (startNumber + segmentCount) - 1
                        ? (periodDurationUs - getSegmentTimeUs(segmentNum))
                        : (segmentDuration * 1000000L) / timescale;
            }
        }

        public boolean hasTimeline() {
            return timeline != null;
        }

        public abstract SegmentUri getSegmentUrl(StreamRepresentation representation, long segmentNum);

        /**
         * An empty sequence (count 0) returns startNumber. Without a timeline, the number is
         * offsetUs divided by the segment duration in microseconds, plus startNumber. It is
         * clamped to at least startNumber and, when the count is known, to at most the last
         * number. With a timeline, it binary-searches segment start times instead.
         */
        public long getSegmentNumAtTime(long offsetUs, long periodDurationUs) {
            long segmentNum = this.startNumber;
            long segmentCount = getSegmentCount(periodDurationUs);
            if (segmentCount == 0) {
                return segmentNum;
            }
            if (timeline == null) {
                // The division below needs this to be at least 1, meaning segmentDuration *
                // 1000000 >= timescale, or it throws. Example: offset 7000000 with 2-second
                // segments and startNumber 1 gives 4, which a count of 3 clamps to 3. A negative
                // offset such as -1000000 truncates to 0 and yields startNumber.
                long segmentDurationUs = (segmentDuration * 1000000L) / timescale;
                long segmentNumIfEntriesAreSameDuration = (offsetUs / segmentDurationUs) + startNumber;
                if (segmentNumIfEntriesAreSameDuration < segmentNum) {
                    return segmentNum;
                } else {
                    return segmentCount == -1L
                            ? segmentNumIfEntriesAreSameDuration
                            : Math.min(segmentNumIfEntriesAreSameDuration, (segmentNum + segmentCount) - 1);
                }
            } else {
                long lowIndex = segmentNum;
                long highIndex = (segmentNum + segmentCount) - 1;
                while (lowIndex <= highIndex) {
                    long middleIndex = lowIndex + ((highIndex - lowIndex) / 2);
                    long midTimeUs = getSegmentTimeUs(middleIndex);
                    if (midTimeUs < offsetUs) {
                        lowIndex = middleIndex + 1;
                    } else if (midTimeUs > offsetUs) {
                        highIndex = middleIndex - 1;
                    } else {
                        return middleIndex;
                    }
                }
                // An exact match returns early. Otherwise highIndex is the last segment starting
                // before offsetUs, except when the offset precedes every start, where startNumber
                // is returned. Example: starts at 0, 2 and 4 s for numbers 1 to 3, with an offset
                // of 3 s. The search moves low to 3 and high to 2, and returns 2. An offset of -1
                // s never moves low, so it returns 1.
                return lowIndex == segmentNum ? lowIndex : highIndex;
            }
        }
    }

    public static final class SegmentList extends MultiSegmentBase {

        /**
         * getSegmentCount and getSegmentUrl dereference this list, so both require it to be
         * non-null.
         */
        @Nullable
        public final List<SegmentUri> segments;

        public SegmentList(
                SegmentUri initialization,
                long timescale,
                long presentationTimeOffset,
                long startNumber,
                long duration,
                @Nullable List<TimelineSegment> timeline,
                long periodStartOffset,
                @Nullable List<SegmentUri> segments, long firstSegmentTime,
                long timeShiftOffset) {
            super(
                    initialization,
                    timescale,
                    presentationTimeOffset,
                    startNumber,
                    duration,
                    timeline,
                    periodStartOffset,
                    firstSegmentTime, timeShiftOffset);
            this.segments = segments;
        }

        /**
         * Reports true whether or not timeline is null, unlike the base check.
         */
        @Override
        public boolean hasTimeline() {
             return true;
        }

        @Override
        public long getSegmentCount(long periodDurationUs) {
            // The count is the list size and never -1, so a SegmentList is never open-ended.
            return segments.size();
        }

        @Override
        public SegmentUri getSegmentUrl(StreamRepresentation representation, long segmentNum) {
            return segments.get((int) (segmentNum - startNumber));
        }
    }

    public static final class SegmentTemplate extends MultiSegmentBase {

        @Nullable
        public final SegmentUrlTemplate initializationTemplate;
        @Nullable
        public final SegmentUrlTemplate mediaTemplate;
        /**
         * Treated as the last segment number, not a count: getSegmentCount returns segmentCount -
         * startNumber + 1. For example, 10 with startNumber 1 gives 10 segments, and with
         * startNumber 5 gives 6. A value of -1 means no explicit end.
         */
        public final long segmentCount;

        public SegmentTemplate(
                SegmentUri initialization,
                long timescale,
                long presentationTimeOffset,
                long startNumber,
                long segmentCount,
                long duration,
                @Nullable List<TimelineSegment> timeline,
                long periodStartUnixTimeUs,
                @Nullable SegmentUrlTemplate initializationTemplate,
                @Nullable SegmentUrlTemplate mediaTemplate,
                long firstSegmentNum, long timeShiftOffset) {
            // periodStartUnixTimeUs is stored as the base's periodStartOffset, and firstSegmentNum
            // as its firstSegmentTime.
            super(
                    initialization,
                    timescale,
                    presentationTimeOffset,
                    startNumber,
                    duration,
                    timeline,
                    periodStartUnixTimeUs,
                    firstSegmentNum, timeShiftOffset);
            this.initializationTemplate = initializationTemplate;
            this.mediaTemplate = mediaTemplate;
            this.segmentCount = segmentCount;
        }

        @Nullable
        @Override
        public SegmentUri getInitialization(StreamRepresentation representation) {
            // The initialization URL is built from the format id and bitrate, with segment number
            // 0 and time 0. Without a template, it falls back to the fixed initialization segment.
            if (initializationTemplate != null) {
                String urlString = initializationTemplate.buildUri(
                        representation.format.id, 0, representation.format.bitrate, 0);
                return new SegmentUri(urlString, 0L, -1L);
            } else {
                return super.getInitialization(representation);
            }
        }

        /**
         * The timeline size is checked first, then the explicit end number, then a count derived
         * from the period duration. The result is -1 when none of these is available.
         */
        @Override
        public long getSegmentCount(long periodDurationUs) {
            if (timeline != null) {
                return timeline.size();
            } else if (segmentCount != -1L) {
                return (segmentCount - startNumber) + 1;
            } else if (periodDurationUs != -9223372036854775807L) {
                // Computes ceil(periodDurationUs * timescale / (segmentDuration * 1000000)) with
                // BigInteger and BigDecimal, so the products cannot overflow a long. Example:
                // 5000000 * 90000 / (180000 * 1000000) = 2.5, which rounds up to 3.
                BigInteger periodDurationBig = BigInteger.valueOf(periodDurationUs);
                BigInteger timescaleBig = BigInteger.valueOf(timescale);
                BigInteger segmentDurationBig = BigInteger.valueOf(segmentDuration);
                BigInteger oneSecondBig = BigInteger.valueOf(1000000L);
                RoundingMode roundingMode = RoundingMode.CEILING;
                int additionalBinarySearchIterations = DivisionMath.threshold;
                return new BigDecimal(periodDurationBig.multiply(timescaleBig))
                        .divide(
                                new BigDecimal(segmentDurationBig.multiply(oneSecondBig)),
                                0,
                                roundingMode)
                        .toBigIntegerExact()
                        .longValue();
            } else {
                return -1L;
            }
        }

        /**
         * The time passed to the template is in timescale units. A timeline entry's startTime is
         * used as is, without subtracting presentationTimeOffset as getSegmentTimeUs does.
         * mediaTemplate must be non-null here.
         */
        @Override
        public SegmentUri getSegmentUrl(StreamRepresentation representation, long segmentNum) {
            long time;
            if (timeline != null) {
                time = timeline.get((int) (segmentNum - startNumber)).startTime;
            } else {
                time = (segmentNum - startNumber) * segmentDuration;
            }
            String urlString = mediaTemplate.buildUri(
                    representation.format.id, segmentNum, representation.format.bitrate, time);
            return new SegmentUri(urlString, 0L, -1L);
        }
    }

    /**
     * Start time and duration of one timeline entry in timescale units; two entries are equal
     * exactly when both fields match.
     */
    public static final class TimelineSegment {

        public final long startTime;
        public final long duration;

        public TimelineSegment(long startTime, long duration) {
            this.startTime = startTime;
            this.duration = duration;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (other == null || TimelineSegment.class != other.getClass()) {
                return false;
            }
            TimelineSegment that = (TimelineSegment) other;
            return startTime == that.startTime && duration == that.duration;
        }

        @Override
        public int hashCode() {
            // Each long is truncated to int before hashing, so for example startTime 4294967296
            // hashes like 0. Equal entries still hash the same.
            return 31 * ((int) startTime) + (int) duration;
        }
    }
}
