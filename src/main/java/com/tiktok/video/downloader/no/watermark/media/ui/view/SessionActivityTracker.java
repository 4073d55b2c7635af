/*
 * Activity lifecycle callback that tracks which activities are started, keyed by class name plus
 * identity hash. It opens an analytics session when the first activity starts and runs the pending
 * end task when the last one stops. The caller supplies the set. Only onActivityStarted and
 * onActivityStopped touch it; the other callbacks do nothing.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashSet;

public final class SessionActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final HashSet startedActivities;
    public SessionActivityTracker(HashSet startedActivities) {
        this.startedActivities = startedActivities;
    }
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // The identity hash keeps two live instances of the same activity class apart: two
        // MainActivity instances give two different keys.
        String string = activity.getClass().getName() + '@' + System.identityHashCode(activity);
        startedActivities.add(string);

        // first started activity opens a session
        if (startedActivities.size() == 1) {
            // A session starts only when the startSession API is allowed and session tracking is
            // enabled; null is passed to startSession as is.
            AnalyticsCore core = AnalyticsCore.INSTANCE;
            if (core.isApiAllowed("startSession") && core.isSessionTrackingEnabled()) {
                SessionControl.startSession(null);
            }
        }
        // This runs on every start, not only the first, so the most recently started activity
        // becomes the current one.
        ForegroundActivityTracker.INSTANCE.setCurrentActivity(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        String string = activity.getClass().getName() + '@' + System.identityHashCode(activity);
        // Removing a key that is not present, such as an activity that started before this
        // callback was registered, leaves the set unchanged.
        startedActivities.remove(string);
        // no started activity left: end the session
        if (startedActivities.size() <= 0) {
            AnalyticsCore core = AnalyticsCore.INSTANCE;
            if (core.isApiAllowed("endSession")) {
                DelayedTask endTask = core.sessionEndTask;
                // The end action runs only while the task is flagged pending; this method never
                // clears that flag itself.
                if (endTask.pending.get()) {
                    endTask.action.run();
                }
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
