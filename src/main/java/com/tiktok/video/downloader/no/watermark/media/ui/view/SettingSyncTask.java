/*
 * Copies the ad layer's current long setting into the app's named preferences when run.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.content.Context;

/** Writes the ad layer's setting back to the app's preferences. */
public final class SettingSyncTask implements Runnable {
    public final AdInitializer settings;
    public final Context context;

    public SettingSyncTask(AdInitializer settings, Context context) {
        this.settings = settings;
        this.context = context;
    }

    @Override
    public void run() {
        LongSetting setting = settings.getSetting();
        // Mode 0 is MODE_PRIVATE; apply updates memory at once and writes to disk in the
        // background.
        context.getSharedPreferences(AppUtils.getPrefsName(context), 0).edit().putLong(setting.key, setting.value).apply();
    }
}
