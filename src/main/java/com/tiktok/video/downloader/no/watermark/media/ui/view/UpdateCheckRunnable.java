/*
 * Decides whether the installed app's version code is targeted by the update configuration, then
 * tells the listener onUpdateRequired or onNoUpdateRequired. The manager loads its config lazily
 * if it holds none yet. A missing or disabled config, or a failed package lookup, leaves the
 * result false. Otherwise the form of targetVersions decides which matching rule applies.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class UpdateCheckRunnable implements Runnable {

    public final UpdateManager manager;

    public final Activity activity;

    public final UpdateListener listener;

    public UpdateCheckRunnable(UpdateManager manager, Activity activity, UpdateListener listener) {
        this.manager = manager;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        UpdateManager manager = this.manager;
        Context context = this.activity;
        boolean current = false;
        if (manager.config == null) {
            manager.loadConfig();
        }
        UpdateConfig config = manager.config;
        if (config != null && config.enabled) {
            try {
                // Flags 0 fetch only basic info on this app's own package; a NameNotFoundException
                // is printed and leaves the result false.
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                if (packageInfo != null) {
                    int versionCode = packageInfo.versionCode;
                    String versionName = manager.config.targetVersions;
                    // Without a version list, only installs below the minimum version code match.
                    if (TextUtils.isEmpty(versionName)) {
                        // Example: installed code 40 with minVersionCode 45 matches, while 45 or
                        // higher does not.
                        current = versionCode < manager.config.minVersionCode.intValue();
                    } else if (versionName.contains(ArrayUtilsKt.decode(new byte[]{}, new byte[]{}))) {
                        for (String s : versionName.trim().split(ArrayUtilsKt.decode(new byte[]{}, new byte[]{}))) {
                            int code = manager.parseVersionCode(s);
                            if (code != -1 && versionCode == code) {
                                current = true;
                                break;
                            }
                        }
                    } else if (!versionName.contains(ArrayUtilsKt.decode(new byte[]{}, new byte[]{}))
                            && !versionName.contains(ArrayUtilsKt.decode(new byte[]{}, new byte[]{}))) {
                        // With neither marker present, the string is read as space-separated codes
                        // under the same exact-match rule.
                        for (String s : versionName.split(" ")) {
                            int code = manager.parseVersionCode(s);
                            if (code != -1 && versionCode == code) {
                                current = true;
                                break;
                            }
                        }
                    } else {
                        // Otherwise the entries are bounds. The included-edge marker switches the
                        // test from less-than to less-or-equal, and any bound passing it matches.
                        // Example: installed 40 against a bound of 40 matches only when the edge
                        // is included.
                        boolean rangeEdgeIncluded = versionName.contains(ArrayUtilsKt.decode(new byte[]{}, new byte[]{}));
                        String[] bounds = versionName.trim().split(rangeEdgeIncluded
                                ? ArrayUtilsKt.decode(new byte[]{}, new byte[]{})
                                : ArrayUtilsKt.decode(new byte[]{}, new byte[]{}));
                        for (String s : bounds) {
                            int code = manager.parseVersionCode(s);
                            if (code != -1 && (rangeEdgeIncluded ? versionCode <= code : versionCode < code)) {
                                current = true;
                                break;
                            }
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        TaskExecutor instance = TaskExecutor.getInstance();
        // current is reassigned above, so the anonymous callback captures this effectively final
        // copy instead.
        boolean matched = current;
        Runnable callback = new Runnable() {
            @Override
            public void run() {
                if (matched) {
                    String str = UpdateManager.TAG;
                    ArrayUtilsKt.decode(new byte[]{}, new byte[]{});
                    UpdateCheckRunnable.this.listener.onUpdateRequired();
                } else {
                    String str = UpdateManager.TAG;
                    ArrayUtilsKt.decode(new byte[]{}, new byte[]{});
                    UpdateCheckRunnable.this.listener.onNoUpdateRequired();
                }
            }
        };
        // On the main thread the callback runs at once; from any other thread it is posted through
        // mainHandler.
        if (instance.isMainThread()) {
            callback.run();
        } else {
            instance.mainHandler.post(callback);
        }
    }
}
