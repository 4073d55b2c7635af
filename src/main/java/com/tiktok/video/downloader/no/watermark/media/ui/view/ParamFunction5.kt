package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * A function with five parameters.
 */
interface ParamFunction5<P1, P2, P3, P4, P5, R> : ResultFunction<R>
