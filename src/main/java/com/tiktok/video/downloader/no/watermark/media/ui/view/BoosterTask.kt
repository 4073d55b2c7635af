package com.tiktok.video.downloader.no.watermark.media.ui.view

/** The task the booster server returns for createTask: the same shape as a dispensed task. */
typealias BoosterTask = DispenceTaskData
