/*
 * Keeps the counters and two flags of the shared AppLifecycleApplication in step with activity
 * callbacks. A resume cancels the delayed check that the last pause posts, so a switch between two
 * activities within a second never reaches the background path. A stop calls enterBackground once
 * no activity is started. foregroundEnabled and backgroundEnabled gate the two reports so each
 * change is announced once, and callbacks are iterated over a copy so a callback may change the
 * list.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Counts the app's started and resumed activities and turns them into foreground / background
 * changes of {@link AppLifecycleApplication}: the first resume after the background is the
 * foreground; the last stop (or {@link DelayedStateCheck} after the last pause) is the background.
 * Its {@code callbacks} are told as well.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    static final long BACKGROUND_CHECK_DELAY_MS = 1000L;

    private final AppLifecycleApplication app;

    public ActivityLifecycleTracker(AppLifecycleApplication app) {
        this.app = app;
    }

    /**
     * backgroundEnabled is read before onEnterBackground runs. Listeners hear onBackground only if
     * that flag was set and startedCount is zero; clearing it and setting foregroundEnabled lets
     * the next first resume report the foreground.
     */
    static void enterBackground(AppLifecycleApplication app) {
        boolean wasForeground = app.backgroundEnabled;
        app.onEnterBackground();
        if (wasForeground && app.startedCount == 0) {
            app.backgroundEnabled = false;
            app.foregroundEnabled = true;
            for (AppLifecycleApplication.LifecycleCallback callback : new ArrayList<>(app.callbacks)) {
                callback.onBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        app.activities.add(new TrackedActivity(activity));
        app.creationCount++;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        app.startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        app.mainHandler.removeCallbacks(app.delayedTask);
        // Example: A pauses (resumedCount goes from 1 to 0 and the check is posted), then B
        // resumes. The check is removed and foregroundEnabled is still false from the last report,
        // so no onForeground is sent.
        boolean wasBackground = app.resumedCount == 0 && app.foregroundEnabled;
        app.onEnterForeground();
        app.resumedCount++;
        app.stopEnabled = false;
        if (wasBackground) {
            app.foregroundEnabled = false;
            for (AppLifecycleApplication.LifecycleCallback callback : new ArrayList<>(app.callbacks)) {
                callback.onForeground();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The guard keeps the count at zero when a pause arrives without a counted resume.
        if (app.resumedCount > 0) {
            app.resumedCount--;
        }
        if (app.resumedCount == 0) {
            // The check runs after 1000 ms unless a resume removes it first.
            app.mainHandler.postDelayed(app.delayedTask, BACKGROUND_CHECK_DELAY_MS);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (app.startedCount > 0) {
            app.startedCount--;
        }
        app.stoppedCount++;
        if (app.startedCount == 0) {
            enterBackground(app);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Iterator<TrackedActivity> it = app.activities.iterator();
        while (it.hasNext()) {
            TrackedActivity tracked = it.next();
            if (tracked.is(activity) || tracked.activity.get() == null) {
                it.remove();
            }
        }
    }
}
