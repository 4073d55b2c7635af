/*
 * Forwards MediaDrm events onto the owning DrmManager's Handler, so they are handled on that
 * handler's Looper thread rather than on the thread that delivers the MediaDrm callback.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.media.MediaDrm;
import android.os.Handler;

import java.util.Objects;

public final class DrmEventForwarder implements MediaDrm.OnEventListener {
    public final al0 drmSession;

    public final DrmBridge.ListenerBuilder handlerHolder;

    public DrmEventForwarder(al0 session, DrmBridge.ListenerBuilder handler) {
        this.drmSession = session;
        this.handlerHolder = handler;
    }

    @Override
    public void onEvent(MediaDrm mediaDrm, byte[] sessionId, int event, int extra, byte[] data) {
        al0 session = this.drmSession;
        DrmBridge.ListenerBuilder handler = this.handlerHolder;
        // Throws NullPointerException if the forwarder was built without a session.
        Objects.requireNonNull(session);
        // Posts the event to the owning manager's handler.
        Handler looper = ((DrmManager.HandlerHolder) handler).owner.handler;
        // The cast above throws ClassCastException if the builder is not a
        // DrmManager.HandlerHolder.
        if (looper != null) {
            // The message's what field carries the event code and its obj field carries the
            // session id; sendToTarget queues it on the same Handler.
            looper.obtainMessage(event, sessionId).sendToTarget();

        } else {
            throw null;
        }
    }


}
