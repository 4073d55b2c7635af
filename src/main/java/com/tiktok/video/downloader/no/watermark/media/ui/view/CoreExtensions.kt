package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import java.io.File

/** GONE when [gone], else VISIBLE. */
fun View.setGone(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

fun showToast(activity: Activity, text: String) {
    android.support.v4.app.INotificationSideChannel._Parcel.x2(activity, text)
}

fun readLongPref(context: Context, key: String, defValue: Long): Long = AppUtils.getLong(context, key, defValue)

fun prefsEditor(context: Context): SharedPreferences.Editor = AppUtils.getEditor(context)

val Context.prefsEditor: SharedPreferences.Editor
    get() = AppUtils.getEditor(this)

/** Deletes what cropping left in `filesDir/temp` (the folder itself stays). */
fun ClearTempData(context: Context) {
    File(context.filesDir, "temp").listFiles()?.forEach { it.deleteRecursively() }
}

/** Loads the preferences file off the main thread, so the first read on the main thread does not wait for the disk. */
fun WarmUpTask() {
    AppLifecycleApplication.appContext?.let { AppUtils.prefs(it).all }
}

val Context.screenWidth: Int
    get() = AppUtils.getScreenWidth(this)
