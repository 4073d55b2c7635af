/*
 * Abstract CoroutineDispatcher base that adds no members or behavior.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlinx.coroutines.CoroutineDispatcher

abstract class BaseDispatcher: CoroutineDispatcher()
