/*
 * Renderer that turns a metadata track into Metadata objects and delivers them to a MetadataOutput
 * when playback reaches their timestamps. onStreamChanged builds the decoder from the first
 * format, and render then reads one sample at a time into the shared input buffer and decodes it.
 * Nested entries whose wrapped format is decodable are flattened by decodeMetadata, and at most
 * one result is held pending. A pending item is delivered when its timestamp is at or before the
 * playback position, either through a Handler message on the output looper or directly. onDisabled
 * drops the decoder, so onStreamChanged has to run again before render.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class MetadataRenderer extends BaseRenderer implements Handler.Callback {
    /**
     * Shared by render and decodeMetadata; decodeMetadata clears it and refills it with wrapped
     * bytes.
     */
    public final MetadataInputBuffer buffer;
    @Nullable
    public final Handler handler;
    /**
     * Set only by render, once input has ended and nothing is left pending; it is reported by
     * isEnded.
     */
    public boolean outputStreamEnded;
    public final MetadataDecoderFactory decoderFactory;
    public final MetadataOutput output;

    @Nullable
    public Metadata pendingMetadata;
    @Nullable
    public MetadataExtractor decoder;
    public boolean inputStreamEnded;
    /**
     * Taken from the latest format read and stamped onto each buffer before decoding.
     */
    public long subsampleOffsetUs;
    public long pendingMetadataTimestampUs;

    /**
     * @param output       The output.
     * @param outputLooper The looper of the thread on which the output is called, or null to call
     *                     the output directly from {@link #render}.
     */
    public MetadataRenderer(MetadataOutput output, @Nullable Looper outputLooper) {
        super(5);
        this.output = Objects.requireNonNull(output);
        // Without a looper, delivery happens synchronously inside render.
        handler =
                outputLooper == null ? null : new Handler(outputLooper, this);
        this.decoderFactory = MetadataDecoderFactory.DEFAULT;
        buffer = new MetadataInputBuffer();
        pendingMetadataTimestampUs = -9223372036854775807L;
    }

    @Override
    public int supportsFormat(Format format) {
        if (decoderFactory.canDecode(format)) {
            // A decodable format with cryptoType 0 gets support level 4, and a decodable format
            // with any other crypto type gets 2.
            return RendererSupport.create(format.cryptoType == 0 ? 4 : 2);
        }
        return RendererSupport.create(0);
    }

    // Handler.Callback implementation.

    @Override
    public boolean handleMessage(Message msg) {
        // Message code 0 is the only one render posts; any other code is rejected by throwing.
        switch (msg.what) {
            case 0:
                Metadata metadata = (Metadata) msg.obj;
                output.onMetadata(metadata);
                return true;
            default:
                throw new IllegalStateException();
        }
    }

    // Renderer implementation.

    @Override
    public boolean isEnded() {
        return outputStreamEnded;
    }

    @Override
    public void onDisabled() {
        // Also clears the decoder, so render must not run again until onStreamChanged has created
        // a new one.
        pendingMetadata = null;

        pendingMetadataTimestampUs = -9223372036854775807L;
        decoder = null;
    }

    @Override
    public void onPositionReset(long positionUs, boolean joining) {
        pendingMetadata = null;
        pendingMetadataTimestampUs = -9223372036854775807L;

        // Clearing both end flags lets render resume reading after a seek, even from a stream that
        // had ended.
        inputStreamEnded = false;
        outputStreamEnded = false;
    }

    @Override
    public void onStreamChanged(Format[] formats, long offsetUs, long startPositionUs) {
        // Only the first format of the new stream decides which decoder is used.
        decoder = decoderFactory.createDecoder(formats[0]);
    }

    @Override
    public void render(long positionUs, long elapsedRealtimeUs) {
        boolean readMetadata = true;
        // The loop repeats only after an item is delivered. Several due items can therefore go out
        // in one call, and it stops at the first item still in the future.
        while (readMetadata) {
            // Input is read only when nothing is pending; a pending item blocks reading until it
            // is delivered.
            if (!inputStreamEnded && pendingMetadata == null) {
                buffer.clear();
                FormatHolder formatHolder = getFormatHolder();
                int result = readSource(formatHolder, buffer, 0);
                // -4: a buffer was read
                if (result == -4) {
                    if (buffer.isEndOfStream()) {
                        inputStreamEnded = true;
                    } else {
                        buffer.timestamp = subsampleOffsetUs;
                        buffer.flip();
                        Metadata metadata = decoder.decode(buffer);
                        if (metadata != null) {
                            List<Metadata.Entry> entries = new ArrayList<>(metadata.d());
                            decodeMetadata(metadata, entries);
                            // A sample whose entries all flatten away leaves nothing pending, so
                            // the loop goes on to the next sample.
                            if (!entries.isEmpty()) {
                                pendingMetadata = new Metadata(entries);
                                pendingMetadataTimestampUs = buffer.timeUs;
                            }
                        }
                    }
                // -5: a format was read
                } else if (result == -5) {
                    Format format = formatHolder.format;
                    Objects.requireNonNull(format);
                    subsampleOffsetUs = format.subsampleOffsetUs;
                }
            }

            readMetadata = false;
            // Example: with positionUs 1000, an item stamped 900 is delivered and reading
            // continues; an item stamped 1200 stays pending and the loop stops.
            if (pendingMetadata != null && pendingMetadataTimestampUs <= positionUs) {
                Metadata metadata = pendingMetadata;
                if (handler != null) {
                    handler.obtainMessage(0, metadata).sendToTarget();
                } else {
                    output.onMetadata(metadata);
                }
                pendingMetadata = null;
                pendingMetadataTimestampUs = -9223372036854775807L;
                readMetadata = true;
            }
            // The end is reported only after the last pending item has been delivered.
            if (inputStreamEnded && pendingMetadata == null) {
                outputStreamEnded = true;
            }
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public String getName() {
        return "MetadataRenderer";
    }

    /**
     * Walks every entry in order. An entry whose wrapped format the factory can decode is decoded
     * into inner metadata, and that inner metadata is flattened recursively. Any other entry is
     * appended to decodedEntries unchanged.
     */
    public final void decodeMetadata(Metadata metadata, List<Metadata.Entry> decodedEntries) {
        for (int i = 0; i < metadata.d(); i++) {
            Format wrappedMetadataFormat = metadata.c(i).q();
            if (wrappedMetadataFormat != null && decoderFactory.canDecode(wrappedMetadataFormat)) {
                MetadataExtractor decoder =
                        decoderFactory.createDecoder(wrappedMetadataFormat);
                byte[] wrappedMetadataBytes = Objects.requireNonNull(metadata.c(i).v());
                buffer.clear();
                // The shared buffer is resized to fit the wrapped bytes before they are copied in,
                // then flipped for reading.
                buffer.ensureCapacity(wrappedMetadataBytes.length);
                buffer.data.put(wrappedMetadataBytes);
                buffer.flip();
                Metadata innerMetadata = decoder.decode(buffer);
                if (innerMetadata != null) {
                    decodeMetadata(innerMetadata, decodedEntries);
                }
            } else {
                decodedEntries.add(metadata.c(i));
            }
        }
    }
}
