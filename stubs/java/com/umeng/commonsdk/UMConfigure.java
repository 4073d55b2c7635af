/*
 * Stand-in for the Umeng common SDK's UMConfigure (com.umeng.umsdk:common). The real SDK's
 * bytecode fails JVM verification (VerifyError) under Robolectric, so this small replacement
 * takes its place: init records the settings that MobclickAgent's events need.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static volatile Context context;
    private static volatile String appKey;

    private UMConfigure() {
    }

    public static void init(Context ctx, String key, String channel, int deviceType, String pushSecret) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        appKey = key;
        Log.i("UMConfigure", "init channel=" + channel + " deviceType=" + deviceType);
    }

    /** Whether {@link #init} ran; MobclickAgent sends events only after it. */
    public static boolean isInit() {
        return context != null;
    }
}
