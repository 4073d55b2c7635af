package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.Map;

/**
 * Delivers an event to the listener held as the key of a map entry.
 */
public final class ListenerDispatchTask implements Runnable {

    public final AppEvent event;
    public final Map.Entry entry;

    public ListenerDispatchTask(Map.Entry entry,
                                AppEvent event) {
        this.entry = entry;
        this.event = event;
    }

    @Override
    public final void run() {
        Map.Entry entry = this.entry;
        AppEvent event = this.event;
        ((AppEventListener) entry.getKey()).onEvent(event);
    }

}
