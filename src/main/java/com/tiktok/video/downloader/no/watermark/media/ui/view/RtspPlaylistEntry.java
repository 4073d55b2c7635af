/*
 * Holds one playback entry, made of an RTP time, a sequence number and a stream URI, and parses a
 * list of them from header text. parse splits the text on commas into items and each item on
 * semicolons into key=value attributes. It resolves each url against the request URI through
 * resolveUri, and it rejects malformed items with FormatParseException. The entries are collected
 * into a growable array and returned as a read-only list.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.net.Uri;
import android.support.v4.app.INotificationSideChannel;

import androidx.annotation.VisibleForTesting;

import java.util.Arrays;
import java.util.Objects;

public final class RtspPlaylistEntry {
    public final long rtpTime;
    /**
     * -1 means no seq attribute was given.
     */
    public final int sequenceNumber;
    public final Uri uri;

    public RtspPlaylistEntry(long j, int i, Uri uri) {
        this.rtpTime = j;
        this.sequenceNumber = i;
        this.uri = uri;
    }

    @VisibleForTesting
    public static Uri resolveUri(String str, Uri uri) {
        String scheme = uri.getScheme();
        Objects.requireNonNull(scheme);
        INotificationSideChannel._Parcel.V(scheme.equals("rtsp"));
        Uri parsed = Uri.parse(str);
        if (parsed.isAbsolute()) {
            return parsed;
        }
        Uri withScheme = Uri.parse("rtsp://" + str);
        String base = uri.toString();
        String host = withScheme.getHost();
        Objects.requireNonNull(host);
        if (host.equals(uri.getHost())) {
            return withScheme;
        }
        // A slash is added to the base only if it is missing, so the helper never gets a doubled
        // or absent separator.
        return base.endsWith("/") ? INotificationSideChannel._Parcel.k2(base, str)
                : INotificationSideChannel._Parcel.k2(base + "/", str);
    }

    public static ReadOnlyList<RtspPlaylistEntry> parse(String str, Uri uri) throws FormatParseException {
        INotificationSideChannel._Parcel.i0(4, "initialCapacity");
        Object[] entries = new Object[4];
        int sdkInt = MediaUtil.SDK_INT;
        // The -1 limit keeps empty items, so a trailing comma yields an empty item that must pass
        // the same checks as any other.
        String[] items = str.split(",", -1);
        int count = 0;
        for (String item : items) {
            // This value is the marker for "no rtptime given" and is tested again below.
            long rtpTime = -9223372036854775807L;
            int sequenceNumber = -1;
            Uri entryUri = null;
            for (String attribute : MediaUtil.split(item, ";")) {
                try {
                    // An attribute with no '=' makes pair[1] fail. That failure, like an unknown
                    // key or a bad number, is caught below.
                    String[] pair = MediaUtil.splitAtFirst(attribute, "=");
                    String key = pair[0];
                    String value = pair[1];
                    switch (key) {
                        case "url":
                            entryUri = resolveUri(value, uri);
                            break;
                        case "seq":
                            sequenceNumber = Integer.parseInt(value);
                            break;
                        case "rtptime":
                            rtpTime = Long.parseLong(value);
                            break;
                        default:
                            // This throw is inside the try, so the catch below wraps it again with
                            // the whole attribute as the malformed text.
                            throw FormatParseException.forMalformed(key, null);
                    }
                } catch (Exception e) {
                    throw FormatParseException.forMalformed(attribute, e);
                }
            }
            if (entryUri != null && entryUri.getScheme() != null && (sequenceNumber != -1 || rtpTime != -9223372036854775807L)) {
                RtspPlaylistEntry rtspPlaylistEntry = new RtspPlaylistEntry(rtpTime, sequenceNumber, entryUri);
                count++;
                // The array starts at 4 slots and grows only when the fifth or a later entry does
                // not fit.
                if (entries.length < count) {
                    entries = Arrays.copyOf(entries, ReadOnlyCollection.Builder.expandedCapacity(entries.length, count));
                }
                entries[count - 1] = rtspPlaylistEntry;
            } else {
                throw FormatParseException.forMalformed(item, null);
            }
        }
        // Only the first count slots are used, so unused capacity never appears in the list.
        return ReadOnlyList.ofArray(entries, count);
    }
}
