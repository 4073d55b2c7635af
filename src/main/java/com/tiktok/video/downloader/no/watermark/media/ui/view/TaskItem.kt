package com.tiktok.video.downloader.no.watermark.media.ui.view

/** The current earn task: a dispensed task (type 3 = the local ad task). */
typealias TaskItem = DispenceTaskData
