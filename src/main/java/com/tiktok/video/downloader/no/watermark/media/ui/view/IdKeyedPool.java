package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public class IdKeyedPool<T extends IdKeyedPool.Identifiable> {

    public final Factory<T> factory;
    public final SparseArray<T> byId = new SparseArray<T>();
    public volatile T last;

    public IdKeyedPool(Factory<T> factory) {
        this.factory = factory;
    }

    /**
     * The first model created is kept in last, and every later one goes into byId, so lookups must
     * check both.
     */
    @NonNull
    public T create(@NonNull final DownloadJob downloadJob,
            @Nullable TaskProgress taskProgress) {
        // The factory is always a TaskModelFactory, which builds a model for the job id
        Objects.requireNonNull((TaskModelFactory) factory);
        T t = (T) new TaskModelFactory.Model(downloadJob.id);
        synchronized (this) {
            if (last == null) {
                last = t;
            } else {
                byId.put(downloadJob.id, t);
            }
            return t;
        }
    }

    @Nullable
    public T get(@NonNull DownloadJob downloadJob,
            @Nullable TaskProgress taskProgress) {
        final int id = downloadJob.id;
        T t = null;
        synchronized (this) {
            // last matches only when its id equals the job id. Otherwise the id is looked up in
            // byId.
            if (last != null && last.getId() == id) {
                t = last;
            }
        }
        // Returns null when no model has been created for this job id.
        return t == null ? byId.get(id) : t;
    }

    public interface Identifiable {
        int getId();
    }

    public interface Factory<T extends Identifiable> {
    }
}
