/*
 * A slot whose state field is non-null while it is taken. accept claims a free slot by storing
 * SlotMarkers.NONE, and drain frees it again.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation

class AtomicResumeSlot : AbstractFlowSlot<SlotOwner>() {
    companion object {
        @JvmField
        val STATE_UPDATER: AtomicReferenceFieldUpdater<AtomicResumeSlot, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(
                AtomicResumeSlot::class.java, Any::class.java, "_state"
            )
    }

    // Accessed by name through STATE_UPDATER.
    @Volatile
    private var _state: Any? = null

    override fun accept(node: SlotOwner): Boolean {
        // A slot that already holds any state rejects the node.
        if (STATE_UPDATER.get(this) != null) {
            return false
        }
        STATE_UPDATER.set(this, SlotMarkers.NONE)
        return true
    }

    override fun drain(node: SlotOwner): Array<Continuation<Unit>?> {
        // Clearing the state lets a later accept succeed. drain always returns the shared empty
        // array.
        STATE_UPDATER.set(this, null)
        return SlotResumes.EMPTY
    }
}
