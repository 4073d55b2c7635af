package com.tiktok.video.downloader.no.watermark.media.ui.view

/** The data of the booster getTask answer: the caller's orders. */
data class TaskStatusData(
    val list: List<DispenceTaskData>?
)
