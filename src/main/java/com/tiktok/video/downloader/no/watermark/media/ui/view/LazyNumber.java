/*
 * Wraps a numeric string as a Number and parses it again on every value call, caching nothing.
 * Equality, hashing and toString use the string itself, so "1" and "1.0" are different values.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.math.BigDecimal;

public final class LazyNumber extends Number {
    public final String value;

    public LazyNumber(String str) {
        this.value = str;
    }

    @Override // java.lang.Number
    public double doubleValue() {
        return Double.parseDouble(this.value);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LazyNumber) {
            LazyNumber lazyNumber = (LazyNumber) obj;
            String str = this.value;
            String str2 = lazyNumber.value;
            return str == str2 || str.equals(str2);
        }
        return false;
    }

    @Override // java.lang.Number
    public float floatValue() {
        return Float.parseFloat(this.value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    @Override // java.lang.Number
    public int intValue() {
        // Tries int, then long narrowed to int, then BigDecimal. For example, "4294967297" fails
        // as an int and yields 1 from the long cast, while "1.5" reaches BigDecimal and truncates
        // to 1. Text that no parser accepts throws NumberFormatException.
        try {
            return Integer.parseInt(this.value);
        } catch (NumberFormatException unused) {
            try {
                return (int) Long.parseLong(this.value);
            } catch (NumberFormatException unused2) {
                return new BigDecimal(this.value).intValue();
            }
        }
    }

    @Override // java.lang.Number
    public long longValue() {
        try {
            return Long.parseLong(this.value);
        } catch (NumberFormatException unused) {
            // "1.5" fails Long.parseLong, and BigDecimal truncates it to 1.
            return new BigDecimal(this.value).longValue();
        }
    }

    public String toString() {
        return this.value;
    }
}
