/*
 * Base for a media source built from keyed child sources. Each child is registered once under its
 * key, and the listener on that child reports timeline refreshes back with the key. Its media and
 * DRM events are passed back out through this source's dispatchers, after the child's period id is
 * mapped. Enable, disable, release and error checks are sent to every child in the map. The
 * handler must be set before prepareChildSource runs, and releaseSourceInternal clears the map.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.os.Handler;
import android.support.v4.app.INotificationSideChannel;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;

public abstract class BaseMultiSourceManager<T> extends BaseSource {
    /**
     * The same handler is used to register both the event listener and the DRM listener on each
     * child, so it must be non-null before prepareChildSource runs.
     */
    @Nullable
    public Handler handler;
    /**
     * This is passed as it is to every child's prepareSource call and may be null.
     */
    @Nullable
    public TransferListener mediaTransferListener;
    /**
     * Children are keyed by a caller-chosen key, one entry per key. HashMap iteration order is not
     * fixed, so the children are visited in no set order.
     */
    public final HashMap<T, ChildSourceHolder<T>> sources = new HashMap<>();

    /**
     * Keeps the exact listener objects registered with a child, so that disable, enable, release
     * and listener removal later use those same instances.
     */
    public static final class ChildSourceHolder<T> {
        public final BaseMultiSourceManager<T>.ChildEventListener eventListener;
        public final MediaSource.SourceInfoListener caller;
        public final MediaSource mediaSource;

        public ChildSourceHolder(MediaSource childSource, MediaSource.SourceInfoListener listener, BaseMultiSourceManager<T>.ChildEventListener childEventListener) {
            this.mediaSource = childSource;
            this.caller = listener;
            this.eventListener = childEventListener;
        }
    }

    /**
     * There is one of these per child, tagged with its key. It keeps two dispatchers cached and
     * only rebuilds them when an event arrives for a different window or period.
     */
    public final class ChildEventListener implements MediaEventListener, DrmEventListener {
        public DrmEventListener.EventDispatcher drmEventDispatcher;
        public MediaEventListener.EventDispatcher mediaSourceEventDispatcher;
        public final T id;

        /**
         * Both dispatchers start with no period. The first event that does not match them replaces
         * them in maybeUpdateEventDispatchers.
         */
        public ChildEventListener(T id) {
            this.mediaSourceEventDispatcher = BaseMultiSourceManager.this.createEventDispatcher((MediaSource.MediaPeriodId) null);
            this.drmEventDispatcher = BaseMultiSourceManager.this.createDrmEventDispatcher((MediaSource.MediaPeriodId) null);
            this.id = id;
        }

        @Override
        public void onDrmSessionAcquired(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
            // Only this two-argument form goes to DrmEventListenerDefaults. Every other callback
            // first goes through maybeUpdateEventDispatchers.
            DrmEventListenerDefaults.onDrmSessionAcquired(this, windowIndex, mediaPeriodId);
        }

        @Override
        public void onLoadStarted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            // Each media callback has the same shape: map the window and period, and forward the
            // event only if the mapping gave a period.
            if (maybeUpdateEventDispatchers(windowIndex, mediaPeriodId)) {
                this.mediaSourceEventDispatcher.loadStarted(loadEventInfo, adjustMediaLoadData(mediaLoadData));
            }
        }

        @Override
        public void onDrmKeysRemoved(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
            if (maybeUpdateEventDispatchers(windowIndex, mediaPeriodId)) {
                this.drmEventDispatcher.drmKeysRemoved();
            }
        }

        @Override
        public void onUpstreamDiscarded(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
            if (maybeUpdateEventDispatchers(windowIndex, mediaPeriodId)) {
                this.mediaSourceEventDispatcher.upstreamDiscarded(adjustMediaLoadData(mediaLoadData));
            }
        }

        @Override
        public void onDrmSessionManagerError(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, Exception error) {
            if (maybeUpdateEventDispatchers(windowIndex, mediaPeriodId)) {
                this.drmEventDispatcher.drmSessionManagerError(error);
            }
        }

        @Override
        public void onDrmKeysLoaded(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
            if (maybeUpdateEventDispatchers(windowIndex, mediaPeriodId)) {
                this.drmEventDispatcher.drmKeysLoaded();
            }
        }

        @Override
        public void onLoadCompleted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            if (maybeUpdateEventDispatchers(windowIndex, mediaPeriodId)) {
                this.mediaSourceEventDispatcher.loadCompleted(loadEventInfo, adjustMediaLoadData(mediaLoadData));
            }
        }

        @Override
        public void onDrmSessionAcquired(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, int state) {
            if (maybeUpdateEventDispatchers(windowIndex, mediaPeriodId)) {
                this.drmEventDispatcher.drmSessionAcquired(state);
            }
        }

        @Override
        public void onDrmSessionReleased(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
            if (maybeUpdateEventDispatchers(windowIndex, mediaPeriodId)) {
                this.drmEventDispatcher.drmSessionReleased();
            }
        }

        @Override
        public void onLoadError(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
            if (maybeUpdateEventDispatchers(windowIndex, mediaPeriodId)) {
                this.mediaSourceEventDispatcher.loadError(loadEventInfo, adjustMediaLoadData(mediaLoadData), error, wasCanceled);
            }
        }

        @Override
        public void onDrmKeysRestored(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
            if (maybeUpdateEventDispatchers(windowIndex, mediaPeriodId)) {
                this.drmEventDispatcher.drmKeysRestored();
            }
        }

        @Override
        public void onDownstreamFormatChanged(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
            if (maybeUpdateEventDispatchers(windowIndex, mediaPeriodId)) {
                this.mediaSourceEventDispatcher.downstreamFormatChanged(adjustMediaLoadData(mediaLoadData));
            }
        }

        @Override
        public void onLoadCanceled(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            if (maybeUpdateEventDispatchers(windowIndex, mediaPeriodId)) {
                this.mediaSourceEventDispatcher.loadCanceled(loadEventInfo, adjustMediaLoadData(mediaLoadData));
            }
        }

        // Returns false when the child's period has no counterpart in this source.
        public final boolean maybeUpdateEventDispatchers(int windowIndex, @Nullable MediaSource.MediaPeriodId childMediaPeriodId) {
            // A null child period stays null and is never rejected, so events that are not tied to
            // a period always pass.
            MediaSource.MediaPeriodId mediaPeriodId;
            if (childMediaPeriodId != null) {
                mediaPeriodId = BaseMultiSourceManager.this.getMediaPeriodIdForChild(this.id, childMediaPeriodId);
                if (mediaPeriodId == null) {
                    return false;
                }
            } else {
                mediaPeriodId = null;
            }
            // A dispatcher is only rebuilt when the window index or period differs. For example,
            // two events in a row for window 0 and period P reuse one dispatcher, but a later
            // event for window 1 builds a new one from the parent dispatcher with a time offset of
            // 0.
            if (!(this.mediaSourceEventDispatcher.windowIndex == windowIndex && BinarySearch.areEqual(this.mediaSourceEventDispatcher.mediaPeriodId, mediaPeriodId))) {
                this.mediaSourceEventDispatcher = BaseMultiSourceManager.this.eventDispatcher.withParameters(windowIndex, mediaPeriodId, 0L);
            }
            if (!(this.drmEventDispatcher.windowIndex == windowIndex && BinarySearch.areEqual(this.drmEventDispatcher.mediaPeriodId, mediaPeriodId))) {
                // The rebuilt DRM dispatcher shares the parent's listenerAndHandlers, so listeners
                // added to this source get the child's DRM events.
                DrmEventListener.EventDispatcher parentDispatcher = BaseMultiSourceManager.this.drmEventDispatcher;
                this.drmEventDispatcher = new DrmEventListener.EventDispatcher(parentDispatcher.listenerAndHandlers, windowIndex, mediaPeriodId);
            }
            return true;
        }

        public final MediaLoadData adjustMediaLoadData(MediaLoadData mediaLoadData) {
            long mediaStartTimeMs = mediaLoadData.mediaStartTimeMs;
            long mediaEndTimeMs = mediaLoadData.mediaEndTimeMs;
            return (mediaStartTimeMs == mediaLoadData.mediaStartTimeMs && mediaEndTimeMs == mediaLoadData.mediaEndTimeMs) ? mediaLoadData : new MediaLoadData(mediaLoadData.dataType, mediaLoadData.trackType, mediaLoadData.trackFormat, mediaLoadData.trackSelectionReason, mediaLoadData.trackSelectionData, mediaStartTimeMs, mediaEndTimeMs);
        }
    }

    /**
     * Registers and prepares one child under a new key. The event and DRM listeners are attached
     * before prepareSource, so events the child sends while it prepares are already passed on.
     */
    public final void prepareChildSource(T key, MediaSource mediaSource) {
        // The argument is true only when the key is not yet in sources.
        INotificationSideChannel._Parcel.V(!this.sources.containsKey(key));
        // The lambda captures the key, so onChildSourceInfoRefreshed can tell which child
        // refreshed.
        MediaSource.SourceInfoListener listener = (source, timeline) -> onChildSourceInfoRefreshed(key, source, timeline);
        ChildEventListener childEventListener = new ChildEventListener(key);
        this.sources.put(key, new ChildSourceHolder<>(mediaSource, listener, childEventListener));
        Handler eventHandler = this.handler;
        // This throws NullPointerException if handler was never set, after the holder has already
        // been put in sources.
        Objects.requireNonNull(eventHandler);
        mediaSource.addEventListener(eventHandler, childEventListener);
        Handler drmHandler = this.handler;
        Objects.requireNonNull(drmHandler);
        mediaSource.addDrmEventListener(drmHandler, childEventListener);
        mediaSource.prepareSource(listener, this.mediaTransferListener, getPlayerId());
        // The child stays disabled while no caller has this source enabled.
        if (!!enabledCallers.isEmpty()) {
            mediaSource.disable(listener);
        }
    }

    @Override
    @CallSuper
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        for (ChildSourceHolder<T> childSourceHolder : this.sources.values()) {
            childSourceHolder.mediaSource.maybeThrowSourceInfoRefreshError();
        }
    }

    @Override
    @CallSuper
    public void disableInternal() {
        for (ChildSourceHolder<T> childSourceHolder : this.sources.values()) {
            childSourceHolder.mediaSource.disable(childSourceHolder.caller);
        }
    }

    @Override
    @CallSuper
    public void enableInternal() {
        for (ChildSourceHolder<T> childSourceHolder : this.sources.values()) {
            childSourceHolder.mediaSource.enable(childSourceHolder.caller);
        }
    }

    @Override
    @CallSuper
    public void releaseSourceInternal() {
        for (ChildSourceHolder<T> childSourceHolder : this.sources.values()) {
            childSourceHolder.mediaSource.releaseSource(childSourceHolder.caller);
            childSourceHolder.mediaSource.removeEventListener(childSourceHolder.eventListener);
            childSourceHolder.mediaSource.removeDrmEventListener(childSourceHolder.eventListener);
        }
        this.sources.clear();
    }

    /**
     * Called with the child's key each time that child reports a new timeline.
     */
    public abstract void onChildSourceInfoRefreshed(T key, MediaSource mediaSource, TrackFormat timeline);

    @Nullable
    public MediaSource.MediaPeriodId getMediaPeriodIdForChild(T key, MediaSource.MediaPeriodId mediaPeriodId) {
        return mediaPeriodId;
    }
}
