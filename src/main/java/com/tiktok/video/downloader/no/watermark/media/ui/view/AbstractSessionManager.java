/*
 * Base for SessionManager implementations that holds a concurrent map of sessions keyed by string,
 * the current session, a result callback and a session store. Only the callback is set by the
 * constructor.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AbstractSessionManager implements SessionManager {

    public Map<String, Session> sessions = new ConcurrentHashMap<>();
    public Session current;
    public ResultCallback<SessionResult> callback;
    public SessionStore holder;

    public AbstractSessionManager(ResultCallback<SessionResult> callback) {
        this.callback = callback;
    }
}
