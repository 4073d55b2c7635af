/*
 * Keeps ActivityStack in step with the activity lifecycle once registered as lifecycle callbacks.
 * Each created activity is added as a weak reference, and the resumed one becomes current. A
 * destroyed one is removed, and the enter-ad flag is reset when none remain.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.app.Activity
import android.app.Application
import android.os.Bundle

import java.lang.ref.WeakReference

class ActivityTracker : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityStack.activities.add(WeakReference(activity))
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // currentActivity is never cleared here, so it may hold a finished activity, or null once
        // collected.
        ActivityStack.currentActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // first throws when no entry matches, and the catch keeps destruction from failing.
        try {
            // Removes the tracked entry for this very activity instance
            val reference = ActivityStack.activities.first {
                // Cleared references give null and never match.
                it.get() === activity
            }
            ActivityStack.activities.remove(reference)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Also runs after a failed removal, so the flag is reset whenever the list is empty.
        if (ActivityStack.activities.size <= 0) {
            InterstitialAdHelper.enterAdShown = false
        }
    }

    companion object {
        /** The activity resumed last. */
        @JvmStatic
        fun getCurrentActivity(): WeakReference<Activity>? = ActivityStack.currentActivity
    }
}
