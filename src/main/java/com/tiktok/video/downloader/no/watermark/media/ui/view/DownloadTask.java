package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicLong;

public class DownloadTask implements IdKeyedPool.Factory<DownloadTask.TaskInfo> {
    public DownloadListener listener;
    /**
     * The registry is built with this object as its factory.
     */
    public final IdKeyedPool<TaskInfo> registry = new IdKeyedPool<>(this);

    public interface DownloadListener {
    }

    public static class TaskInfo implements IdKeyedPool.Identifiable {
        public final AtomicLong downloadedBytes = new AtomicLong();
        public volatile Boolean enabled;
        public int status;
        public final int taskId;
        public long totalBytes;

        public Boolean chunked, resumed;

        public TaskInfo(int taskId) {
            this.taskId = taskId;
        }

        @Override
        public int getId() {
            return taskId;
        }

        /**
         * Status, size and byte count are overwritten on every update. The Boolean flags are set
         * only while still null, so later updates keep the first value.
         */
        public void updateFrom(@NonNull TaskProgress progress) {
            this.status = progress.getStatus();
            this.totalBytes = progress.getTotalBytes();
            this.downloadedBytes.set(progress.getDownloadedBytes());
            if (this.chunked == null) {
                this.chunked = false;
            }
            if (this.resumed == null) {
                // True only if the first update already reports downloaded bytes; 0 bytes gives
                // false.
                this.resumed = this.downloadedBytes.get() > 0;
            }
            if (this.enabled == null) {
                this.enabled = true;
            }
        }
    }

}
