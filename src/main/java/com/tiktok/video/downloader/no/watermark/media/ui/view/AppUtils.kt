package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Point
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.util.Patterns
import java.security.MessageDigest

/**
 * App-wide helpers: the one preferences file (callers use several names for the same read or
 * write; each name is a thin form of one implementation), dp and screen sizes, clipboard, links,
 * store pages, package and network checks.
 */
object AppUtils {

    // ---- preferences: one file ----

    @JvmStatic
    fun getPrefsName(context: Context): String = context.packageName + "_preferences"

    @JvmStatic
    fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(getPrefsName(context), Context.MODE_PRIVATE)

    @JvmStatic
    fun getEditor(context: Context): SharedPreferences.Editor = prefs(context).edit()

    @JvmStatic
    fun getPrefsEditor(context: Context) = getEditor(context)

    @JvmStatic
    fun prefsEditor(context: Context) = getEditor(context)

    @JvmStatic
    fun prefEditor(context: Context) = getEditor(context)

    @JvmStatic
    fun getPrefEditor(context: Context) = getEditor(context)

    @JvmStatic
    fun getBoolean(context: Context, key: String, defValue: Boolean): Boolean =
        prefs(context).getBoolean(key, defValue)

    @JvmStatic
    fun getBooleanPref(context: Context, key: String, defValue: Boolean) = getBoolean(context, key, defValue)

    @JvmStatic
    fun getPrefBoolean(context: Context, key: String, defValue: Boolean) = getBoolean(context, key, defValue)

    @JvmStatic
    fun prefGetBoolean(context: Context, key: String, defValue: Boolean) = getBoolean(context, key, defValue)

    @JvmStatic
    fun readBoolean(context: Context, key: String, defValue: Boolean) = getBoolean(context, key, defValue)

    @JvmStatic
    fun prefBoolean(context: Context, key: String, defValue: Boolean) = getBoolean(context, key, defValue)

    @JvmStatic
    fun putPrefBoolean(context: Context, key: String, value: Boolean) {
        getEditor(context).putBoolean(key, value).commit()
    }

    @JvmStatic
    fun getString(context: Context, key: String, defValue: String): String =
        prefs(context).getString(key, defValue) ?: defValue

    @JvmStatic
    fun getStringPref(context: Context, key: String, defValue: String) = getString(context, key, defValue)

    @JvmStatic
    fun putString(context: Context, key: String, value: String) {
        getEditor(context).putString(key, value).commit()
    }

    @JvmStatic
    fun getLong(context: Context, key: String, defValue: Long): Long = prefs(context).getLong(key, defValue)

    @JvmStatic
    fun getLongPref(context: Context, key: String, defValue: Long) = getLong(context, key, defValue)

    @JvmStatic
    fun getPrefLong(context: Context, key: String, defValue: Long) = getLong(context, key, defValue)

    @JvmStatic
    fun getSpLong(context: Context, key: String, defValue: Long) = getLong(context, key, defValue)

    @JvmStatic
    fun putLong(context: Context, key: String, value: Long) {
        getEditor(context).putLong(key, value).commit()
    }

    // ---- dp and screen ----

    /** dp to px at the screen's density, rounded: 10 dp at density 2.625 gives 27 px. */
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp(dp: Float) = dpToPx(dp)

    @JvmStatic
    fun dp2px(dp: Float) = dpToPx(dp)

    @JvmStatic
    fun convertDpToPixel(dp: Float) = dpToPx(dp)

    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun screenWidth() = getScreenWidth()

    @JvmStatic
    fun getScreenWidthPx() = getScreenWidth()

    @JvmStatic
    fun getSystemScreenWidth() = getScreenWidth()

    @JvmStatic
    fun getDisplayWidth() = getScreenWidth()

    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    /** The size the app's window can use (without system bars). */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getScreenSize(activity: Activity): Point =
        Point().also { activity.windowManager.defaultDisplay.getSize(it) }

    /** The whole display, system bars included. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getFullScreenSize(activity: Activity): Point =
        Point().also { activity.windowManager.defaultDisplay.getRealSize(it) }

    // ---- clipboard and links ----

    @JvmStatic
    fun copyToClipboard(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager? ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text ?: ""))
    }

    @JvmStatic
    fun copyText(context: Context, text: String?) = copyToClipboard(context, text)

    /** The clipboard's first text, or "" when it holds none. */
    @JvmStatic
    fun getClipStr(context: Context): String {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager? ?: return ""
        val clip = clipboard.primaryClip ?: return ""
        if (clip.itemCount <= 0) return ""
        return clip.getItemAt(0).coerceToText(context)?.toString() ?: ""
    }

    /**
     * Keeps a shared link as the clipboard text, so the clipboard check on the next resume sees
     * the same link and does not handle it twice.
     */
    @JvmStatic
    fun saveLink(context: Context, link: String) = copyToClipboard(context, link)

    @JvmStatic
    fun isUrl(text: String?): Boolean = !text.isNullOrBlank() && Patterns.WEB_URL.matcher(text.trim()).matches()

    // ---- store, packages, network ----

    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** The store page of the package: the store app, else the web page. */
    @JvmStatic
    fun openAppStore(activity: Activity, packageName: String, referrer: String?) {
        val query = if (referrer.isNullOrEmpty()) "id=$packageName" else "id=$packageName&referrer=$referrer"
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?$query")))
        } catch (e: ActivityNotFoundException) {
            try {
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?$query"))
                )
            } catch (e2: ActivityNotFoundException) {
                e2.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun openStore(activity: Activity, packageName: String) = openAppStore(activity, packageName, null)

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    // ---- text ----

    /** Lowercase hex MD5 of the UTF-8 bytes. */
    @JvmStatic
    fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    /** String concatenation as Kotlin's `+` on a nullable string ("null" for null). */
    @JvmStatic
    fun concat(first: String?, second: String?): String = first + second

    /** The input of the signing md5: the random id followed by the key. */
    @JvmStatic
    fun encrypt(randomId: String?, key: String?) = concat(randomId, key)

    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    @JvmStatic
    fun <T> listOf(element: T): List<T> = kotlin.collections.listOf(element)

    @JvmStatic
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)
}
