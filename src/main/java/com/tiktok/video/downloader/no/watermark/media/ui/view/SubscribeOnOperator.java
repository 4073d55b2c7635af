/*
 * A typed operator from T to T over a source that keeps the Scheduler passed at construction.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class SubscribeOnOperator<T> extends OperatorBase<T, T> {

    public final Scheduler scheduler;

    public SubscribeOnOperator(Source<T> source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

}
