/*
 * Predicate that holds when either of two predicates holds. and, negate and or build further
 * combinations through PredicateCombinators, with this predicate as the left operand.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.core.util.Predicate;

public final class OrPredicate implements Predicate {
    public final Predicate first;
    public final Predicate second;

    public OrPredicate(Predicate first, Predicate second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean test(Object t) {
        // Short-circuits: second is not evaluated when first returns true.
        return first.test(t) || second.test(t);
    }

    @Override
    public Predicate and(Predicate predicate) {
        return PredicateCombinators.and(this, predicate);
    }

    @Override
    public Predicate negate() {
        return PredicateCombinators.negate(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return PredicateCombinators.or(this, predicate);
    }
}
