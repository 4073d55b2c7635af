/*
 * Keeps per-download TaskInfo records in an IdKeyedPool keyed by task id, with this object passed
 * to the pool as its factory. TaskInfo copies the block count, total length and offset from a
 * BreakpointInfo.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.annotation.NonNull;

import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;

import java.util.concurrent.atomic.AtomicLong;

public class DownloadTask implements IdKeyedPool.Factory<DownloadTask.TaskInfo> {
    public Callback listener;
    public final IdKeyedPool<TaskInfo> store = new IdKeyedPool<>(this);

    public interface Callback {
    }

    public static class TaskInfo implements IdKeyedPool.Entry {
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
         * Overwrites status, totalBytes and downloadedBytes on every call. chunked, resumed and
         * enabled are set only while they are still null, so later updates keep the first values.
         */
        public void updateFrom(@NonNull BreakpointInfo progress) {
            this.status = progress.getBlockCount();
            this.totalBytes = progress.getTotalLength();
            this.downloadedBytes.set(progress.getTotalOffset());
            if (this.chunked == null) {
                this.chunked = false;
            }
            if (this.resumed == null) {
                // Example: a first update with offset 4096 sets resumed to true, and a later
                // update with offset 0 leaves it true.
                this.resumed = this.downloadedBytes.get() > 0;
            }
            if (this.enabled == null) {
                this.enabled = true;
            }
        }
    }

}
