package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * Base of the booster task rows (DispenceTaskData).
 */
open class BaseTaskData
