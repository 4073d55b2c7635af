/*
 * Value type naming a media period by uid, ad group index, ad index, window sequence number and
 * sequence index, where -1 marks an unset index. Constructors set omitted parts to -1, and equals
 * and hashCode cover all five fields, so instances can serve as map keys.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.annotation.Nullable;

public class PeriodIdentifier {
    public final int adGroupIndex;
    public final int adIndex;
    public final Object uid;
    public final long windowSequence;
    public final int sequenceIndex;

    /**
     * Copy constructor; the uid reference is shared with the source, not cloned.
     */
    public PeriodIdentifier(PeriodIdentifier other) {
        this.uid = other.uid;
        this.adGroupIndex = other.adGroupIndex;
        this.adIndex = other.adIndex;
        this.windowSequence = other.windowSequence;
        this.sequenceIndex = other.sequenceIndex;
    }

    /**
     * A period counts as an ad whenever adGroupIndex is set; adIndex is not checked.
     */
    public boolean isAd() {
        if (this.adGroupIndex != -1) {
            return true;
        }
        return false;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        boolean result = true;
        if (this == object) {
            return true;
        }
        if (!(object instanceof PeriodIdentifier)) {
            return false;
        }
        PeriodIdentifier other = (PeriodIdentifier) object;
        // uid must be non-null here and in hashCode, or a NullPointerException is thrown.
        if (this.uid.equals(other.uid) && this.adGroupIndex == other.adGroupIndex && this.adIndex == other.adIndex && this.windowSequence == other.windowSequence && this.sequenceIndex == other.sequenceIndex) {
            return result;
        }
        result = false;
        return result;
    }

    @Override
    public int hashCode() {
        // The cast keeps only the low 32 bits of windowSequence, so 4294967297 hashes like 1,
        // while equals still tells the two apart.
        return ((((this.uid.hashCode() + 527) * 31 + this.adGroupIndex) * 31 + this.adIndex) * 31 + (int) this.windowSequence) * 31 + this.sequenceIndex;
    }

    public PeriodIdentifier(Object uid) {
        this.uid = uid;
        this.adGroupIndex = -1;
        this.adIndex = -1;
        this.windowSequence = -1;
        this.sequenceIndex = -1;
    }

    /**
     * Ad-period form; only sequenceIndex is left at -1.
     */
    public PeriodIdentifier(Object uid, int adGroupIndex, int adIndex, long windowSequence) {
        this.uid = uid;
        this.adGroupIndex = adGroupIndex;
        this.adIndex = adIndex;
        this.windowSequence = windowSequence;
        this.sequenceIndex = -1;
    }

    public PeriodIdentifier(Object uid, int adGroupIndex, int adIndex, long windowSequence, int sequenceIndex) {
        this.uid = uid;
        this.adGroupIndex = adGroupIndex;
        this.adIndex = adIndex;
        this.windowSequence = windowSequence;
        this.sequenceIndex = sequenceIndex;
    }

    /**
     * Content-period form: both ad indices and sequenceIndex stay -1.
     */
    public PeriodIdentifier(Object uid, long windowSequence) {
        this.uid = uid;
        this.adGroupIndex = -1;
        this.adIndex = -1;
        this.windowSequence = windowSequence;
        this.sequenceIndex = -1;
    }

    public PeriodIdentifier(Object uid, long windowSequence, int sequenceIndex) {
        this.uid = uid;
        this.adGroupIndex = -1;
        this.adIndex = -1;
        this.windowSequence = windowSequence;
        this.sequenceIndex = sequenceIndex;
    }
}
