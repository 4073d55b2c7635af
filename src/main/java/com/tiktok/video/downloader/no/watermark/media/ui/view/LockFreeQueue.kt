/*
 * A bounded lock-free FIFO queue. Head, tail and the frozen and closed flags all live in one Long
 * that is changed only by compare-and-set, and the elements sit in an AtomicReferenceArray indexed
 * by position and mask. A producer reserves a slot by advancing tail, then writes to it. A
 * consumer reads the head slot and then advances head. When the queue is full or a slot is still
 * busy, addLast reports ADD_FROZEN. helpGrow then freezes the queue and copies its live range into
 * a queue of twice the capacity. After freezing, this queue refuses adds, removals and closing.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import java.util.concurrent.atomic.AtomicLongFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class LockFreeQueue<E : Any>(
    @JvmField val capacity: Int,
    @JvmField val singleConsumer: Boolean
) {
    @Volatile
    private var _next: Any? = null // larger copy created once this queue is frozen

    @Volatile
    private var _state: Long = 0L // CLOSED | FROZEN | tail | head

    @JvmField
    val mask = capacity - 1

    @JvmField
    val array = AtomicReferenceArray<Any?>(capacity)

    init {
        // Capacity must be a power of two no larger than 2^30. For example, 8 gives mask 7 and 8
        // and 7 = 0, which passes, while 6 gives 6 and 5 = 4 and fails with IllegalStateException.
        check(mask <= MAX_CAPACITY_MASK)
        check(capacity and mask == 0)
    }

    /**
     * Returns ADD_SUCCESS, ADD_FROZEN or ADD_CLOSED and never blocks, though it may spin on a busy
     * slot.
     */
    fun addLast(element: E): Int {
        while (true) {
            val state = stateUpdater.get(this)
            if (state and (FROZEN_MASK or CLOSED_MASK) != 0L) {
                return if (state and CLOSED_MASK != 0L) ADD_CLOSED else ADD_FROZEN
            }
            val head = (state and HEAD_MASK).toInt()
            val tail = ((state and TAIL_MASK) shr TAIL_SHIFT).toInt()
            val mask = this.mask
            // a full queue reports the frozen status
            if (((tail + 2) and mask) == (head and mask)) return ADD_FROZEN
            // With several consumers, one may have advanced head but not yet nulled the slot, so a
            // non-null slot at tail is still in use.
            if (!singleConsumer && array[tail and mask] != null) {
                // spin on large queues that are at most half full, the slot is about to be released
                if (capacity >= MIN_ADD_SPIN_CAPACITY && ((tail - head) and MAX_CAPACITY_MASK) <= (capacity shr 1)) {
                    continue
                }
                return ADD_FROZEN
            }
            val newTail = (tail + 1) and MAX_CAPACITY_MASK
            // The compare-and-set only reserves the position, and the element is written
            // afterwards. A consumer can therefore briefly see null at this slot.
            if (stateUpdater.compareAndSet(this, state, (state and TAIL_MASK.inv()) or (newTail.toLong() shl TAIL_SHIFT))) {
                array[tail and mask] = element
                // if the queue was frozen meanwhile, put the element into the copies as well
                var queue = this
                // A copy made between the reservation and the write holds Placeholder(tail), which
                // is swapped for the element in each copy down the chain. Any other content ends
                // the walk.
                while (stateUpdater.get(queue) and FROZEN_MASK != 0L) {
                    queue = queue.helpGrow()
                    val slot = queue.array[queue.mask and tail]
                    if (slot is Placeholder && slot.index == tail) {
                        queue.array[queue.mask and tail] = element
                    } else break
                }
                return ADD_SUCCESS
            }
        }
    }

    /**
     * Returns true if the queue is closed now or already was, and false if it is frozen, which it
     * never closes.
     */
    fun close(): Boolean {
        while (true) {
            val state = stateUpdater.get(this)
            if (state and CLOSED_MASK != 0L) return true
            if (state and FROZEN_MASK != 0L) return false
            if (stateUpdater.compareAndSet(this, state, state or CLOSED_MASK)) return true
        }
    }

    val isEmpty: Boolean
        get() {
            val state = stateUpdater.get(this)
            // Compares the full 30-bit counters, not the masked slots; the result is a snapshot
            // that may be stale at once.
            return (state and HEAD_MASK).toInt() == ((state and TAIL_MASK) shr TAIL_SHIFT).toInt()
        }

    // Freezes this queue and returns its copy with twice the capacity, creating it if needed.
    fun helpGrow(): LockFreeQueue<E> {
        var state: Long
        while (true) {
            // Sets the frozen bit once. From then on, any compare-and-set in addLast or
            // removeFirstOrNull against an older state fails, and they see the freeze on retry.
            state = stateUpdater.get(this)
            if (state and FROZEN_MASK != 0L) break
            val frozen = state or FROZEN_MASK
            if (stateUpdater.compareAndSet(this, state, frozen)) {
                state = frozen
                break
            }
        }
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val next = nextUpdater.get(this) as LockFreeQueue<E>?
            if (next != null) return next
            // Racing threads may each build a copy, but only the first compare-and-set on _next
            // wins, and the loop then returns that copy.
            val copy = LockFreeQueue<E>(capacity * 2, singleConsumer)
            var index = (state and HEAD_MASK).toInt()
            val tail = ((state and TAIL_MASK) shr TAIL_SHIFT).toInt()
            while (true) {
                val mask = this.mask
                val slot = index and mask
                if (slot == (mask and tail)) break
                // A reserved but unwritten slot becomes Placeholder(index), so the late producer
                // in addLast can fill it in the copy.
                val value = array[slot] ?: Placeholder(index)
                // Positions keep their numbers but map through the larger mask; e.g. growing from
                // 4 to 8, position 5 moves from slot 1 to slot 5.
                copy.array[copy.mask and index] = value
                index++
            }
            // The copy starts with the same head and tail, with the frozen bit cleared and the
            // closed bit kept.
            stateUpdater.set(copy, state and FROZEN_MASK.inv())
            nextUpdater.compareAndSet(this, null, copy)
        }
    }

    /**
     * Returns the head element, null when the queue is empty or the head is not yet usable, or
     * REMOVE_FROZEN once the queue is frozen.
     */
    fun removeFirstOrNull(): Any? {
        while (true) {
            val state = stateUpdater.get(this)
            if (state and FROZEN_MASK != 0L) return REMOVE_FROZEN
            val head = (state and HEAD_MASK).toInt()
            val mask = this.mask
            val headSlot = mask and head
            if ((((state and TAIL_MASK) shr TAIL_SHIFT).toInt() and mask) == headSlot) return null
            val element = array[headSlot]
            // Null means a producer reserved this slot but has not written it yet: a single
            // consumer reports empty, and several consumers spin.
            if (element == null) {
                if (singleConsumer) return null
                continue
            }
            // A placeholder is an element that has not yet arrived in this copy, so it is treated
            // as empty.
            if (element is Placeholder) return null
            val newHead = ((head + 1) and MAX_CAPACITY_MASK).toLong()
            if (stateUpdater.compareAndSet(this, state, (state and HEAD_MASK.inv()) or newHead)) {
                // The slot is nulled only after head moves, which releases it to the non-null
                // check in addLast.
                array[this.mask and head] = null
                return element
            }
            // With one consumer, only producers or a freeze can have changed the state. The
            // element read here is kept, and head is advanced in whichever queue is current,
            // following copies.
            if (singleConsumer) {
                var queue = this
                while (true) {
                    val current = stateUpdater.get(queue)
                    val currentHead = (current and HEAD_MASK).toInt()
                    if (current and FROZEN_MASK != 0L) {
                        queue = queue.helpGrow()
                    } else if (stateUpdater.compareAndSet(queue, current, newHead or (current and HEAD_MASK.inv()))) {
                        queue.array[queue.mask and currentHead] = null
                        return element
                    }
                }
            }
        }
    }

    /**
     * Marks a copied slot whose position was reserved but not written; index is the absolute
     * position, not the slot.
     */
    class Placeholder(@JvmField val index: Int)

    companion object {
        @JvmField
        val nextUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue::class.java, Any::class.java, "_next")

        @JvmField
        val stateUpdater = AtomicLongFieldUpdater.newUpdater(LockFreeQueue::class.java, "_state")

        @JvmField
        val REMOVE_FROZEN = Symbol("REMOVE_FROZEN")

        private const val FROZEN_MASK = 1L shl 60
        private const val CLOSED_MASK = 1L shl 61
        /**
         * Head takes bits 0–29 and tail bits 30–59, with frozen at bit 60 and closed at bit 61;
         * e.g. head 5 and tail 7 pack to (7 shl 30) or 5.
         */
        private const val HEAD_MASK = 0x3fffffffL
        private const val TAIL_MASK = 0xfffffffc0000000L
        private const val TAIL_SHIFT = 30
        private const val MAX_CAPACITY_MASK = 0x3fffffff
        /**
         * Spinning on a busy slot is allowed only for queues of at least this capacity that are at
         * most half full.
         */
        private const val MIN_ADD_SPIN_CAPACITY = 1024

        private const val ADD_SUCCESS = 0
        private const val ADD_FROZEN = 1
        private const val ADD_CLOSED = 2
    }
}
