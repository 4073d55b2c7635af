/*
 * Wraps a two-argument block, taking a receiver and continuation, as a flow.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

internal class BlockFlow<T>(
    @JvmField val block: TwoArgFunction<FlowReceiver<T>, Continuation2<UnitValue>, Any?>
): BaseFlow<T>()
