/*
 * Collects DASH manifest events that arrive in-band as emsg samples and can trigger a manifest
 * refresh on the owning DashMediaSource. The inner track output writes samples into a SampleQueue,
 * drains each ready sample, decodes it and keeps only manifest events whose payload parses as a
 * date-time. Each match is posted as a what == 1 message to this object's handler, and
 * handleMessage records it in eventTimes. The released flag makes handleMessage drop later
 * messages, and refreshManifest acts only while pendingRefresh is set.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.source.dash.DashMediaSource;

import java.io.IOException;
import java.util.TreeMap;

/** Collects manifest events that arrive as in-band emsg samples. */
public final class DashEventHandler implements Handler.Callback {
    public final Allocator allocator;
    public final DashEventListener listener;
    public long lastRefreshTime;
    public MultiPeriodManifest manifestHolder;
    public final EventMessageDecoder metadataDecoder;
    /**
     * Created with this object passed in as its callback, so messages posted from the track output
     * reach handleMessage.
     */
    public final Handler handler;
    /**
     * Maps each event time parsed from an emsg payload to the smallest sample presentation time
     * seen for it; keys stay sorted.
     */
    public final TreeMap<Long, Long> eventTimes;
    public boolean pendingRefresh;
    public boolean refreshed;
    public boolean released;

    public DashEventHandler(MultiPeriodManifest manifest, DashEventListener listener, Allocator allocator) {
        this.manifestHolder = manifest;
        this.listener = listener;
        this.allocator = allocator;
        this.eventTimes = new TreeMap();
        this.handler = BinarySearch.createHandler(this);
        this.metadataDecoder = new EventMessageDecoder();
    }

    /**
     * Does nothing unless a refresh is pending; otherwise it sets refreshed, clears the pending
     * flag, removes callback x from handler E and calls G.
     */
    public final void refreshManifest() {
        if (!this.pendingRefresh) {
            return;
        }
        this.refreshed = true;
        this.pendingRefresh = false;
        // The listener must be a DashMediaSource.c; any other implementation throws
        // ClassCastException here.
        DashMediaSource source = ((DashMediaSource.c) this.listener).this$0;
        source.E.removeCallbacks(source.x);
        source.G();
    }

    @Override
    public boolean handleMessage(Message message) {
        // After release every message is reported as handled and dropped, so eventTimes no longer
        // changes.
        if (this.released) {
            return true;
        }
        int what = message.what;
        // Only what == 1 carries an EventTimeMessage; other codes return false and are left to the
        // Handler's own handling.
        if (what != 1) {
            return false;
        }
        EventTimeMessage eventTimeMessage = (EventTimeMessage) message.obj;
        long presentationTimeUs = eventTimeMessage.presentationTimeUs;
        long eventTime = eventTimeMessage.eventTime;
        // Keeps the minimum per key: if event time T first arrives with 5,000,000 us and then
        // 3,000,000 us, T maps to 3,000,000, and a later 7,000,000 leaves it unchanged.
        Long previous = this.eventTimes.get(eventTime);
        if (previous == null) {
            this.eventTimes.put(eventTime, presentationTimeUs);
        } else {
            long previousTime = previous;
            if (previousTime > presentationTimeUs) {
                this.eventTimes.put(eventTime, presentationTimeUs);
            }
        }
        return true;
    }

    /**
     * Immutable pair posted from the track output to the handler.
     */
    public static final class EventTimeMessage {
        public final long eventTime;
        public final long presentationTimeUs;

        /**
         * Arguments come as presentation time first, then event time, the reverse of the field
         * order; sampleMetadata passes them that way.
         */
        public EventTimeMessage(long presentationTimeUs, long eventTime) {
            this.presentationTimeUs = presentationTimeUs;
            this.eventTime = eventTime;
        }
    }

    /** Reads emsg samples and posts manifest events to the handler. */
    public final class EmsgTrackOutput implements TrackOutput {
        public final FormatHolder formatHolder;
        public long lastTimestampUs;
        public final MetadataBuffer buffer;
        public final SampleQueue sampleQueue;

        public EmsgTrackOutput(Allocator allocator) {
            this.sampleQueue = SampleQueue.create(allocator);
            this.formatHolder = new FormatHolder();
            this.buffer = new MetadataBuffer();
            // Starts at the same sentinel that sampleMetadata uses for an unparsed event time.
            this.lastTimestampUs = -9223372036854775807L;
        }

