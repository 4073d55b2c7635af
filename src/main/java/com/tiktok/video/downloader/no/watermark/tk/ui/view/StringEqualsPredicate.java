/*
 * Predicate matching objects equal to one fixed string, with and, negate and or handed to
 * PredicateDefaults helpers.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.view;

import androidx.core.util.Predicate;

public final class StringEqualsPredicate implements Predicate {
    public final String value;

    public StringEqualsPredicate(String value) {
        this.value = value;
    }

    @Override
    public Predicate and(Predicate predicate) {
        return PredicateDefaults.and(this, predicate);
    }

    @Override
    public Predicate negate() {
        return PredicateDefaults.negate(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return PredicateDefaults.or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        // A null input yields false, while a non-String input fails the cast with
        // ClassCastException; a null stored value throws NullPointerException.
        return this.value.equals((String) obj);
    }
}
