/*
 * A ChildHandle whose parent is the given job and which always reports itself inactive.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

class JobHandle(val job: Job) : ChildHandle {
    override val parent: Job get() = job
    override fun toString(): String = super.toString()
    override fun isActive(): Boolean = false
}
