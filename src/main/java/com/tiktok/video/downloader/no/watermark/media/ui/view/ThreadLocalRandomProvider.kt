/*
 * Supplies the calling thread's ThreadLocalRandom as impl, looked up on each access.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider: AbstractPlatformRandom() {

    override val impl: Random
        get() = ThreadLocalRandom.current()
}
