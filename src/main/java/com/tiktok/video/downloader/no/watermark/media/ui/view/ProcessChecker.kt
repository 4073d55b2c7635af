package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.app.ActivityManager
import android.content.Context
import android.os.Process

/** Whether this process is the app's main process (its name is the package name). */
object ProcessChecker {

    @JvmStatic
    fun isMainProcess(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        val processName = manager?.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
            ?: context.packageName
        return processName == context.packageName
    }
}
