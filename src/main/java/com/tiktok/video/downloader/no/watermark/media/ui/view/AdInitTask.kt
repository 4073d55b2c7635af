package com.tiktok.video.downloader.no.watermark.media.ui.view

/** Work the ad layer runs once the ad SDK is ready, handed to [InitCallback]. */
class AdInitTask
