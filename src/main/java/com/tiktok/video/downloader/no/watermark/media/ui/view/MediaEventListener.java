/*
 * Defines callbacks for load lifecycle and format events, plus a dispatcher that fans each event
 * out to every registered listener. Each dispatch method converts its times with adjustMediaTime
 * and wraps the fields in an ot0. It then passes each listener holder's handler, with a per-event
 * object naming the listener, to q61.R. Dispatchers made by withMediaPeriod share the same
 * CopyOnWriteArrayList, so iteration works on a snapshot and tolerates concurrent changes.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.os.Handler;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public interface MediaEventListener {
    void onDownstreamFormatChanged(int windowIndex, @Nullable st0.b mediaPeriodId, ot0 loadData);

    void onLoadCanceled(int windowIndex, @Nullable st0.b mediaPeriodId, lt0 loadInfo, ot0 loadData);

    void onLoadCompleted(int windowIndex, @Nullable st0.b mediaPeriodId, lt0 loadInfo, ot0 loadData);

    void onLoadError(int windowIndex, @Nullable st0.b mediaPeriodId, lt0 loadInfo, ot0 loadData, IOException error, boolean wasCanceled);

    void onLoadStarted(int windowIndex, @Nullable st0.b mediaPeriodId, lt0 loadInfo, ot0 loadData);

    void onUpstreamDiscarded(int windowIndex, st0.b mediaPeriodId, ot0 loadData);

    /**
     * Apart from the shared listener list, each instance is fixed to one window index, period id
     * and time offset.
     */
    public static class MediaEventDispatcher {
        public final CopyOnWriteArrayList<ListenerHolder> listeners;
        /**
         * Offset added to every converted time that is not the sentinel.
         */
        public final long mediaTimeOffsetMs;
        @Nullable
        public final st0.b mediaPeriodId;
        public final int windowIndex;

        public MediaEventDispatcher() {
            this.listeners = new CopyOnWriteArrayList<>();
            this.windowIndex = 0;
            this.mediaPeriodId = null;
            this.mediaTimeOffsetMs = 0;
        }

        /**
         * Passes time through q61.b0, then adds the offset unless the result is the sentinel,
         * which is returned unchanged so unknown times stay unknown. For example, offset 2000 and
         * a converted value of 500 give 2500.
         */
        public final long adjustMediaTime(long time) {
            long converted = q61.b0(time);
            return converted != -9223372036854775807L ? this.mediaTimeOffsetMs + converted : -9223372036854775807L;
        }

        /**
         * Builds an ot0 with data type 1 and the end time fixed at the sentinel, then sends it to
         * every listener.
         */
        public void dispatchMediaEvent(int trackType, @Nullable wd0 format, int reason, @Nullable Object data, long time) {
            dispatchEvent(new ot0(1, trackType, format, reason, data, adjustMediaTime(time), -9223372036854775807L));
        }

        public void dispatchEvent(ot0 loadData) {
            // Iterates over a snapshot of the list, so listeners added or removed during dispatch
            // do not affect this event.
            Iterator<ListenerHolder> it = this.listeners.iterator();
            while (it.hasNext()) {
                ListenerHolder next = it.next();
                MediaEventListener mediaEventListener = next.listener;
                q61.R(next.handler, new os0(this, mediaEventListener, loadData));
            }
        }

        public void dispatchLoadStarted(lt0 loadInfo, int dataType) {
            // Fills in the defaults: track type -1, no format, reason 0, no data, and both times
            // set to the sentinel, which adjustMediaTime keeps as the sentinel. The completed,
            // canceled and error variants below use the same defaults.
            dispatchLoadStartedDetail(loadInfo, dataType, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
        }

        /**
         * Both start and end times are converted and offset before the event is built.
         */
        public void dispatchLoadStartedDetail(lt0 loadInfo, int dataType, int trackType, @Nullable wd0 format, int reason, @Nullable Object data, long startTime, long endTime) {
            dispatchLoadStartedEvent(loadInfo, new ot0(dataType, trackType, format, reason, data, adjustMediaTime(startTime), adjustMediaTime(endTime)));
        }

        public void dispatchLoadStartedEvent(lt0 loadInfo, ot0 loadData) {
            Iterator<ListenerHolder> it = this.listeners.iterator();
            while (it.hasNext()) {
                ListenerHolder next = it.next();
                MediaEventListener mediaEventListener = next.listener;
                q61.R(next.handler, new qs0(this, mediaEventListener, loadInfo, loadData));
            }
        }

        public void dispatchLoadCompleted(lt0 loadInfo, int dataType) {
            dispatchLoadCompletedDetail(loadInfo, dataType, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
        }

        public void dispatchLoadCompletedDetail(lt0 loadInfo, int dataType, int trackType, @Nullable wd0 format, int reason, @Nullable Object data, long startTime, long endTime) {
            dispatchLoadCompletedEvent(loadInfo, new ot0(dataType, trackType, format, reason, data, adjustMediaTime(startTime), adjustMediaTime(endTime)));
        }

        /**
         * Creates one ns0 per listener, carrying both the load info and the load data.
         */
        public void dispatchLoadCompletedEvent(lt0 loadInfo, ot0 loadData) {
            Iterator<ListenerHolder> it = this.listeners.iterator();
            while (it.hasNext()) {
                ListenerHolder next = it.next();
                MediaEventListener mediaEventListener = next.listener;
                q61.R(next.handler, new ns0(this, mediaEventListener, loadInfo, loadData));
            }
        }

        /**
         * Besides the converted times, the error and the canceled flag are passed unchanged into
         * each listener's event object.
         */
        public void dispatchLoadErrorDetail(lt0 loadInfo, int dataType, int trackType, @Nullable wd0 format, int reason, @Nullable Object data, long startTime, long endTime, IOException error, boolean wasCanceled) {
            dispatchLoadErrorEvent(loadInfo, new ot0(dataType, trackType, format, reason, data, adjustMediaTime(startTime), adjustMediaTime(endTime)), error, wasCanceled);
        }

        public void dispatchLoadError(lt0 loadInfo, int dataType, IOException error, boolean wasCanceled) {
            dispatchLoadErrorDetail(loadInfo, dataType, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L, error, wasCanceled);
        }

        public void dispatchLoadErrorEvent(lt0 loadInfo, ot0 loadData, IOException error, boolean wasCanceled) {
            Iterator<ListenerHolder> it = this.listeners.iterator();
            while (it.hasNext()) {
                ListenerHolder next = it.next();
                MediaEventListener mediaEventListener = next.listener;
                q61.R(next.handler, new ms0(this, mediaEventListener, loadInfo, loadData, error, wasCanceled));
            }
        }

        /**
         * Uses the same defaults as dispatchLoadStarted but builds ps0 objects.
         */
        public void dispatchLoadCanceled(lt0 loadInfo, int dataType) {
            dispatchLoadCanceledDetail(loadInfo, dataType, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
        }

        public void dispatchLoadCanceledDetail(lt0 loadInfo, int dataType, int trackType, @Nullable wd0 format, int reason, @Nullable Object data, long startTime, long endTime) {
            dispatchLoadCanceledEvent(loadInfo, new ot0(dataType, trackType, format, reason, data, adjustMediaTime(startTime), adjustMediaTime(endTime)));
        }

        public void dispatchLoadCanceledEvent(lt0 loadInfo, ot0 loadData) {
            Iterator<ListenerHolder> it = this.listeners.iterator();
            while (it.hasNext()) {
                ListenerHolder next = it.next();
                MediaEventListener mediaEventListener = next.listener;
                q61.R(next.handler, new ps0(this, mediaEventListener, loadInfo, loadData));
            }
        }

        /**
         * Builds an ot0 with data type 1, reason 3, and no format or data.
         */
        public void dispatchUpstreamDiscarded(int trackType, long startTime, long endTime) {
            dispatchUpstreamDiscardedEvent(new ot0(1, trackType, null, 3, null, adjustMediaTime(startTime), adjustMediaTime(endTime)));
        }

        public void dispatchUpstreamDiscardedEvent(ot0 loadData) {
            st0.b periodId = this.mediaPeriodId;
            // Requires a period id, so a dispatcher from the no-argument constructor throws
            // NullPointerException here before any listener is reached.
            Objects.requireNonNull(periodId);
            Iterator<ListenerHolder> it = this.listeners.iterator();
            while (it.hasNext()) {
                ListenerHolder next = it.next();
                MediaEventListener mediaEventListener = next.listener;
                q61.R(next.handler, new ls0(this, mediaEventListener, periodId, loadData));
            }
        }

        /**
         * Returns a new dispatcher sharing this one's listener list and leaves this one unchanged,
         * so the result must be used.
         */
        @CheckResult
        public MediaEventDispatcher withMediaPeriod(int windowIndex, @Nullable st0.b mediaPeriodId, long mediaTimeOffsetMs) {
            return new MediaEventDispatcher(this.listeners, windowIndex, mediaPeriodId, mediaTimeOffsetMs);
        }

        public MediaEventDispatcher(CopyOnWriteArrayList<ListenerHolder> listeners, int windowIndex, @Nullable st0.b mediaPeriodId, long mediaTimeOffsetMs) {
            this.listeners = listeners;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
            this.mediaTimeOffsetMs = mediaTimeOffsetMs;
        }

        /**
         * Pairs a listener with the handler that is passed along with it to q61.R.
         */
        public static final class ListenerHolder {
            public Handler handler;
            public MediaEventListener listener;

            public ListenerHolder(Handler handler, MediaEventListener mediaEventListener) {
                this.handler = handler;
                this.listener = mediaEventListener;
            }
        }
    }
}
