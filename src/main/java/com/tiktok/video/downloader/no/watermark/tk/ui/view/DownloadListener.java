/*
 * Bridges okdownload's per-task events into a store of TaskInfo entries keyed by task id, and on
 * to the service binder. taskStart puts an entry into downloadTask.store. The progress, breakpoint
 * and connection callbacks find it again through obtain and update its byte counts and flags.
 * taskEnd takes it out and reports the end. Progress goes to the binder's updateProgress after
 * each fetch and each connection, and every event shares the one DownloadTask created in the
 * constructor, whose listener field points back at this object.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.tiktok.video.downloader.no.watermark.media.ui.view.DownloadCallbacks;
import com.tiktok.video.downloader.no.watermark.media.ui.view.DownloadTask;
import com.tiktok.video.downloader.no.watermark.media.ui.view.IdKeyedPool;
import com.tiktok.video.downloader.no.watermark.tk.service.TikDownloadService;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * 抽象下载监听器
 */
public abstract class DownloadListener implements com.liulishuo.okdownload.DownloadListener, DownloadTask.Callback {
    /**
     * Owns the entry store and the callback reference that every event method reads.
     */
    public final DownloadTask downloadTask;

    public DownloadListener() {
        // Links the task back to this object, so each callback's listener check starts out finding
        // this instance.
        downloadTask = new DownloadTask();
        this.downloadTask.listener = this;
    }

    /**
     * Adds an entry for the task to the store when it starts. Subclasses must be
     * DownloadCallbacks, because every listener call casts to that type.
     */
    @Override
    public final void taskStart(@NonNull com.liulishuo.okdownload.DownloadTask task) {
        // Creates the entry that later events reach through obtain and that taskEnd removes.
        final DownloadTask.TaskInfo info = downloadTask.store.add(task, null);
        DownloadTask.Callback listener = downloadTask.listener;
        if (listener != null) {
            DownloadCallbacks callback = (DownloadCallbacks) listener;
            Intrinsics.checkNotNullParameter(task, "task");
            Intrinsics.checkNotNullParameter(info, "model");
            String tag = callback.getService().getLogTag();
        }
    }

