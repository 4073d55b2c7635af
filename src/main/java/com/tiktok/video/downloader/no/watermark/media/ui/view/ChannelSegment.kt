package com.tiktok.video.downloader.no.watermark.media.ui.view

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext

/**
 * A segment of channel cells. Each cell is stored as a pair of slots:
 * the element followed by its state.
 */
@Suppress("UNCHECKED_CAST")
class ChannelSegment<E>(
    id: Long,
    prev: ChannelSegment<E>?,
    @JvmField val channel: ChannelBase<E>?,
    pointers: Int
) : Segment<ChannelSegment<E>>(id, prev, pointers) {
    override fun numberOfSlots(): Int = ChannelConstants.SEGMENT_SIZE

    /**
     * The element of cell `i` is stored at `i * 2`, its state at `i * 2 + 1`.
     */
    @JvmField
    val slots = AtomicReferenceArray<Any?>(ChannelConstants.SEGMENT_SIZE * 2)

    override fun onCancellation(index: Int, cause: Throwable?, context: CoroutineContext) {
        // Receivers register with the cell index and senders with index + SEGMENT_SIZE, so
        // SEGMENT_SIZE + 3 means a cancelled sender in cell 3.
        val isSenderCancelled = index >= ChannelConstants.SEGMENT_SIZE
        val i = if (isSenderCancelled) index - ChannelConstants.SEGMENT_SIZE else index

        // Read the element before any cleanElement call, so a cancelled sender can still pass it
        // to onUndeliveredElement.
        val element = getElement(i)
        loop@ while (true) {
            val s = getState(i)
            when {
                s is IndexedItemListener || s is Waiter -> {
                    // This cell is used as a suspension point by the sender or receiver.
                    // Trying to cancel it by swapping the state to an interrupted marker.
                    if (compareAndSetState(i, s, if (isSenderCancelled) ChannelConstants.INTERRUPTED_SEND else ChannelConstants.INTERRUPTED_RCV)) {
                        // Winning the CAS makes this call the one that finishes the cell, so it
                        // clears the element and releases the slot.
                        cleanElement(i)
                        // Passes true only for a cancelled receiver; only then does
                        // awaitAndRelease wait for buffer expansion.
                        awaitAndRelease(i, !isSenderCancelled)
                        if (isSenderCancelled) {
                            // Only a sender's element counts as undelivered. This requires a
                            // non-null channel.
                            val onUndelivered = channel!!.onUndeliveredElement
                            if (onUndelivered != null) {
                                CoroutineUtils.callUndeliveredElement(onUndelivered, element, context)
                            }
                        }
                        return
                    }
                }
                s === ChannelConstants.INTERRUPTED_SEND || s === ChannelConstants.INTERRUPTED_RCV -> {
                    // Already interrupted: only the element has to be cleaned.
                    cleanElement(i)
                    if (isSenderCancelled) {
                        val onUndelivered = channel!!.onUndeliveredElement
                        if (onUndelivered != null) {
                            CoroutineUtils.callUndeliveredElement(onUndelivered, element, context)
                        }
                    }
                    return
                }
                // The cell is being resumed concurrently; read the state again.
                s === ChannelConstants.RESUMING_BY_RCV || s === ChannelConstants.RESUMING_BY_EB -> continue@loop
                // The element was already taken or buffered, so there is nothing to undo.
                s === ChannelConstants.DONE_RCV || s === ChannelConstants.BUFFERED -> return
                s === ChannelConstants.CHANNEL_CLOSED -> return // the channel is closed, complete
                else -> error("unexpected state: $s")
            }
        }
    }

    /**
     * Atomically sets cell's state to [to] if it is currently [from].
     */
    fun compareAndSetState(index: Int, from: Any?, to: Any?) = slots.compareAndSet(index * 2 + 1, from, to)

    /**
     * Cleans the element slot in the specified [index].
     */
    fun cleanElement(index: Int) {
        slots.lazySet(index * 2, null)
    }

    /**
     * Gets the element from the specified [index].
     */
    fun getElement(index: Int): E = slots[index * 2] as E

    /**
     * Returns the current state of the cell with the specified [index].
     */
    fun getState(index: Int) = slots[index * 2 + 1]

    /**
     * For a cancelled receiver, waits until the channel's buffer expansions
     * have caught up with this cell; then marks the slot as cleaned.
     */
    fun awaitAndRelease(index: Int, isFirstReceiveAttempt: Boolean) {
        if (isFirstReceiveAttempt) {
            val channel = channel!!
            // Position across all segments, e.g. with SEGMENT_SIZE 32, segment 2 and index 5 give
            // 69.
            val globalIndex = id * ChannelConstants.SEGMENT_SIZE + index
            // Rendezvous and unlimited channels do no buffer expansion, so there is nothing to
            // wait for.
            if (!channel.isRendezvousOrUnlimited()) {
                // Wait until the buffer end has moved past this cell.
                while (channel.bufferEndCounter() <= globalIndex) {
                }
                // Spin a bounded number of times before falling back to the pause flag.
                val spinIterations = ChannelConstants.EXPAND_BUFFER_COMPLETION_WAIT_ITERATIONS
                var attempt = 0
                while (true) {
                    if (attempt >= spinIterations) {
                        // Spinning did not help: set the pause flag and wait until
                        // the completed expansions reach the buffer end.
                        // Low 62 bits hold the completed counter, bit 62 is the pause flag.
                        val updater = ChannelBase.completedExpandBuffersAndPauseFlag
                        // Retry until the pause flag is set without changing the completed count
                        // in the low 62 bits.
                        var current: Long
                        do {
                            current = updater.get(channel)
                        } while (!updater.compareAndSet(
                                channel, current,
                                ChannelConstants.packCompletedAndPauseFlag(current and 0x3fffffffffffffffL, true)
                            )
                        )
                        while (true) {
                            val bufferEnd = channel.bufferEndCounter()
                            val state = updater.get(channel)
                            val completed = state and 0x3fffffffffffffffL
                            val paused = (state and 0x4000000000000000L) != 0L
                            // Re-reading bufferEndCounter confirms the buffer end did not move
                            // during the comparison.
                            if (bufferEnd == completed && bufferEnd == channel.bufferEndCounter()) {
                                var last: Long
                                // Clear the pause flag and keep the completed count.
                                do {
                                    last = updater.get(channel)
                                } while (!updater.compareAndSet(
                                        channel, last,
                                        ChannelConstants.packCompletedAndPauseFlag(last and 0x3fffffffffffffffL, false)
                                    )
                                )
                                break
                            }
                            // Set the flag again if it was cleared. A failed CAS just repeats the
                            // loop.
                            if (!paused) {
                                updater.compareAndSet(channel, state, ChannelConstants.packCompletedAndPauseFlag(completed, true))
                            }
                        }
                        break
                    }
                    val bufferEnd = channel.bufferEndCounter()
                    // The same stable-read check as above, with no pause flag set.
                    if (bufferEnd == (ChannelBase.completedExpandBuffersAndPauseFlag.get(channel) and 0x3fffffffffffffffL) &&
                        bufferEnd == channel.bufferEndCounter()
                    ) {
                        break
                    }
                    attempt++
                }
            }
        }
        // Always reached, whichever path was taken above.
        onSlotCleaned()
    }

    fun retrieveElement(index: Int): E {
        // Read the element
        val i = index * 2
        // Take the element and clear its slot, so the segment no longer holds a reference to it.
        val result = slots[i] as E
        slots.lazySet(i, null)
        return result
    }
}