        @Override
        public int sampleData(ByteReader reader, int length, boolean allowEndOfInput, int sampleDataPart) throws IOException {
            // The sampleDataPart argument is ignored; data goes straight into the queue.
            return this.sampleQueue.sampleData(reader, length, allowEndOfInput);
        }

        @Override
        public void format(Format2 format) {
            this.sampleQueue.format(format);
        }

        @Override
        public void sampleMetadata(long timeUs, int flags, int size, int offset, @Nullable TrackOutput.CryptoData cryptoData) {
            // The metadata is committed first so the just-written sample can become ready in the
            // loop below.
            this.sampleQueue.sampleMetadata(timeUs, flags, size, offset, cryptoData);
            // Drains every ready sample, so one call can post several events.
            while (this.sampleQueue.isReady(false)) {
                boolean isManifestEvent;
                // Cleared each pass so bytes from the previous sample are not decoded again.
                this.buffer.clear();
                MetadataBuffer metadataBuffer;
                // Only a read result of -4 gives a flipped buffer to decode; any other result
                // skips to the next readiness check.
                if (this.sampleQueue.read(this.formatHolder, this.buffer, 0, false) == -4) {
                    this.buffer.flip();
                    metadataBuffer = this.buffer;
                } else {
                    metadataBuffer = null;
                }
                if (metadataBuffer == null) continue;
                long sampleTimeUs = metadataBuffer.timeUs;
                Metadata metadata = DashEventHandler.this.metadataDecoder.decode(metadataBuffer);
                if (metadata == null) continue;
                // Only the first metadata entry is examined and cast to EventMessage; any further
                // entries are ignored.
                EventMessage eventMessage = (EventMessage) metadata.c(0);
                String schemeIdUri = eventMessage.schemeIdUri;
                String value = eventMessage.value;
                // Manifest events are those with scheme urn:mpeg:dash:event:2012 and value 1, 2 or
                // 3; every other emsg event is skipped.
                if ("urn:mpeg:dash:event:2012".equals(schemeIdUri) && ("1".equals(value) || "2".equals(value) || "3".equals(value))) {
                    isManifestEvent = true;
                } else {
                    isManifestEvent = false;
                }
                if (!isManifestEvent) continue;
                long eventTime = -9223372036854775807L;
                // The payload is read as UTF-8 and parsed as a date-time; a ParserException leaves
                // the sentinel, so that event is dropped instead of failing the stream.
                try {
                    eventTime = BinarySearch.parseDateTime(BinarySearch.fromUtf8Bytes(eventMessage.messageData));
                } catch (ParserException ignored) {
                }
                if (eventTime == -9223372036854775807L) continue;
                EventTimeMessage eventTimeMessage = new EventTimeMessage(sampleTimeUs, eventTime);
                Handler handler = DashEventHandler.this.handler;
                // The map is not touched here; it changes only when the handler delivers this
                // message to handleMessage.
                handler.sendMessage(handler.obtainMessage(1, eventTimeMessage));
            }
            SampleQueue sampleQueue = this.sampleQueue;
            SampleDataQueue sampleDataQueue = sampleQueue.sampleDataQueue;
            long discardPosition;
            // Under the queue's lock, discards every sample now held, or yields -1 when the queue
            // is empty; the data queue is then trimmed to that position.
            synchronized (sampleQueue) {
                int length = sampleQueue.length;
                if (length == 0) {
                    discardPosition = -1L;
                } else {
                    discardPosition = sampleQueue.discardSamples(length);
                }
            }
            sampleDataQueue.discardDownstreamTo(discardPosition);
        }

        @Override
        public void sampleData(ByteArray data, int length, int sampleDataPart) {
            this.sampleQueue.sampleData(data, length);
        }

        @Override
        public int sampleData(ByteReader reader, int length, boolean allowEndOfInput) {
            try {
                // Any Throwable from the shared default, including an IOException, is rethrown
                // unchanged without being declared here.
                return TrackOutputDefaults.sampleData(this, reader, length, allowEndOfInput);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @Override
        public void sampleData(ByteArray data, int length) {
            // Forwards to the shared default, which in turn reaches one of the direct overloads
            // above.
            TrackOutputDefaults.sampleData(this, data, length);
        }

        // Rethrows a checked exception without declaring it.
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Never returns normally; the RuntimeException return type only lets callers write
            // throw rethrow(...).
            throw (T) thrown;
        }
    }

    /**
     * Declares no methods; refreshManifest casts it to DashMediaSource.c to reach the source.
     */
    public interface DashEventListener {
    }
}
