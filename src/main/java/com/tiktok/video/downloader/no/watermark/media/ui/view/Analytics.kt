package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Context
import android.util.Log
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The app's analytics: events go to Umeng (`MobclickAgent.onEvent`, the value as the event's
 * label). The other spellings below (top-level [sendEvent], [SendEventCoroutine], [EventReporter],
 * [AnalyticsLogger], [TikLikeAnalytics], [AnalyticsEventHelper]) are thin forms of [report].
 */
object Analytics {
    private const val TAG = "Analytics"

    @JvmStatic
    var debugEnabled = false

    /** Set by the application; until then the application context of the lifecycle base is used. */
    @JvmStatic
    var context: Context? = null

    /** Sends event [name], with [value] as its label when there is one. */
    @JvmStatic
    fun report(name: String, value: String?) {
        val ctx = context ?: AppLifecycleApplication.appContext
        if (ctx == null || name.isEmpty()) return
        if (debugEnabled) Log.d(TAG, "$name: $value")
        try {
            if (value.isNullOrEmpty()) {
                MobclickAgent.onEvent(ctx, name)
            } else {
                MobclickAgent.onEvent(ctx, name, value)
            }
        } catch (e: Exception) {
            // Analytics must never stop the app.
            Log.w(TAG, "event $name not sent", e)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String, value: String? = null) = report(name, value)

    @JvmStatic
    fun logEventValue(name: String, value: String?) = report(name, value)

    @JvmStatic
    fun logEventWithParam(name: String, value: String?) = report(name, value)

    @JvmStatic
    fun logEventFrom(name: String, from: String?) = report(name, from)

    @JvmStatic
    @JvmOverloads
    fun track(name: String, value: String? = null) = report(name, value)

    @JvmStatic
    fun trackEvent(name: String) = report(name, null)

    /** [SendEventCoroutine] under this name. */
    class AnalyticsEvent(value: String?, name: String, completion: Continuation<*>?) :
        SendEventCoroutine(value, name, completion)
}

/** Sends event [name] with label [value]. */
fun sendEvent(value: String?, name: String) = Analytics.report(name, value)

/**
 * A coroutine block (`launch(block = SendEventCoroutine(value, name, null))`; a
 * `suspend (CoroutineScope) -> Unit` serves where `suspend CoroutineScope.() -> Unit` is asked) that sends event
 * [name] with label [value]; `completion` is unused.
 */
open class SendEventCoroutine(
    val value: String?,
    val name: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    constructor(name: String) : this(null, name)

    override suspend fun invoke(scope: CoroutineScope) = Analytics.report(name, value)
}

object EventReporter {
    @JvmStatic
    fun logEvent(value: String?, name: String) = Analytics.report(name, value)

    @JvmStatic
    fun sendEvent(value: String?, name: String) = Analytics.report(name, value)

    class SendTask(value: String?, name: String, completion: Continuation<*>?) :
        SendEventCoroutine(value, name, completion)

    class ReportTask(value: String?, name: String, completion: Continuation<*>?) :
        SendEventCoroutine(value, name, completion)
}

object AnalyticsLogger {
    class AnalyticsEvent(value: String?, name: String, completion: Continuation<*>?) :
        SendEventCoroutine(value, name, completion)
}

/**
 * Time spent per section, in ms, added up by the screens while resumed and sent in 30-second
 * buckets when the process goes to the background: videos ([startTimeMs]), creators
 * ([endTimeMs]), songs ([sessionStartMs]), hashtags ([sessionEndMs]), topics ([totalTimeMs]) and
 * the booster ([pendingTimeMs]).
 */
object TikLikeAnalytics {
    @JvmStatic var startTimeMs = 0L
    @JvmStatic var endTimeMs = 0L
    @JvmStatic var sessionStartMs = 0L
    @JvmStatic var sessionEndMs = 0L
    @JvmStatic var totalTimeMs = 0L
    @JvmStatic var pendingTimeMs = 0L

    /** Whether the user's country was reported already in this process. */
    @JvmStatic var timingEnabled = false

    @JvmStatic
    fun sendEvent(param: String?, eventName: String) = Analytics.report(eventName, param)

    @JvmStatic
    fun sendEventOnce(param: String?, eventName: String) = sendEvent(param, eventName)

    suspend fun SendEventCoroutine(param: String?, eventName: String) = sendEvent(param, eventName)

    /** Sends the booster time ("tiklike_time", rounded up to the next 30 s) and clears it. */
    @JvmStatic
    fun reportTikLikeTime() {
        if (pendingTimeMs != 0L) {
            sendEvent("${((pendingTimeMs / 30_000 + 1) * 30).toInt()}s", "tiklike_time")
            pendingTimeMs = 0L
        }
    }
}

/** Other names for [TikLikeAnalytics]' counters and sends. */
object AnalyticsEventHelper {
    var videosDurationMs: Long
        get() = TikLikeAnalytics.startTimeMs
        set(value) { TikLikeAnalytics.startTimeMs = value }

    var topicsDurationMs: Long
        get() = TikLikeAnalytics.totalTimeMs
        set(value) { TikLikeAnalytics.totalTimeMs = value }

    var totalTimeMs: Long
        get() = TikLikeAnalytics.totalTimeMs
        set(value) { TikLikeAnalytics.totalTimeMs = value }

    /** Time spent on the dual page. */
    var lastReportMs = 0L

    fun logEvent(value: String?, name: String) = Analytics.report(name, value)

    fun sendEvent(value: String?, name: String) = Analytics.report(name, value)

    fun AnalyticsEvent(eventName: String?, name: String) = Analytics.report(name, eventName)
}
