/*
 * Defines how a player obtains DRM sessions for a Format2, and supplies DEFAULT, an implementation
 * that only accepts content without DRM data. DEFAULT leaves prepare, release and
 * preacquireSession to DrmSessionManagerDefaults and ignores setPlayer. For a format without
 * drmInitData it reports crypto type 0 and returns no session; for one with drmInitData it reports
 * 1 and returns a session that has already failed.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.os.Looper;

import androidx.annotation.Nullable;

public interface DrmSessionManager {
    public static final DrmSessionManager DEFAULT = new DrmSessionManager() {
        @Override
        public DrmSessionReference preacquireSession(DrmEventListener.Dispatcher dispatcher, Format2 format) {
            return DrmSessionManagerDefaults.preacquireSession(this, dispatcher, format);
        }

        @Override
        public void prepare() {
            DrmSessionManagerDefaults.prepare(this);
        }

        @Override
        public void release() {
            DrmSessionManagerDefaults.release(this);
        }

        @Override
        public void setPlayer(Looper looper, WriteOptions writeOptions) {
        }

        @Override
        public int getCryptoType(Format2 format) {
            return format.drmInitData != null ? 1 : 0;
        }

        @Override
        public DrmSessionHandle acquireSession(DrmEventListener.Dispatcher dispatcher, Format2 format) {
            if (format.drmInitData == null) {
                return null;
            }
            // The failed session carries a SessionException built from UnsupportedDrmError(1) and
            // code 6001, so DRM content is refused through the session itself rather than through
            // a null return.
            return new FailedDrmSession(new DrmSessionHandle.SessionException(new UnsupportedDrmError(1), 6001));
        }
    };

    public interface DrmSessionReference {
        /**
         * Fixed at 0 through noSessionValue.
         */
        int NO_SESSION = noSessionValue();

        static int noSessionValue() {
            return 0;
        }

        void release();
    }

    @Nullable
    DrmSessionHandle acquireSession(@Nullable DrmEventListener.Dispatcher dispatcher, Format2 format);

    int getCryptoType(Format2 format);

    DrmSessionReference preacquireSession(@Nullable DrmEventListener.Dispatcher dispatcher, Format2 format);

    void prepare();

    void release();

    void setPlayer(Looper looper, WriteOptions writeOptions);
}
