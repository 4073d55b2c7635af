/*
 * Runs a job from an optional Bundle and JobParameters, returning an Int.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.os.Bundle

interface JobRunner {

    fun onRunJob(bundle: Bundle?, jobParameters: JobParameters?): Int
}
