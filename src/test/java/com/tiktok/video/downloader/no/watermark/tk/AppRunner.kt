package com.tiktok.video.downloader.no.watermark.tk

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.pm.PackageManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.time.Duration

/**
 * Runs the app the way Android would under Robolectric: the Application from the manifest, then the
 * activity that the manifest's launcher names, then each activity that a screen starts, with the main
 * looper running between them. Used by the start command (StartApp) and by the tests.
 */
object AppRunner {

    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** Starts the launcher activity of the manifest. */
    fun launch(): Activity {
        bindableServices()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return start(intent)
    }

    /** Android creates a bound service and hands its binder and name to the caller: the manifest's
     *  services are made bindable the same way. */
    fun bindableServices() {
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_SERVICES)
        for (s in info.services.orEmpty()) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(s.name) as Class<Service>
            val intent = Intent(app, cls)
            val binder = Robolectric.buildService(cls, intent).create().get().onBind(intent)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, cls), binder)
        }
    }

    /** Creates, starts, resumes and shows the activity that [intent] names. */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().visible().get()
    }

    /** Lets the main looper run for [millis] of clock time while background work finishes. */
    fun run(millis: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        var left = millis
        while (left > 0) {
            looper.idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
            left -= 50
        }
        looper.idle()
    }

    /** Runs the app until [done], for at most [millis] of real time (the local server answers in real time). */
    fun waitFor(millis: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            run(200)
        }
    }

    /** A finger touches the middle of [view] where the screen shows it and lifts after [holdMillis]
     *  (a tap; a long press when held past the long-press timeout). What lies on top there gets it. */
    fun tap(view: View, holdMillis: Long = 50) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val t = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        run(holdMillis)
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        run(100)
    }

    /** The device is online: a network with internet over [transport] (Wi-Fi unless told). */
    fun online(transport: Int = NetworkCapabilities.TRANSPORT_WIFI) {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addTransportType(transport)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Runs the looper until the current screen starts another activity, then starts that one. */
    fun follow(maxMillis: Long = 10_000): Activity? {
        var waited = 0L
        while (waited < maxMillis) {
            val next = shadowOf(app).nextStartedActivity
            if (next != null && next.component != null) return start(next)
            run(100)
            waited += 100
        }
        return null
    }

    /** The texts that a person sees on the screen of [activity]. */
    fun visibleTexts(activity: Activity): List<String> {
        val texts = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) texts.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }

    /** Draws the screen of [activity] into a PNG file. */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val width = if (root.width > 0) root.width else 720
        val height = if (root.height > 0) root.height else 1280
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
