/*
 * Loads one long setting from the app's SharedPreferences into the AdInitializer's setting object,
 * then starts a SettingSyncTask. The stored value wins when its key exists; otherwise the value
 * already held in memory is kept.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.content.SharedPreferences;

public final class SettingLoadTask implements Runnable {

    public final AdInitializer settings;
    public final AppLifecycleApplication context;


    public SettingLoadTask(AdInitializer settings, AppLifecycleApplication context) {
        this.settings = settings;
        this.context = context;
    }

    @Override
    public final void run() {
        AdInitializer showSettings = this.settings;
        AppLifecycleApplication context = this.context;
        String key = showSettings.getSetting().key;
        // The in-memory value is the default when nothing is stored under the key.
        long v = showSettings.getSetting().value;

        String name = AppUtils.getPrefsName(context);
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences pref = context.getSharedPreferences(name, 0);
        // The contains check leaves the current value alone when the key is absent; getLong throws
        // ClassCastException if the stored value under the key is not a long.
        if (pref.contains(key)) {
            v = pref.getLong(key, v);
        }

        // Written back before the sync task is built, so the sync sees the loaded value.
        showSettings.getSetting().value = v;
        TaskExecutor executor = TaskExecutor.getInstance();
        SettingSyncTask syncTask = new SettingSyncTask(showSettings, context);
        // Runs the sync at once when the executor is ready, otherwise queues it.
        if (executor.isReady()) {
            syncTask.run();
        } else {
            executor.enqueue(syncTask);
        }
    }

}