    @Override
    public final void taskEnd(@NonNull com.liulishuo.okdownload.DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
        IdKeyedPool<DownloadTask.TaskInfo> store = downloadTask.store;
        // Read before the lock so that an entry rebuilt below can be filled from the task's
        // current breakpoint info, which may be null.
        BreakpointInfo progress = task.getInfo();
        Objects.requireNonNull(store);
        int id = task.getId();
        IdKeyedPool.Entry entry;
        // Take the entry out of the store: either the single current one or from the id map
        synchronized (store) {
            // The store keeps one entry in its current slot and others in the entries map. The
            // slot is tried first, and whichever path matches also removes the entry, so a second
            // taskEnd for the same id finds nothing there.
            if (store.current != null && store.current.getId() == id) {
                entry = store.current;
                store.current = null;
            } else {
                entry = (IdKeyedPool.Entry) store.entries.get(id);
                store.entries.remove(id);
            }
        }
        // When there is no stored entry, as when taskStart never ran for this id, a fresh TaskInfo
        // is built from the id alone. It is updated from the breakpoint info only when the task
        // has one.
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
            DownloadCallbacks callback = (DownloadCallbacks) listener;
            Intrinsics.checkNotNullParameter(task, "task");
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(info, "model");
            String tag = callback.getService().getLogTag();
            String message = "taskEnd:cause=" + cause + " realCause=" + realCause;
            TikDownloadService.DownloadBinder handler = callback.getBinder();
            // Forwards the okdownload task, the end cause and the underlying exception, which may
            // be null, to the service binder.
            handler.taskEnd(task, cause, realCause);
        }
    }

    @Override
    public void fetchProgress(@NonNull com.liulishuo.okdownload.DownloadTask task, int blockIndex, long increaseBytesAmount) {
        // obtain may return null, and then the increase is dropped and nothing is reported.
        final DownloadTask.TaskInfo info = downloadTask.store.obtain(task, task.getInfo());
        if (info != null) {
            // The atomic add means increments reported concurrently are not lost; for example,
            // adds of 4096 and 8192 raise the count by 12288.
            info.downloadedBytes.addAndGet(increaseBytesAmount);
            DownloadTask.Callback listener = downloadTask.listener;
            if (listener != null) {
                // The sum is read after the add, so the binder sees this increment; the total
                // comes from the entry, not from the okdownload task.
                long downloaded = info.downloadedBytes.get();
                long total = info.totalBytes;
                DownloadCallbacks callback = (DownloadCallbacks) listener;
                Intrinsics.checkNotNullParameter(task, "task");
                String tag = callback.getService().getLogTag();
                callback.getBinder().updateProgress(task, downloaded, total);
            }
        }
    }

    /**
     * Marks the entry as resumed and enabled. The first connectEnd after this clears the enabled
     * flag.
     */
    @Override
    public void downloadFromBreakpoint(@NonNull com.liulishuo.okdownload.DownloadTask task, @NonNull BreakpointInfo progress) {
        final DownloadTask.TaskInfo info = downloadTask.store.obtain(task, progress);
        if (info != null) {
            // Refreshes the entry from the breakpoint before the flags below are set.
            info.updateFrom(progress);
            info.chunked = true;
            info.resumed = true;
            info.enabled = true;
        }
    }

    /**
     * The retry is only reported when chunked was already set by downloadFromBreakpoint or an earlier retry.
     * Afterwards resumed is cleared, so connectEnd leaves enabled alone.
     */
    @Override
    public void downloadFromBeginning(@NonNull com.liulishuo.okdownload.DownloadTask task, @NonNull BreakpointInfo progress, @NonNull ResumeFailedCause cause) {
        final DownloadTask.TaskInfo info = downloadTask.store.obtain(task, progress);
        if (info != null) {
            info.updateFrom(progress);

            if (info.chunked) {
                DownloadTask.Callback listener = downloadTask.listener;
                if (listener != null) {
                    DownloadCallbacks callback = (DownloadCallbacks) listener;
                    Intrinsics.checkNotNullParameter(task, "task");
                    Intrinsics.checkNotNullParameter(cause, "cause");
                    String tag = callback.getService().getLogTag();
                    String message = "retry: cause = " + cause;
                }
            }

            info.chunked = true;
            info.resumed = false;
            info.enabled = true;
        }
    }

    /**
     * Only the first connection after downloadFromBreakpoint clears enabled. Every connection also pushes the
     * current downloaded and total bytes to the handler.
     */
    @Override
    public void connectEnd(@NonNull com.liulishuo.okdownload.DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaders) {
        final DownloadTask.TaskInfo info = downloadTask.store.obtain(task, task.getInfo());
        if (info != null) {
            if (info.resumed) {
                if (info.enabled) {
                    info.enabled = false;
                }
            }

            DownloadTask.Callback listener = downloadTask.listener;
            if (listener != null) {
                // Nothing is added here; the counts the entry already holds are resent as they
                // stand.
                long downloaded = info.downloadedBytes.get();
                long total = info.totalBytes;
                DownloadCallbacks callback = (DownloadCallbacks) listener;
                Intrinsics.checkNotNullParameter(task, "task");
                String tag = callback.getService().getLogTag();
                callback.getBinder().updateProgress(task, downloaded, total);
            }
        }
    }

    /**
     * The remaining callbacks do nothing; only fetchProgress and connectEnd push progress to the
     * binder.
     */
    @Override
    public void fetchStart(@NonNull com.liulishuo.okdownload.DownloadTask task, int blockIndex, long blockTotalBytes) {
    }

    @Override
    public void connectTrialStart(@NonNull com.liulishuo.okdownload.DownloadTask task, @NonNull Map<String, List<String>> responseHeaders) {
    }

    @Override
    public void connectStart(@NonNull com.liulishuo.okdownload.DownloadTask task, int blockId, @NonNull Map<String, List<String>> responseHeaders) {
    }

    @Override
    public void connectTrialEnd(@NonNull com.liulishuo.okdownload.DownloadTask task, int blockId, @NonNull Map<String, List<String>> responseHeaders) {
    }

    @Override
    public void fetchEnd(@NonNull com.liulishuo.okdownload.DownloadTask task, int blockIndex, long retainBlockCount) {
    }
}
