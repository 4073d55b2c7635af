/*
 * When run, sends a "videoEvent" message whose map holds videoEventName videoError and error
 * MEDIA_ERROR_TIMED_OUT.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.HashMap;

/**
 * Reports a timed-out media error through the player's event sender.
 */
public final class VideoTimeoutTask implements Runnable {
    public final VideoPlayerController player;

    public VideoTimeoutTask(VideoPlayerController player) {
        this.player = player;
    }

    @Override
    public final void run() {
        EventSender sender = player.eventSender;
        // With no sender set, the run does nothing and the error is not kept for later.
        if (sender != null) {
            HashMap hashMap = new HashMap();
            hashMap.put("videoEventName", "videoError");
            hashMap.put("error", "MEDIA_ERROR_TIMED_OUT");
            sender.send("videoEvent", hashMap);
        }
    }

}
