/*
 * Creates threads with the JDK default factory and renames them PlayBillingLibrary-1,
 * PlayBillingLibrary-2 and so on.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class PlayBillingThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    /**
     * getAndIncrement gives each thread its own number, even when threads are created
     * concurrently.
     */
    public final AtomicInteger threadCounter = new AtomicInteger(1);

    public PlayBillingThreadFactory(BillingConnection billingConnection) {
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        Thread threadNewThread = this.defaultFactory.newThread(runnable);
        threadNewThread.setName("PlayBillingLibrary-" + this.threadCounter.getAndIncrement());
        return threadNewThread;
    }
}
