/*
 * Chooses and initializes the extractor for a stream. init wraps the reader in a new buffered
 * input on every call, but chooses an extractor only the first time. A single candidate from the
 * factory is taken as is. Otherwise each candidate sniffs the input in turn and the first one to
 * accept wins. If none accepts, it throws UnrecognizedStreamException naming all candidates.
 * getPosition reports the input position, or -1 before the first init.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.net.Uri;
import android.support.v4.app.INotificationSideChannel;

import androidx.annotation.Nullable;

import java.io.EOFException;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ExtractorHolder implements ExtractorAdapter {

    public final ExtractorsFactory3 extractorsFactory;

    @Nullable
    public Extractor extractor;
    @Nullable
    public ExtractorInput extractorInput;

    public ExtractorHolder(ExtractorsFactory3 extractorsFactory) {
        this.extractorsFactory = extractorsFactory;
    }

    public long getPosition() {
        return extractorInput != null ? extractorInput.getPosition() : -1;
    }

    public void init(ByteReader dataReader, Uri uri, Map<String, List<String>> responseHeaders,
                     long position, long length, ExtractorOutput output) throws IOException {
        BufferedExtractorInput extractorInputLocal = new BufferedExtractorInput(dataReader, position, length);
        this.extractorInput = extractorInputLocal;

        // Later calls only replace the input and keep the chosen extractor; its init(output) is
        // not called again.
        if (extractor != null) {
            return;
        }

        Extractor[] extractors = extractorsFactory.createExtractorsForUri(uri, responseHeaders);
        // With exactly one candidate no sniffing happens. With zero candidates the loop does
        // nothing and the exception below lists an empty "()".
        if (extractors.length == 1) {
            this.extractor = extractors[0];
        } else {
            for (Extractor candidate : extractors) {
                try {
                    if (candidate.sniff(extractorInputLocal)) {
                        this.extractor = candidate;
                        break;
                    }
                } catch (EOFException e) {
                    // Not enough data to sniff; move on to the next extractor.
                } finally {
                    INotificationSideChannel._Parcel.n0(
                            this.extractor != null || extractorInputLocal.position == position);
                    // Rewinds peeked bytes so the next candidate sniffs from the same starting
                    // point.
                    extractorInputLocal.peekPosition = 0;
                }
            }
            if (extractor == null) {
                int sdkInt = BinarySearch.SDK_INT;
                StringBuilder names = new StringBuilder();
                for (int i = 0; i < extractors.length; i++) {
                    names.append(extractors[i].getClass().getSimpleName());
                    if (i < extractors.length - 1) {
                        names.append(", ");
                    }
                }
                // For two candidate classes named A and B, the message reads "None of the
                // available extractors (A, B) could read the stream."
                String message = "None of the available extractors (" + names.toString() + ") could read the stream.";
                Objects.requireNonNull(uri);
                throw new UnrecognizedStreamException(message, uri);
            }
        }
        this.extractor.init(output);
    }
}
