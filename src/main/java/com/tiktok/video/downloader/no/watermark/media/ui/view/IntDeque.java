/*
 * A growable first-in, first-out queue of primitive ints held in a circular array whose length is
 * a power of two, starting at 16. addLast writes at tail and removeFirst reads at head, and each
 * moves its index with a bit mask; size tells a full array from an empty one.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.NoSuchElementException;

public final class IntDeque {
    public int head = 0;
    public int tail = -1;
    public int size = 0;
    public int[] elements = new int[16];
    /**
     * Field initializers run in order, so elements already exists here. mask is the length minus 1
     * (15 for 16 slots) and is valid only while the length is a power of two.
     */
    public int mask = elements.length - 1;

    public void addLast(int element) {
        // When the array is full, its contents are unrolled into an array twice as large. With 16
        // slots and head 5, slots 5 to 15 move to 0 to 10 and slots 0 to 4 move to 11 to 15; then
        // head becomes 0 and tail 15.
        if (size == elements.length) {
            // Double capacity.
            int newCapacity = elements.length << 1;
            // Doubling a length of 2^30 overflows int to a negative value, which is caught here.
            if (newCapacity < 0) {
                throw new IllegalStateException();
            }
            int[] newElements = new int[newCapacity];
            System.arraycopy(elements, head, newElements, 0, elements.length - head);
            System.arraycopy(elements, 0, newElements, elements.length - head, head);
            head = 0;
            tail = size - 1;
            elements = newElements;
            mask = elements.length - 1;
        }
        // tail starts at -1, so the first add lands at slot 0: (-1 + 1) & 15 = 0.
        tail = (tail + 1) & mask;
        elements[tail] = element;
        size++;
    }

    public int removeFirst() {
        if (size == 0) {
            // An empty queue throws instead of returning a default; removed slots are not cleared
            // and tail is left alone.
            throw new NoSuchElementException();
        }
        int element = elements[head];
        head = (head + 1) & mask;
        size--;
        return element;
    }
}
