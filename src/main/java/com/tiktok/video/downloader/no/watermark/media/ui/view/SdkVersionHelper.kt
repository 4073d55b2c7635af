/*
 * The companion picks one implementation once, at class initialisation, and forwards sdkLevel to
 * it.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import java.io.Serializable

abstract class SdkVersionHelper {
    abstract fun sdkLevel(): Int

    companion object : SdkVersionHelper(), Serializable {
        /**
         * A null sdkVersion counts as the threshold itself, so the second implementation is
         * chosen.
         */
        private val impl: SdkVersionHelper = if ((SdkVersionHolder.INSTANCE.sdkVersion ?: 0x22) < 0x22) {
           DefaultRandomProvider()
        } else {
           ThreadLocalRandomProvider()
        }

        override fun sdkLevel(): Int = impl.sdkLevel()
    }
}
