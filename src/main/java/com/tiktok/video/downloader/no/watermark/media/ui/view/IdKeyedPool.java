package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;

import java.util.Objects;

public class IdKeyedPool<T extends IdKeyedPool.Entry> {

    public final Factory<T> factory;
    public final SparseArray<T> entries = new SparseArray<T>();
    public volatile T current;

    public IdKeyedPool(Factory<T> factory) {
        this.factory = factory;
    }

    /**
     * The first model created is kept in current, and every later one goes into entries, so lookups must
     * check both.
     */
    @NonNull
    public T add(@NonNull final com.liulishuo.okdownload.DownloadTask downloadJob,
            @Nullable BreakpointInfo taskProgress) {
        // The factory is always a DownloadTask, which builds a TaskInfo for the job id
        Objects.requireNonNull((DownloadTask) factory);
        T t = (T) new DownloadTask.TaskInfo(downloadJob.getId());
        synchronized (this) {
            if (current == null) {
                current = t;
            } else {
                entries.put(downloadJob.getId(), t);
            }
            return t;
        }
    }

    @Nullable
    public T obtain(@NonNull com.liulishuo.okdownload.DownloadTask downloadJob,
            @Nullable BreakpointInfo taskProgress) {
        final int id = downloadJob.getId();
        T t = null;
        synchronized (this) {
            // current matches only when its id equals the job id. Otherwise the id is looked up in
            // entries.
            if (current != null && current.getId() == id) {
                t = current;
            }
        }
        // Returns null when no model has been created for this job id.
        return t == null ? entries.get(id) : t;
    }

    public interface Entry {
        int getId();
    }

    public interface Factory<T extends Entry> {
    }
}
