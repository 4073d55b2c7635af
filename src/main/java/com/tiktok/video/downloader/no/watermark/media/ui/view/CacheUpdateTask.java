/*
 * Applies a track response to a playback session when run. It stores the key on the session. If
 * the response carries a table entry, it puts the entry in the owner's registry and marks the
 * owner changed. It then always refreshes the owner.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class CacheUpdateTask implements Runnable {
    public final ResponseChannel channel;
    public final String key;
    public final TrackResponse response;

    public CacheUpdateTask(ResponseChannel responseChannel, String str, TrackResponse trackResponse) {
        this.channel = responseChannel;
        this.key = str;
        this.response = trackResponse;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ResponseChannel responseChannel = this.channel;
        String str = this.key;
        TrackResponse trackResponse = this.response;
        // The channel's listener must be a ChannelListener, or this cast throws
        // ClassCastException.
        PlaybackClient.Session session = ((ChannelListener) responseChannel.listener).session;
        session.key = str;
        TrackTable.Entry entry = trackResponse.getEntry();
        if (entry != null) {
            TrackRegistry registry = session.owner.registry;
            int index = trackResponse.getIndex();
            // The entry is stored under the response's index, so a later response with the same
            // index takes its place.
            registry.state.entries.put(index, entry);
            session.owner.changed = true;
        }
        // This runs whether or not an entry was stored, so the owner refreshes even when only the
        // key changed.
        session.owner.refresh();
    }
}
