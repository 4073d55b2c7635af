/*
 * Coroutine with a Unit result that passes any job exception to
 * CoroutineHelpers.handleCoroutineException and returns true to mark it handled.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

open class ExceptionReportingCoroutine(parent: CoroutineContext, active: Boolean)
            : AbstractCoroutine<Unit>(parent, true, active) {

        override fun handleJobException(exception: Throwable): Boolean {
            CoroutineHelpers.handleCoroutineException(context, exception)
            return true
        }
    }
