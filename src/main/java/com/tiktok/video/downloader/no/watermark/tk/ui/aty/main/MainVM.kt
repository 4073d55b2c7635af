/*
 * Holds the main screen's link and network state. Links arrive from the clipboard through
 * getClipLink or from a share intent through getShareLink. Both feed processInputLink, which
 * checks the link with AppConfig3.isValidLink, sends sendEvent events on the app scope and passes
 * valid links to parseLink. currentLink is shared by these paths: it records the last text
 * accepted, so the same text is not handled again. updateNetworkStatus works out the connection
 * type off the main thread, then writes AdPreloader fields and statusLiveData on the main thread.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.main

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.support.v4.app.INotificationSideChannel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.BaseVM
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdPreloader
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppConfig3
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.media.ui.view.LinkTypeChecker
import com.tiktok.video.downloader.no.watermark.media.ui.view.ParseCallback
import com.tiktok.video.downloader.no.watermark.media.ui.view.sendEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainVM : BaseVM() {

    /**
     * Starts as "" from init, so observers never see null before the first link arrives.
     */
    val linkText = MutableLiveData<String?>()
    val networkTypeLive = MutableLiveData<Int>()
    /**
     * Last clipboard or shared text taken in. getClipLink compares the trimmed clipboard against
     * it, so an unchanged clipboard does nothing on later calls.
     */
    var currentLink: String = ""
    val networkAvailable = MutableLiveData<Boolean>()

    /**
     * Holds the shared text only while getShareLink runs; it is reset to "" at the end whether or
     * not the text was valid.
     */
    var sharedLink: String = ""

    init {
        linkText.value = ""
        networkTypeLive.value = 0
        networkAvailable.value = false
    }

    /**
     * On resume, only valid links are stored and parsed. Otherwise any non-empty clipboard text
     * just fills linkText without parsing. For example, a clipboard of "  abc " becomes "abc" and
     * is ignored if currentLink is already "abc".
     */
    fun getClipLink(activity: Context, isFormResume: Boolean, listener: ParseCallback) {
        viewModelScope.launch(Dispatchers.Main) {
            val clip = AppUtils.getClipStr(activity).trim()
            if (clip != currentLink) {
                clip.let {
                    if (it.isNotEmpty()) {
                        if (isFormResume) {
                            // An invalid clipboard text leaves currentLink unchanged, so the
                            // "others" event is sent again on each resume while that text stays on
                            // the clipboard.
                            if (AppConfig3.isValidLink(it)) {
                                currentLink = it
                                linkText.value = it
                                MyApp.getAppScope().launch { sendEvent("auto", "paste_link") }
                                processInputLink(activity, it, false, listener)
                            } else if (AppUtils.isUrl(it) && it.contains("tiktok"))  {
                                MyApp.getAppScope().launch { sendEvent("others", "link_type") }
                            }
                        } else {
                            currentLink = it
                            linkText.value = it
                        }
                    }
                }
            }
        }
    }

    /**
     * Acts only on ACTION_SEND with type text/plain. Any other intent returns before sharedLink is
     * touched.
     */
    fun getShareLink(intent: Intent, activity: Context, listener: ParseCallback) {
        viewModelScope.launch(Dispatchers.Main) {
            val action = intent.action
            val type = intent.type

            if (Intent.ACTION_SEND != action || type == null || type != "text/plain") {
                return@launch
            }

            sharedLink = intent.getStringExtra(Intent.EXTRA_TEXT) ?: ""
            if (AppConfig3.isValidLink(sharedLink)) {
                currentLink = sharedLink
                // The link is saved through AppUtils.saveLink before the wait, using the
                // application context rather than the activity.
                AppUtils.saveLink(MyApp.getApplication(), currentLink)
                // The delay suspends this coroutine and frees the main thread. getClipLink may run
                // meanwhile and overwrite currentLink, so it is assigned again after the wait.
                withContext(Dispatchers.IO) { delay(500) }
                currentLink = sharedLink
                linkText.value = sharedLink
                processInputLink(activity, sharedLink, false, listener)
            }
            sharedLink = ""
        }
    }

    /**
     * Trims the input first, so the events and parseLink receive the trimmed text. Each event is
     * launched on the app scope, so sending it does not hold up parseLink and does not depend on
     * viewModelScope.
     */
    fun processInputLink(
        context: Context,
        input: String,
        showToastOnInvalid: Boolean,
        listener: ParseCallback
    ) {
        val trimmed = input.trim()
        if (trimmed.isNotEmpty() && AppConfig3.isValidLink(trimmed)) {
            // Valid links are tagged "dy" when LinkTypeChecker.isDouyin matches and "tk"
            // otherwise. input_support_link is sent in both cases.
            if(LinkTypeChecker.isDouyin(trimmed)){
                MyApp.getAppScope().launch { sendEvent("dy","input_link") }
            }else {
                MyApp.getAppScope().launch { sendEvent("tk","input_link") }
            }
            MyApp.getAppScope().launch { sendEvent(null,"input_support_link") }
            parseLink(trimmed, listener)
        } else {
            if (showToastOnInvalid) {
                // Calls w2 with please_input_tk_link only when the caller sets showToastOnInvalid;
                // the clipboard and share paths pass false.
                INotificationSideChannel._Parcel.w2(context, R.string.please_input_tk_link)
            }
            if (AppUtils.isUrl(trimmed)){
                MyApp.getAppScope().launch { sendEvent(trimmed,"fail_link_others") }
                MyApp.getAppScope().launch { sendEvent("other_link","input_link")}
            }
            // An invalid URL containing "tiktok" sends three events: the two above and this one.
            if(AppUtils.isUrl(trimmed) && trimmed.contains("tiktok")){
                MyApp.getAppScope().launch { sendEvent("others", "link_type") }
            }
        }
    }


    // The page the main screen shows, and the download updates, as MainActivity reads them.
    val pageIndexLive = MutableLiveData<Int>()
    /**
     * A getter, so each read returns the current errorLiveData.
     */
    val errorLive get() = errorLiveData
    fun onNetworkChanged(context: Context) = updateNetworkStatus(context)

    fun updateNetworkStatus(context: Context) {
        viewModelScope.launch(Dispatchers.Main) {
            // Connection type: 0 none, 1 cellular, 2 wifi, 3 vpn
            val result = withContext(Dispatchers.IO) {
                val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                // On API 23 and later, the network counts only if both the active network and its
                // capabilities exist. Older versions use activeNetworkInfo.isAvailable, and a null
                // info becomes false.
                val hasNet = if (manager != null) {
                    (if (Build.VERSION.SDK_INT >= 23) {
                        manager.activeNetwork != null
                                && manager.getNetworkCapabilities(manager.activeNetwork) != null
                    } else {
                        manager.activeNetworkInfo?.isAvailable
                    }) ?: false
                } else {
                    false
                }
                if (hasNet) {
                    val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    if (Build.VERSION.SDK_INT >= 23) {
                        val capabilities = connectivity?.getNetworkCapabilities(connectivity.activeNetwork)
                        when {
                            capabilities == null -> 0
                            // Wifi is tested before cellular, so a network that reports both
                            // transports yields 2.
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 2
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 1
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> 3
                            else -> 0
                        }
                    } else {
                        when (connectivity?.activeNetworkInfo?.type) {
                            null -> 0
                            ConnectivityManager.TYPE_MOBILE -> 1
                            ConnectivityManager.TYPE_WIFI -> 2
                            ConnectivityManager.TYPE_VPN -> 3
                            else -> 0
                        }
                    }
                } else {
                    0
                }
            }

            // 0 offline, 1 connected, 2 connected with wifi enabled
            AdPreloader.retryCount = if (result != 0) {
                val wifiManager = context.applicationContext
                    .getSystemService(Context.WIFI_SERVICE) as WifiManager?
                if (wifiManager != null && wifiManager.isWifiEnabled) 2 else 1
            } else {
                0
            }

            // The status comes from a separate check, AdPreloader.enabled follows it, and a null
            // value becomes false.
            statusLiveData.value = AppUtils.isNetworkAvailable(context)
            AdPreloader.enabled = statusLiveData.value ?: false
        }
    }

}
