/*
 * Connects an extractor to per-track outputs that can be rebound to a new listener between reads.
 * initialize registers this object with the extractor on the first call, and on later calls it
 * seeks again and rebinds every track output already created. read runs one extraction step. track
 * lazily creates one DelegatingTrackOutput per id, and each routes data either to a
 * listener-supplied output or to its own sample queue. endTracks then snapshots each track's
 * latest format into formats.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.support.v4.app.INotificationSideChannel;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class ChunkExtractorOutput implements sl0, vu0 {
    /**
     * One static bm0 is shared by every instance and passed to each extractor read.
     */
    public static final bm0 positionHolder = new bm0();
    public boolean initialized;
    @Nullable
    public vu0.b outputListener;
    /**
     * Start time given to each track output when it binds; samples at or after it are redirected
     * to that track's own sample queue.
     */
    public long pendingTimeUs;
    public cm0 seekMap;
    /**
     * Stays null until endTracks runs, and then holds one format per track in track-id order.
     */
    public wd0[] formats;
    public final ql0 extractor;
    public final int trackType;
    public final wd0 overrideFormat;
    public final SparseArray<DelegatingTrackOutput> trackOutputs;

    public ChunkExtractorOutput(ql0 extractor, int trackType, wd0 overrideFormat) {
        this.extractor = extractor;
        this.trackType = trackType;
        this.overrideFormat = overrideFormat;
        this.trackOutputs = new SparseArray<>();
    }

    /**
     * The first call only registers and optionally seeks, because no track outputs exist yet.
     * Later calls always seek and then rebind each existing output, since those outputs still hold
     * the delegate from their previous bind.
     */
    public void initialize(@Nullable vu0.b listener, long seekTimeUs, long pendingTimeUs) {
        this.outputListener = listener;
        this.pendingTimeUs = pendingTimeUs;
        boolean unset = true;
        if (!this.initialized) {
            this.extractor.c(this);
            // The large negative constant is a sentinel for no seek time, so a seek happens only
            // when a real time is given.
            if (seekTimeUs != -9223372036854775807L) {
                this.extractor.seek(0, seekTimeUs);
            }
            this.initialized = true;
            return;
        }
        ql0 currentExtractor = this.extractor;
        if (seekTimeUs != -9223372036854775807L) {
            unset = false;
        }
        // With no seek time this seeks to 0; for example, passing the sentinel gives seek(0, 0),
        // while passing 3_000_000 gives seek(0, 3_000_000).
        currentExtractor.seek(0, unset ? 0 : seekTimeUs);
        for (int i = 0; i < this.trackOutputs.size(); i++) {
            this.trackOutputs.valueAt(i).bindToOutput(listener, pendingTimeUs);
        }
    }

    /**
     * Returns true only when the extractor returns 0.
     */
    public boolean read(rl0 input) throws IOException {
        int result = this.extractor.b(input, positionHolder);
        INotificationSideChannel._Parcel.n0(result != 1);
        return result == 0;
    }

    @Override
    public void endTracks() {
        // SparseArray keeps its keys in ascending order, so formats[i] belongs to the track with
        // the i-th smallest id; a track with id 2 comes before id 7 whatever order they were
        // created in.
        wd0[] trackFormats = new wd0[this.trackOutputs.size()];
        for (int i = 0; i < this.trackOutputs.size(); i++) {
            wd0 format = this.trackOutputs.valueAt(i).format;
            INotificationSideChannel._Parcel.p0(format);
            trackFormats[i] = format;
        }
        this.formats = trackFormats;
    }

    @Override
    public void g(cm0 seekMap) {
        this.seekMap = seekMap;
    }

    @Override
    public fm0 track(int id, int type) {
        // Repeated calls with the same id return the same output. A new output gets overrideFormat
        // only when its type equals trackType, and it is bound at once to the current listener and
        // pending time.
        DelegatingTrackOutput delegatingTrackOutput = this.trackOutputs.get(id);
        if (delegatingTrackOutput == null) {
            INotificationSideChannel._Parcel.n0(this.formats == null);
            delegatingTrackOutput = new DelegatingTrackOutput(id, type, type == this.trackType ? this.overrideFormat : null);
            delegatingTrackOutput.bindToOutput(this.outputListener, this.pendingTimeUs);
            this.trackOutputs.put(id, delegatingTrackOutput);
        }
        return delegatingTrackOutput;
    }

    /**
     * Forwards every call to delegate, which is either the listener's output or its own
     * sampleQueue. It keeps the latest format so that a later bind can replay it to the new
     * delegate.
     */
    public static final class DelegatingTrackOutput implements fm0 {
        public wd0 format;
        public fm0 delegate;
        public long startTimeUs;
        public final int trackId;
        public final int trackType;
        @Nullable
        public final wd0 overrideFormat;
        public final pl0 sampleQueue;

        public DelegatingTrackOutput(int trackId, int trackType, @Nullable wd0 overrideFormat) {
            this.trackId = trackId;
            this.trackType = trackType;
            this.overrideFormat = overrideFormat;
            this.sampleQueue = new pl0();
        }

        @Override
        public int a(f41 input, int length, boolean allowEnd, int part) throws IOException {
            fm0 trackOutput = this.delegate;
            int sdk = q61.a;
            return trackOutput.b(input, length, allowEnd);
        }

        @Override
        public int b(f41 input, int length, boolean allowEnd) {
            try {
                return em0.a(this, input, length, allowEnd);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public void c(i61 data, int length) {
            em0.b(this, data, length);
        }

        /**
         * When an override exists, the incoming format is merged with it via g before being stored
         * and forwarded. A rebind therefore replays the merged format, not the raw one.
         */
        @Override
        public void d(wd0 format) {
            wd0 override = this.overrideFormat;
            if (override != null) {
                format = format.g(override);
            }
            this.format = format;
            fm0 trackOutput = this.delegate;
            int sdk = q61.a;
            trackOutput.d(format);
        }

        @Override
        public void e(long timeUs, int flags, int size, int offset, @Nullable fm0.a cryptoData) {
            long start = this.startTimeUs;
            // Once a start time is set, the first sample at or after it switches delegate to
            // sampleQueue, and it stays there until the next bind. For example, with start
            // 5_000_000, a sample at 4_999_999 goes to the bound output, and one at 5_000_000 and
            // all later ones go to the queue.
            if (start != -9223372036854775807L && timeUs >= start) {
                this.delegate = this.sampleQueue;
            }
            fm0 trackOutput = this.delegate;
            int sdk = q61.a;
            trackOutput.e(timeUs, flags, size, offset, cryptoData);
        }

        /**
         * The part argument is dropped, and the data goes to the delegate's two-argument c.
         */
        @Override
        public void f(i61 data, int length, int part) {
            fm0 trackOutput = this.delegate;
            int sdk = q61.a;
            trackOutput.c(data, length);
        }

        /**
         * A null listener routes everything to sampleQueue and leaves startTimeUs as it was.
         * Otherwise the listener, which must be an su0 or the cast throws ClassCastException,
         * supplies an output for this id and type. Any format already seen is sent to that output
         * first, so it has a format before samples arrive.
         */
        public void bindToOutput(@Nullable vu0.b listener, long startTimeUs) {
            if (listener == null) {
                this.delegate = this.sampleQueue;
                return;
            }
            this.startTimeUs = startTimeUs;
            fm0 output = ((su0) listener).b(this.trackId, this.trackType);
            this.delegate = output;
            wd0 currentFormat = this.format;
            if (currentFormat != null) {
                output.d(currentFormat);
            }
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
