/*
 * Immutable sorted set backed by a ReadOnlyList in comparator order. Lookups binary-search that
 * list with the set's comparator. floor, lower, ceiling, higher and the subset views turn elements
 * into positions through headIndex and tailIndex, then slice with getSubSet. containsAll and
 * equals walk both sides in step when INotificationSideChannel._Parcel.f1 returns true for the
 * comparator and the other collection, and otherwise fall back to element lookups.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.support.v4.app.INotificationSideChannel;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

import javax.annotation.CheckForNull;

public final class RegularImmutableSortedSet<E> extends SortedSetBase<E> {
    /**
     * Shared empty set with natural ordering, built over ArrayBackedList.EMPTY.
     */
    public static final RegularImmutableSortedSet<Comparable> NATURAL_EMPTY_SET;
    /**
     * Every binary search and in-step walk here depends on this list being sorted by comparator.
     */
    public final transient ReadOnlyList<E> elements;

    static {
        ReadOnlyListIterator<Object> emptyIterator = ReadOnlyList.EMPTY_ITERATOR;
        NATURAL_EMPTY_SET = new RegularImmutableSortedSet<>(ArrayBackedList.EMPTY, NaturalComparator.INSTANCE);
    }

    public RegularImmutableSortedSet(ReadOnlyList<E> elements, Comparator<? super E> comparator) {
        super(comparator);
        this.elements = elements;
    }

    /**
     * Takes the half-open range [fromIndex, toIndex). With size 5, (0, 5) returns this without
     * allocating, (1, 3) keeps positions 1 and 2, and (2, 2) or any reversed range returns an
     * empty set that keeps the comparator.
     */
    public RegularImmutableSortedSet<E> getSubSet(int fromIndex, int toIndex) {
        if (fromIndex == 0 && toIndex == size()) {
            return this;
        }
        if (fromIndex < toIndex) {
            return new RegularImmutableSortedSet<>(this.elements.subList(fromIndex, toIndex), this.comparator);
        }
        return SortedSetBase.emptySet(this.comparator);
    }

    @Override
    public final boolean contains(@CheckForNull Object obj) {
        // A null argument is never contained, and a ClassCastException from comparing an
        // incompatible type is reported as absence.
        if (obj != null) {
            try {
                if (Collections.binarySearch(this.elements, obj, this.comparator) >= 0) {
                    return true;
                }
                return false;
            } catch (ClassCastException ignored) {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final boolean containsAll(Collection<?> collection) {
        if (collection instanceof CountedCollection) {
            collection = ((CountedCollection) collection).distinctElements();
        }
        // Falls back to per-element checks unless f1 holds and the other collection has at least
        // two elements.
        if (!INotificationSideChannel._Parcel.f1(this.comparator, collection) || collection.size() <= 1) {
            return super.containsAll(collection);
        }
        // Both sides are sorted by the same comparator, so walk them together.
        ReadOnlyListIterator ownIterator = (ReadOnlyListIterator) iterator();
        Iterator<?> otherIterator = collection.iterator();
        // An empty set here cannot contain the other collection, which is known to hold at least
        // two elements.
        if (!ownIterator.hasNext()) {
            return false;
        }
        Object target = otherIterator.next();
        Object current = ownIterator.next();
        // With own [1,3,5] and other [3,5], current 1 is below target 3 and advances, 3 equals 3
        // and the target becomes 5, 3 advances to 5, and the match with the other side exhausted
        // gives true. With other [2,3], current 3 passes target 2, which gives false. A match
        // advances only the target, so repeated targets all compare against the same current
        // element.
        while (true) {
            try {
                int compare = this.comparator.compare(current, target);
                if (compare < 0) {
                    if (!ownIterator.hasNext()) {
                        return false;
                    }
                    current = ownIterator.next();
                } else if (compare == 0) {
                    if (!otherIterator.hasNext()) {
                        return true;
                    }
                    target = otherIterator.next();
                } else if (compare > 0) {
                    return false;
                }
            } catch (NullPointerException | ClassCastException ignored) {
                return false;
            }
        }
    }

    @Override
    public final ReadOnlyList<E> elementList() {
        return this.elements;
    }

    @Override
    public final boolean equals(@CheckForNull Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Set)) {
            return false;
        }
        Set set = (Set) obj;
        if (size() != set.size()) {
            return false;
        }
        if (isEmpty()) {
            return true;
        }
        if (INotificationSideChannel._Parcel.f1(this.comparator, set)) {
            Iterator otherIterator = set.iterator();
            try {
                ReadOnlyIterator<E> ownIterator = iterator();
                do {
                    ReadOnlyListIterator listIterator = (ReadOnlyListIterator) ownIterator;
                    if (!listIterator.hasNext()) {
                        return true;
                    }
                    Object element = listIterator.next();
                    Object other = otherIterator.next();
                    if (other == null || this.comparator.compare(element, other) != 0) {
                        return false;
                    }
                } while (true);
            } catch (ClassCastException | NoSuchElementException ignored) {
                return false;
            }
        } else {
            // The sizes are already known to be equal, so containment decides equality here.
            return containsAll(set);
        }
    }

    @Override
    public final int copyInto(Object[] objArr, int i) {
        return this.elements.copyInto(objArr, i);
    }

    @Override
    public final E first() {
        if (!isEmpty()) {
            return this.elements.get(0);
        }
        throw new NoSuchElementException();
    }

    @Override
    @CheckForNull
    public final Object[] backingArray() {
        return this.elements.backingArray();
    }

    @Override
    public final int backingArrayStart() {
        return this.elements.backingArrayStart();
    }

    @Override
    @CheckForNull
    public final E higher(E obj) {
        int index = tailIndex(obj, false);
        if (index == size()) {
            return null;
        }
        return this.elements.get(index);
    }

    @Override
    public final int backingArrayEnd() {
        return this.elements.backingArrayEnd();
    }

    /**
     * Returns how many elements come before element, or up to it when inclusive is true. On a
     * miss, binarySearch returns -(insertion point)-1, and XOR with -1 turns that back into the
     * insertion point. For [10,20,30], 25 searches to -3, which becomes 2.
     */
    public final int headIndex(E element, boolean inclusive) {
        ReadOnlyList<E> list = this.elements;
        // A null element throws NullPointerException before any search starts.
        Objects.requireNonNull(element);
        int binarySearch = Collections.binarySearch(list, element, this.comparator);
        if (binarySearch >= 0) {
            return inclusive ? binarySearch + 1 : binarySearch;
        }
        return binarySearch ^ -1;
    }

    /**
     * Returns the first position holding element or later (inclusive) or strictly after it. For
     * [10,20,30] and 20, the hit at 1 gives 1 when inclusive and 2 otherwise, and a miss gives the
     * insertion point.
     */
    public final int tailIndex(E element, boolean inclusive) {
        ReadOnlyList<E> list = this.elements;
        Objects.requireNonNull(element);
        int binarySearch = Collections.binarySearch(list, element, this.comparator);
        if (binarySearch >= 0) {
            return !inclusive ? binarySearch + 1 : binarySearch;
        }
        return binarySearch ^ -1;
    }

    @Override
    public final boolean isPartial() {
        return this.elements.isPartial();
    }

    @Override
    public final ReadOnlyIterator<E> iterator() {
        // The iterator returned is always a ReadOnlyListIterator, and the casts in containsAll and
        // equals rely on that.
        return this.elements.listIterator();
    }

    @Override
    public final E last() {
        if (!isEmpty()) {
            return this.elements.get(size() - 1);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final SortedSetBase<E> descendingCopy() {
        Comparator reverseOrder = Collections.reverseOrder(this.comparator);
        return isEmpty() ? SortedSetBase.emptySet(reverseOrder) : new RegularImmutableSortedSet(this.elements.reverse(), reverseOrder);
    }

    @Override
    public final int size() {
        return this.elements.size();
    }

    @Override
    public final SortedSetBase<E> headSubset(E element, boolean inclusive) {
        ReadOnlyList<E> list = this.elements;
        Objects.requireNonNull(element);
        int binarySearch = Collections.binarySearch(list, element, this.comparator);
        if (binarySearch >= 0) {
            if (inclusive) {
                binarySearch++;
            }
        } else {
            binarySearch ^= -1;
        }
        return getSubSet(0, binarySearch);
    }

    @Override
    public final SortedSetBase<E> rangeSubset(E fromElement, boolean fromInclusive, E toElement, boolean toInclusive) {
        // Cuts off everything below fromElement first, then searches only that slice for
        // toElement. For [10,20,30,40], range(20, true, 40, false) first gives [20,30,40] and then
        // [20,30].
        return getSubSet(tailIndex(fromElement, fromInclusive), size()).headSubset(toElement, toInclusive);
    }

    @Override
    public final SortedSetBase<E> tailSubset(E element, boolean inclusive) {
        return getSubSet(tailIndex(element, inclusive), size());
    }

    @Override
    @CheckForNull
    public final E ceiling(E obj) {
        int index = tailIndex(obj, true);
        if (index == size()) {
            return null;
        }
        return this.elements.get(index);
    }

    @Override
    @CheckForNull
    public final E floor(E obj) {
        // headIndex counts the elements at or below obj, so one less is the position of the
        // largest of them. For [10,20,30], floor(5) gives -1, so null, and floor(25) gives 1, so
        // 20.
        int index = headIndex(obj, true) - 1;
        if (index == -1) {
            return null;
        }
        return this.elements.get(index);
    }

    @Override
    @CheckForNull
    public final E lower(E obj) {
        // Same as floor, except that an element equal to obj is not counted, so only strictly
        // smaller elements qualify.
        int index = headIndex(obj, false) - 1;
        if (index == -1) {
            return null;
        }
        return this.elements.get(index);
    }

    @Override
    public final ReadOnlyIterator<E> descendingIterator() {
        return this.elements.reverse().listIterator();
    }
}
