/*
 * Abstract unit of work that subclasses run by implementing execute.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public abstract class TaskBase {
    public abstract void execute();
}
