package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * A source is opened with a DataSpec, read through the inherited reader methods, and then closed.
 */
public interface DataSource extends DataReader {

    /**
     * Builds sources on demand, so callers can obtain a fresh source wherever one is needed.
     */
    interface Factory {
        /** Creates a new {@link DataSource}. */
        DataSource createDataSource();
    }

    /**
     * Adds a {@link TransferListener} to this source.
     *
     * @param transferListener The listener to add.
     */
    void addTransferListener(TransferListener transferListener);

    /**
     * Opens the source to read the specified data.
     *
     * @param dataSpec Defines the data to be read.
     * @throws IOException If an error occurs opening the source.
     */
    long open(DataSpec dataSpec) throws IOException;

    /** Returns the URI from which data is being read, or null. */
    @Nullable
    Uri getUri();

    /**
     * Returns the response headers of the source.
     *
     * @return A map of response headers keyed by field name.
     */
    Map<String, List<String>> getResponseHeaders();

    /**
     * Closes the source.
     *
     * @throws IOException If an error occurs closing the source.
     */
    void close() throws IOException;
}
