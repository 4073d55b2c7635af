package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Remote settings in the fetch-then-activate style of a remote-config client, over Play services
 * tasks. No remote source is configured: a fetch completes at once without values and
 * activating changes nothing, so every setting keeps its in-app default.
 */
public final class RemoteSettings {
    private static volatile RemoteSettings instance;

    public final Fetcher fetcher = new Fetcher();

    private RemoteSettings() {
    }

    public static RemoteSettings getInstance() {
        if (instance == null) {
            synchronized (RemoteSettings.class) {
                if (instance == null) {
                    instance = new RemoteSettings();
                }
            }
        }
        return instance;
    }

    /** Makes the last fetched values the active ones; true when that changed any value. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public static final class Fetcher {
        /** Fetches values older than {@code minimumFetchIntervalSeconds}; here none exist. */
        public Task<Void> fetch(long minimumFetchIntervalSeconds) {
            return Tasks.forResult(null);
        }
    }
}
