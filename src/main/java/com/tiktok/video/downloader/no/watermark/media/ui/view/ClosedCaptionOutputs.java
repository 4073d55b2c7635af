/*
 * Turns a list of caption formats into track outputs, one per format and in the same order.
 * initOutputs gives each format a fresh track id and opens a track of type 3. It then writes a
 * rebuilt format with the caption MIME type, keeping the original id or, when that is null, using
 * the generator's format id.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.support.v4.app.INotificationSideChannel;

import java.util.List;

public final class ClosedCaptionOutputs {

    public final List<Format2> formats;
    public final TrackOutput[] outputs;

    public ClosedCaptionOutputs(List<Format2> list) {
        this.formats = list;
        // The array matches formats in size, and its entries stay null until initOutputs fills
        // them index by index.
        this.outputs = new TrackOutput[list.size()];
    }

    public void initOutputs(ExtractorOutput extractorOutput, PayloadReader.TrackIdGenerator trackIdGenerator) {
        for (int i = 0; i < this.outputs.length; i++) {
            // A new id is generated for each format, so every caption track gets its own track id.
            trackIdGenerator.generateNewId();
            TrackOutput track = extractorOutput.track(trackIdGenerator.getTrackId(), 3);
            Format2 format = this.formats.get(i);
            String mimeType = format.sampleMimeType;
            // Only CEA-608 and CEA-708 closed captions are accepted.
            boolean isClosedCaption = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
            StringBuilder sb = new StringBuilder(21);
            sb.append("Invalid closed caption mime type provided: ");
            sb.append(mimeType);
            INotificationSideChannel._Parcel.W(isClosedCaption, sb.toString());
            String formatId = format.id;
            if (formatId == null) {
                formatId = trackIdGenerator.getFormatId();
            }
            // Only the id, MIME type, selection flags, language, accessibility channel and
            // initialization data are copied into the new format.
            Format2.FormatBuilder formatBuilder = new Format2.FormatBuilder();
            formatBuilder.id = formatId;
            formatBuilder.sampleMimeType = mimeType;
            formatBuilder.selectionFlags = format.selectionFlags;
            formatBuilder.language = format.language;
            formatBuilder.accessibilityChannel = format.accessibilityChannel;
            formatBuilder.initializationData = format.initializationData;
            track.format(formatBuilder.build());
            this.outputs[i] = track;
        }
    }
}
