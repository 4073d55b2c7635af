/*
 * Base Application that registers an activity lifecycle tracker and tells its AppStateListener
 * list when the app as a whole enters the foreground or the background. onCreate stores the
 * application context in a static field, resets creationCount, runs ProcessInitializer outside the
 * main process and starts a RemoteSettings fetch. onEnterForeground and onEnterBackground only
 * read the started and resumed counters and never change them. Each notifies only when its counter
 * is zero and its enabled flag is set, and each records a code in the static lifecycleState.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class AppLifecycleApplication extends Application {
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    /**
     * Set to 4 by onEnterForeground and to 5 by onEnterBackground; no other value is assigned in
     * this class.
     */
    public static int lifecycleState;
    public ArrayList<TrackedActivity> activities = new ArrayList<>();
    /**
     * Gates onEnterBackground; onEnterForeground sets it back to true each time it notifies.
     */
    public boolean backgroundEnabled = true;
    public boolean foregroundEnabled = true;
    public boolean stopEnabled = true;
    public int startedCount = 0;
    public int resumedCount = 0;
    public int stoppedCount = 0;
    public int creationCount = 0;
    public final String constantText = EncodedStrings.decode(new byte[]{}, new byte[]{});
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public ArrayList<AppStateListener> listeners = new ArrayList<>();
    public ArrayList<LifecycleCallback> callbacks = new ArrayList<>();
    /**
     * onEnterBackground removes any pending post of this task from mainHandler before it notifies
     * listeners.
     */
    public Runnable delayedTask = new DelayedStateCheck(this);

    @Override
    public void onCreate() {
        super.onCreate();
        // Later calls keep the context that is already stored, so the field is never overwritten
        // once it is set.
        if (appContext == null) {
            appContext = getApplicationContext();
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
        EncodedStrings.decode(new byte[]{}, new byte[]{});
        this.creationCount = 0;
        // Extra initialization runs only when ProcessChecker reports that this is not the main
        // process.
        if (!ProcessChecker.isMainProcess(this)) {
            ProcessInitializer.initialize(this);
        }
        RemoteSettings settings = RemoteSettings.getInstance();
        // Fetches with 0L, chains FetchContinuation to a successful fetch on the inline executor,
        // and hands completion to a ConfigFetchListener that holds this application.
        settings.fetcher.fetch(0L).onSuccessTask(InlineExecutor.INSTANCE, FetchContinuation.INSTANCE).addOnCompleteListener(new ConfigFetchListener(this));
    }

    public final void onEnterForeground() {
        // Listeners hear about the foreground only while resumedCount is zero and
        // foregroundEnabled is set; backgroundEnabled is then re-armed for the next background
        // transition.
        if (this.resumedCount == 0 && this.foregroundEnabled) {
            this.backgroundEnabled = true;
            EncodedStrings.decode(new byte[]{}, new byte[]{});
            Iterator<AppStateListener> it = this.listeners.iterator();
            while (it.hasNext()) {
                AppStateListener next = it.next();
                // Null entries in the listener list are skipped rather than causing a failure.
                if (next != null) {
                    next.onAppForeground();
                }
            }
            lifecycleState = 4;
        }
    }

    public final void onEnterBackground() {
        // Notifies only while startedCount is zero and backgroundEnabled is set; it also cancels
        // delayedTask and re-arms stopEnabled.
        if (this.startedCount == 0 && this.backgroundEnabled) {
            this.mainHandler.removeCallbacks(this.delayedTask);
            this.stopEnabled = true;
            EncodedStrings.decode(new byte[]{}, new byte[]{});
            Iterator<AppStateListener> it = this.listeners.iterator();
            while (it.hasNext()) {
                AppStateListener next = it.next();
                if (next != null) {
                    next.onAppBackground();
                }
            }
            lifecycleState = 5;
        }
    }

    /**
     * Looks for this process's pid among the running app processes and compares that process's
     * name with the package name. If no entry matches, the package name itself is used, so the
     * result is true. A process whose name adds a suffix to the package name yields false.
     */
    public boolean isMainProcess() {
        String processName;
        Iterator<ActivityManager.RunningAppProcessInfo> it = ((ActivityManager) getSystemService(EncodedStrings.decode(new byte[]{}, new byte[]{}))).getRunningAppProcesses().iterator();
        while (true) {
            if (it.hasNext()) {
                ActivityManager.RunningAppProcessInfo next = it.next();
                if (next.pid == android.os.Process.myPid()) {
                    processName = next.processName;
                    break;
                }
            } else {
                processName = getPackageName();
                break;
            }
        }
        return processName.equals(getPackageName());
    }

    /**
     * Subclasses must implement onBackground, while onForeground is an empty default that can be
     * overridden.
     */
    public abstract static class LifecycleCallback {
        public abstract void onBackground();

        public void onForeground() {
        }
    }
}
