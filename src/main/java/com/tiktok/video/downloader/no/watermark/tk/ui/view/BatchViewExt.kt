package com.tiktok.video.downloader.no.watermark.tk.ui.view

import android.content.Context
import android.support.v4.app.INotificationSideChannel
import android.view.View
import android.webkit.CookieManager
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.tk.MyApp

/** A saved string preference. */
fun getSpString(context: Context, key: String, defValue: String): String = AppUtils.getString(context, key, defValue)

/** The clipboard's text, or null when it holds none. */
fun getClipboardText(context: Context): String? = AppUtils.getClipStr(context).ifEmpty { null }

fun hasStoragePermission(context: Context): Boolean = INotificationSideChannel._Parcel.g1(context)

fun showToast(context: Context, text: String) = INotificationSideChannel._Parcel.x2(context, text)

fun View.setGone(gone: Boolean) = INotificationSideChannel._Parcel.q2(this, gone)

/** Logged in to TikTok on the web: the site's session cookie is in the app's WebView cookies. */
fun MyApp.isLoggedIn(): Boolean =
    CookieManager.getInstance().getCookie("https://www.tiktok.com")?.contains("sessionid=") == true
