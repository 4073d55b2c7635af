/*
 * Stand-in for the Umeng analytics entry point MobclickAgent (com.umeng.umsdk:common). The real
 * SDK's bytecode fails JVM verification (VerifyError) under Robolectric. Events are written to
 * the log (tag "MobclickAgent") once UMConfigure.init has run; before that they are dropped.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

public final class MobclickAgent {
    private static final String TAG = "MobclickAgent";
    private static volatile PageMode pageMode = PageMode.AUTO;

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onEvent(Context context, String eventId) {
        onEvent(context, eventId, (String) null);
    }

    public static void onEvent(Context context, String eventId, String label) {
        if (context == null || eventId == null || !UMConfigure.isInit()) {
            return;
        }
        Log.i(TAG, label == null ? eventId : eventId + " [" + label + "]");
    }
}
