/*
 * Sends a selection flag to the fragment's setSelectionMode, but only while the fragment is
 * resumed; callers must pass non-null then.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.file.BaseFileFragment

class ObserverLambda(val fragment: BaseFileFragment):Function1<Boolean?,Unit> {
    override fun invoke(selected: Boolean?) {
        if (fragment.isResumed)
            fragment.setSelectionMode(selected!!)
    }
}
