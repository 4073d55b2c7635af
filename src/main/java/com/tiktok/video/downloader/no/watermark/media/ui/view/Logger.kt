/*
 * Wraps android.util.Log behind a switch that starts off, so nothing is logged until enable(true)
 * is called. Each method logs only when enabled and both tag and message are non-null, returning
 * Log's result, and returns -1 otherwise.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.util.Log

class Logger {
    companion object {

        /**
         * Process-wide flag shared by every caller through the companion; set only by enable.
         */
        private var enabled = false

        fun enable(enabled: Boolean) {
            this.enabled = enabled
        }

        @JvmStatic
        fun d(tag: String?, message: String?): Int =
            if (enabled && tag != null && message != null) {
                Log.d(tag, message)
            } else -1

        @JvmStatic
        fun e(tag: String?, message: String?): Int =
            if (enabled && tag != null && message != null) {
                Log.e(tag, message)
            } else -1

        @JvmStatic
        fun w(tag: String?, message: String?): Int =
            if (enabled && tag != null && message != null) {
                Log.w(tag, message)
            } else -1

        @JvmStatic
        fun e(tag: String?, message: String?, throwable: Throwable?): Int =
            if (enabled && tag != null && message != null) {
                Log.e(tag, message, throwable)
            } else -1

        // Warnings with a throwable are never logged.
        @JvmStatic
        fun w(tag: String?, message: String?, throwable: Throwable?): Int = -1
    }
}
