/*
 * Opens an asset by path and hands the result to a loader callback. The concrete type and how it
 * is opened and closed come from subclasses through openData and closeData. loadData stores the
 * opened value in data, and cleanup later closes it.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.content.res.AssetManager;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Subclasses choose the opened type T and implement openData and closeData for it.
 */
public abstract class AssetDataFetcher<T> implements ResourceFetcher<T> {
    public final AssetManager assetManager;
    public final String assetPath;
    /**
     * Holds the last successful openData result so cleanup can close it; it stays null until a
     * load succeeds.
     */
    public T data;

    public AssetDataFetcher(AssetManager assetManager, String str) {
        this.assetManager = assetManager;
        this.assetPath = str;
    }

    public abstract void closeData(T t) throws IOException;

    @Override
    public void cancel() {
    }

    @Override
    public void cleanup() {
        T t = this.data;
        if (t == null) {
            return;
        }
        // An IOException from closeData is dropped, so cleanup never throws it.
        try {
            closeData(t);
        } catch (IOException ignored) {
            // failures while closing are ignored
        }
    }

    @Override
    @NonNull
    public DataOrigin getDataSource() {
        return DataOrigin.LOCAL;
    }

    public abstract T openData(AssetManager assetManager, String str) throws IOException;

    @Override
    public void loadData(@NonNull LoadPriority priority, @NonNull ResourceFetcher.Callback<? super T> dataCallback) {
        try {
            // data is assigned before the callback runs, so cleanup can close the value even if
            // the callback fails.
            dataCallback.onDataReady(this.data = openData(this.assetManager, this.assetPath));
        } catch (IOException e) {
            Log.isLoggable("AssetPathFetcher", 3);
            // On failure data keeps its previous value and the IOException is passed to the
            // callback.
            dataCallback.onLoadFailed(e);
        }
    }
}
