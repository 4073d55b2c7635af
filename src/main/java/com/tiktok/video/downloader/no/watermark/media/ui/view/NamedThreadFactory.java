/*
 * Thread factory that gives every thread it creates the same fixed name; other settings, such as
 * daemon status and priority, are inherited from the calling thread.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String threadName;

    public NamedThreadFactory(String threadName) {
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        String threadName = this.threadName;
        return new Thread(runnable, threadName);
    }
}
