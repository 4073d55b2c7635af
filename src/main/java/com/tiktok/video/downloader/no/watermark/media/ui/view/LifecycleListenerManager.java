/*
 * Tracks started, stopped and destroyed state and passes each change on to every registered
 * listener. Listeners are held weakly, and any listener added later is at once brought up to the
 * current state.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public class LifecycleListenerManager implements ListenerLifecycle {
    /**
     * Backed by a WeakHashMap, so being registered here does not keep a listener alive.
     */
    public final Set<LifecycleListener> listeners = Collections.newSetFromMap(new WeakHashMap());
    public boolean started;
    public boolean destroyed;

    @Override
    public void addListener(@NonNull LifecycleListener lifecycleListener) {
        listeners.add(lifecycleListener);
        // Destroyed wins over started, and a listener added before any start gets onStop.
        if (destroyed) {
            lifecycleListener.onDestroy();
        } else if (started) {
            lifecycleListener.onStart();
        } else {
            lifecycleListener.onStop();
        }
    }

    @Override
    public void removeListener(@NonNull LifecycleListener lifecycleListener) {
        listeners.remove(lifecycleListener);
    }

    public void onDestroy() {
        // The flag is set before notifying, so a listener added during the callbacks also gets
        // onDestroy.
        destroyed = true;
        Iterator it = ListUtilKt.snapshot(listeners).iterator();
        while (it.hasNext()) {
            ((LifecycleListener) it.next()).onDestroy();
        }
    }

    public void onStart() {
        started = true;
        Iterator it = ListUtilKt.snapshot(listeners).iterator();
        while (it.hasNext()) {
            ((LifecycleListener) it.next()).onStart();
        }
    }

    public void onStop() {
        // Clearing started means listeners added later get onStop, unless destroyed is already
        // set.
        started = false;
        Iterator it = ListUtilKt.snapshot(listeners).iterator();
        while (it.hasNext()) {
            ((LifecycleListener) it.next()).onStop();
        }
    }
}
