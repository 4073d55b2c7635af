/*
 * Holds a version as an int array: major, minor and patch come from its first three entries, or -1
 * when absent, and any further entries are kept as extras. Ordering, compatibility, equality and
 * text form are all computed from these fields.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class VersionNumber {
    public final List<Integer> extras;
    public final int major;
    public final int minor;
    public final int patch;
    public final int[] numbers;

    public VersionNumber(int... numbers) {
        Checks.checkNotNull(numbers, "numbers");
        this.numbers = numbers;
        // getOrNull gives null past the array's end, which becomes -1; for numbers (2, 7), patch
        // is -1 and extras is empty.
        Integer first = AppUtils.getOrNull(this.numbers, 0);
        int i = -1;
        this.major = first != null ? first.intValue() : -1;
        Integer second = AppUtils.getOrNull(this.numbers, 1);
        this.minor = second != null ? second.intValue() : -1;
        Integer third = AppUtils.getOrNull(this.numbers, 2);
        this.patch = third != null ? third.intValue() : i;
        if (this.numbers.length > 3) {
            Checks.checkNotNull(this.numbers, "<this>");
            this.extras = CollectionUtils.toList(new IntArrayList(this.numbers).subList(3, this.numbers.length));
        } else {
            this.extras = EmptyListImpl.INSTANCE;
        }
    }

    /**
     * Compares major, then minor, then patch, stopping at the first difference; for 1.4.0,
     * isAtLeast(1, 3, 9) is true because minor 4 exceeds 3.
     */
    public final boolean isAtLeast(int i, int i2, int i3) {
        int i4 = this.major;
        if (i4 > i) {
            return true;
        }
        if (i4 < i) {
            return false;
        }
        int i5 = this.minor;
        if (i5 > i2) {
            return true;
        }
        if (i5 < i2) {
            return false;
        }
        if (this.patch >= i3) {
            return true;
        }
        return false;
    }

    /**
     * With major 0, both versions must have major 0 and the same minor; otherwise the majors must
     * match and this minor may not exceed the other's, so 1.2 is compatible with 1.5 but 1.5 is
     * not compatible with 1.2.
     */
    public final boolean isCompatibleWith(VersionNumber versionNumber) {
        Checks.checkNotNull(versionNumber, "ourVersion");
        int i = this.major;
        if (i == 0) {
            if (versionNumber.major == 0 && this.minor == versionNumber.minor) {
                return true;
            }
            return false;
        } else if (i != versionNumber.major || this.minor > versionNumber.minor) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // The runtime classes must be exactly the same, so instances of two subclasses with equal
        // numbers are not equal.
        if (obj != null && Checks.areEqual(getClass(), obj.getClass())) {
            VersionNumber versionNumber = (VersionNumber) obj;
            if (this.major == versionNumber.major && this.minor == versionNumber.minor && this.patch == versionNumber.patch && Checks.areEqual(this.extras, versionNumber.extras)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = this.major;
        // Each step gives 32 times the previous value plus the next field; major 1 and minor 2
        // give 34.
        int i2 = (i * 31) + this.minor + i;
        int i3 = (i2 * 31) + this.patch + i2;
        return (i3 * 31) + i3 + this.extras.hashCode();
    }

    @Override
    public String toString() {
        Collection arrayList = new ArrayList();
        int i = 0;
        int length = this.numbers.length;
        // Stops at the first -1, so (1, -1, 3) prints as "1", and an empty array or a leading -1
        // prints "unknown".
        while (i < length) {
            int i2 = this.numbers[i];
            if (i2 != -1) {
                arrayList.add(i2);
                i++;
            } else {
                break;
            }
        }
        List list = (List) arrayList;
        return list.isEmpty() ? "unknown" : CollectionUtils.joinToString(list, ".", null, null, 0, null, null, 62);
    }
}
