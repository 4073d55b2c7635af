/*
 * Base for subtitle decoders built on fixed pools: ten input buffers and two output buffers are
 * created up front and reused. A caller takes an input buffer with dequeueInputBuffer, fills it
 * and returns it with queueInputBuffer, which places it in a priority queue. dequeueOutputBuffer
 * then decodes queued buffers whose time has been reached, as set by setPositionUs, and emits a
 * subtitle once the subclass reports output ready. Output buffers go back to the pool through
 * their own release method, and flush returns all input buffers to the pool.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.support.v4.app.INotificationSideChannel;

import androidx.annotation.Nullable;

import java.util.ArrayDeque;
import java.util.Objects;
import java.util.PriorityQueue;

public abstract class SimpleDecoder implements SubtitleDecoder {

    /**
     * The one input buffer currently lent to the caller and not yet queued; flush also returns
     * this buffer to the pool.
     */
    @Nullable
    public SimpleInputBuffer dequeuedInputBuffer;
    public long positionUs;
    /**
     * Next sequence number given to a queued buffer; it breaks ties between buffers with equal
     * times.
     */
    public long nextSequence;
    public final ArrayDeque<SimpleInputBuffer> availableInputBuffers = new ArrayDeque<>();
    public final ArrayDeque<DecoderOutputBuffer> availableOutputBuffers;
    public final PriorityQueue<SimpleInputBuffer> queuedInputBuffers;

    public SimpleDecoder() {
        for (int i = 0; i < 10; i++) {
            availableInputBuffers.add(new SimpleInputBuffer());
        }
        availableOutputBuffers = new ArrayDeque<>();
        for (int i = 0; i < 2; i++) {
            availableOutputBuffers.add(new SimpleOutputBuffer(new OutputBufferReleaser(this)));
        }
        queuedInputBuffers = new PriorityQueue<>();
    }

    @Override
    @Nullable
    public DecoderOutputBuffer dequeueOutputBuffer() throws SubtitleDecoderException {
        // While the caller holds both output buffers nothing is decoded, so queued input waits
        // until one is released.
        if (availableOutputBuffers.isEmpty()) {
            return null;
        }
        while (!queuedInputBuffers.isEmpty()) {
            SimpleInputBuffer head = queuedInputBuffers.peek();
            int sdkInt = Util.SDK_INT;
            // Only buffers due at or before positionUs are processed; with positionUs 2000 and
            // queued times 1500 and 2500, the 1500 buffer is handled and the 2500 buffer stays
            // queued.
            if (head.timeUs > positionUs) {
                break;
            }
            SimpleInputBuffer inputBuffer = queuedInputBuffers.poll();
            if (inputBuffer.isEndOfStream()) {
                DecoderOutputBuffer outputBuffer = availableOutputBuffers.pollFirst();
                // End-of-stream input yields an output buffer with flag 4 set, without calling
                // decode.
                outputBuffer.addFlag(4);
                releaseInputBuffer(inputBuffer);
                return outputBuffer;
            }
            decode(inputBuffer);
            if (isOutputReady()) {
                Subtitle subtitle = createSubtitle();
                DecoderOutputBuffer outputBuffer = availableOutputBuffers.pollFirst();
                // The subtitle is stamped with the time of the input buffer that completed it.
                outputBuffer.setContent(inputBuffer.timeUs, subtitle, Long.MAX_VALUE);
                releaseInputBuffer(inputBuffer);
                return outputBuffer;
            }
            // Input that did not complete a subtitle still returns to the pool, and the loop moves
            // on to the next due buffer.
            releaseInputBuffer(inputBuffer);
        }
        return null;
    }

    @Override
    @Nullable
    public Object dequeueInputBuffer() throws DecoderException {
        INotificationSideChannel._Parcel.n0(dequeuedInputBuffer == null);
        SimpleInputBuffer inputBuffer;
        if (availableInputBuffers.isEmpty()) {
            inputBuffer = null;
        } else {
            // When all ten input buffers are out, the method gives null instead.
            inputBuffer = availableInputBuffers.pollFirst();
            dequeuedInputBuffer = inputBuffer;
        }
        return inputBuffer;
    }

    public final void releaseInputBuffer(SimpleInputBuffer inputBuffer) {
        // Cleared before reuse, so no data or flags from the last fill carry over.
        inputBuffer.clear();
        availableInputBuffers.add(inputBuffer);
    }

    @Override
    public void flush() {
        // Resets the sequence counter and position, so after a flush only buffers due at or before
        // time zero are emitted until setPositionUs is called again.
        nextSequence = 0L;
        positionUs = 0L;
        while (!queuedInputBuffers.isEmpty()) {
            SimpleInputBuffer inputBuffer = queuedInputBuffers.poll();
            int sdkInt = Util.SDK_INT;
            releaseInputBuffer(inputBuffer);
        }
        SimpleInputBuffer dequeued = this.dequeuedInputBuffer;
        if (dequeued != null) {
            releaseInputBuffer(dequeued);
            this.dequeuedInputBuffer = null;
        }
    }

    @Override
    public void queueInputBuffer(Object buffer) throws DecoderException {
        DecoderInputBuffer inputBuffer = (DecoderInputBuffer) buffer;
        INotificationSideChannel._Parcel.V(inputBuffer == dequeuedInputBuffer);
        SimpleInputBuffer simpleInputBuffer = (SimpleInputBuffer) inputBuffer;
        // Decode-only input goes straight back to the pool without being queued or decoded.
        if (simpleInputBuffer.isDecodeOnly()) {
            releaseInputBuffer(simpleInputBuffer);
        } else {
            // Example: two buffers at time 1000 queued with sequence 3 and then 5 come out in that
            // order.
            simpleInputBuffer.sequence = nextSequence++;
            queuedInputBuffers.add(simpleInputBuffer);
        }
        // Clears the lent-buffer slot so that another buffer can be taken.
        dequeuedInputBuffer = null;
    }

    @Override
    public void setPositionUs(long positionUs) {
        this.positionUs = positionUs;
    }

    /**
     * Return separate processed complete subtitle if possible, else return null
     */
    public abstract Subtitle createSubtitle();

    /**
     * decode the input buffer (if possible)
     */
    public abstract void decode(DecoderInputBuffer inputBuffer);

    /**
     * @return If the decoder is ready to return subtitle(process complete).
     */
    public abstract boolean isOutputReady();

    @Override
    public void release() {}

    public static final class SimpleOutputBuffer extends DecoderOutputBuffer {
        public OutputBuffer.Owner<SimpleOutputBuffer> owner;

        public SimpleOutputBuffer(OutputBuffer.Owner<SimpleOutputBuffer> owner) {
            this.owner = owner;
        }

        @Override
        public final void release() {
            // The owner is expected to be an OutputBufferReleaser, whose decoder field names the
            // pool this buffer returns to.
            SimpleDecoder decoder = ((OutputBufferReleaser) owner).decoder;
            Objects.requireNonNull(decoder);
            clear();
            // Returning the buffer to the pool lets dequeueOutputBuffer emit output again.
            decoder.availableOutputBuffers.add(this);
        }
    }

    public static final class SimpleInputBuffer extends DecoderInputBuffer implements Comparable<SimpleInputBuffer> {
        public long sequence;

        public SimpleInputBuffer() {}

        // end-of-stream buffers sort last, the rest by time and then by queue order
        @Override
        public int compareTo(SimpleInputBuffer other) {

            if (isEndOfStream() != other.isEndOfStream()) {
                return isEndOfStream() ? 1 : -1;
            }

            long queueDiff = this.timeUs - other.timeUs;
            if (queueDiff != 0)
                return queueDiff > 0 ? 1 : -1;

            long sequenceDiff = this.sequence - other.sequence;
            return sequenceDiff == 0 ? 0 : sequenceDiff > 0 ? 1 : -1;
        }
    }

}
