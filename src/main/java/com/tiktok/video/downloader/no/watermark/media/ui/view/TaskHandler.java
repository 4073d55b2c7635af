/*
 * Extends GraphNavigator with operations to create, retry and cancel tasks and to check readiness
 * by key.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public interface TaskHandler extends GraphNavigator {
    Task createTask(TaskRequest request);

    boolean isReady(TaskKey key);

    Task retryTask(Task task);

    Task cancelTask(Task task);
}
