package com.tiktok.video.downloader.no.watermark.tk.ui.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tiktok.video.downloader.no.watermark.tk.service.TikDownloadService;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 抽象下载监听器
 */
public abstract class DownloadListener implements FileDownloadListener, DownloadTask.Callback {
    /**
     * The constructor makes this listener its own task's callback, so every callback below reports
     * back into the same object.
     */
    public final DownloadTask downloadTask;

    public DownloadListener() {
        downloadTask = new DownloadTask();
        this.downloadTask.listener = this;
    }

    /**
     * Adds an entry for the task to the store when it starts. Subclasses must be
     * ServiceDownloadCallback, because every listener call casts to that type.
     */
    @Override
    public final void onTaskStart(@NonNull DownloadJob task) {
        final DownloadTask.TaskInfo info = downloadTask.store.add(task, null);
        DownloadTask.Callback listener = downloadTask.listener;
        if (listener != null) {
            ServiceDownloadCallback callback = (ServiceDownloadCallback) listener;
            NullCheck.checkParam(task, "task");
            NullCheck.checkParam(info, "model");
            String tag = callback.host.tag;
        }
    }

    /**
     * Removes the task's entry from the store, then hands the end cause to the service's handler
     * on its coroutine scope.
     */
    @Override
    public final void onTaskEnd(@NonNull DownloadJob task, @NonNull EndCause cause, @Nullable Exception realCause) {
        TaskInfoStore store = downloadTask.store;
        TaskProgress progress = task.getProgress();
        Objects.requireNonNull(store);
        int id = task.id;
        TaskInfoStore.Entry entry;
        // Take the entry out of the store: either the single current one or from the id map
        synchronized (store) {
            if (store.current != null && store.current.getId() == id) {
                entry = store.current;
                store.current = null;
            } else {
                entry = (TaskInfoStore.Entry) store.entries.get(id);
                store.entries.remove(id);
            }
        }
        // No stored entry means no earlier callback created one. A fresh TaskInfo is built
        // instead, filled from the task's progress when there is any, so the end report still
        // carries a model.
        if (entry == null) {
            Objects.requireNonNull((DownloadTask) store.factory);
            DownloadTask.TaskInfo created = new DownloadTask.TaskInfo(id);
            entry = created;
            if (progress != null) {
                created.updateFrom(progress);
            }
        }
        final DownloadTask.TaskInfo info = (DownloadTask.TaskInfo) entry;
        DownloadTask.Callback listener = downloadTask.listener;
        if (listener != null) {
            ServiceDownloadCallback callback = (ServiceDownloadCallback) listener;
            NullCheck.checkParam(task, "task");
            NullCheck.checkParam(cause, "cause");
            NullCheck.checkParam(info, "model");
            String tag = callback.host.tag;
            String message = "taskEnd:cause=" + cause + " realCause=" + realCause;
            TikDownloadService.TaskHandler handler = callback.handler;
            CoroutineUtils.launch(handler.getScope(), null, null, new TaskEndJob(handler, task, cause, realCause, handler.this$0, null), 3, null);
        }
    }

    /**
     * Bytes are added to an atomic counter before being read back. Each report therefore holds the
     * running total, for example 300 then 200 gives 500.
     */
    @Override
    public void onProgress(@NonNull DownloadJob task, int blockIndex, long increaseBytesAmount) {
        final DownloadTask.TaskInfo info = downloadTask.store.obtain(task, task.getProgress());
        if (info != null) {
            info.downloadedBytes.addAndGet(increaseBytesAmount);
            DownloadTask.Callback listener = downloadTask.listener;
            if (listener != null) {
                long downloaded = info.downloadedBytes.get();
                long total = info.totalBytes;
                ServiceDownloadCallback callback = (ServiceDownloadCallback) listener;
                NullCheck.checkParam(task, "task");
                String tag = callback.host.tag;
                TikDownloadService.TaskHandler.updateProgress(callback.handler, task, downloaded, total);
            }
        }
    }

    /**
     * Marks the entry as resumed and enabled. The first onConnected after this clears the enabled
     * flag.
     */
    @Override
    public void onPrepared(@NonNull DownloadJob task, @NonNull TaskProgress progress) {
        final DownloadTask.TaskInfo info = downloadTask.store.obtain(task, progress);
        if (info != null) {
            info.updateFrom(progress);
            info.chunked = true;
            info.resumed = true;
            info.enabled = true;
        }
    }

    /**
     * The retry is only reported when chunked was already set by onPrepared or an earlier retry.
     * Afterwards resumed is cleared, so onConnected leaves enabled alone.
     */
    @Override
    public void onRetry(@NonNull DownloadJob task, @NonNull TaskProgress progress, @NonNull RetryCause cause) {
        final DownloadTask.TaskInfo info = downloadTask.store.obtain(task, progress);
        if (info != null) {
            info.updateFrom(progress);

            if (info.chunked) {
                DownloadTask.Callback listener = downloadTask.listener;
                if (listener != null) {
                    ServiceDownloadCallback callback = (ServiceDownloadCallback) listener;
                    NullCheck.checkParam(task, "task");
                    NullCheck.checkParam(cause, "cause");
                    String tag = callback.host.tag;
                    String message = "retry: cause = " + cause;
                }
            }

            info.chunked = true;
            info.resumed = false;
            info.enabled = true;
        }
    }

    /**
     * Only the first connection after onPrepared clears enabled. Every connection also pushes the
     * current downloaded and total bytes to the handler.
     */
    @Override
    public void onConnected(@NonNull DownloadJob task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaders) {
        final DownloadTask.TaskInfo info = downloadTask.store.obtain(task, task.getProgress());
        if (info != null) {
            if (info.resumed) {
                if (info.enabled) {
                    info.enabled = false;
                }
            }

            DownloadTask.Callback listener = downloadTask.listener;
            if (listener != null) {
                long downloaded = info.downloadedBytes.get();
                long total = info.totalBytes;
                ServiceDownloadCallback callback = (ServiceDownloadCallback) listener;
                NullCheck.checkParam(task, "task");
                String tag = callback.host.tag;
                TikDownloadService.TaskHandler.updateProgress(callback.handler, task, downloaded, total);
            }
        }
    }

    /**
     * The per-block and header callbacks do nothing here. Subclasses may override them.
     */
    @Override
    public void onBlockStart(@NonNull DownloadJob task, int blockIndex, long blockTotalBytes) {
    }

    @Override
    public void onHeadersReceived(@NonNull DownloadJob task, @NonNull Map<String, List<String>> responseHeaders) {
    }

    @Override
    public void onBlockHeaders(@NonNull DownloadJob task, int blockId, @NonNull Map<String, List<String>> responseHeaders) {
    }

    @Override
    public void onBlockRetry(@NonNull DownloadJob task, int blockId, @NonNull Map<String, List<String>> responseHeaders) {
    }

    @Override
    public void onBlockEnd(@NonNull DownloadJob task, int blockIndex, long retainBlockCount) {
    }
}
