/*
 * An InitSlot over SlotItem, always constructed with false.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

class FalseInitSlot : InitSlot<SlotItem>(false)
