/*
 * Static helpers behind the default and, negate and or methods of predicates such as
 * AcceptAllPredicate. Each helper wraps its arguments in a new composite predicate object.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.annotation.SuppressLint;

import androidx.core.util.Predicate;

import java.util.Objects;

public final class PredicateCombinators {

    @SuppressLint("MissingNullability")
    public static Predicate and(Predicate predicate, Predicate other) {
        // The second operand is checked here, so a null fails when the predicates are combined
        // instead of later during test. The first operand is not checked.
        Objects.requireNonNull(other);
        return new AndPredicate(predicate, other);
    }

    @SuppressLint("MissingNullability")
    public static Predicate negate(Predicate predicate) {
        return new NegatePredicate(predicate);
    }

    @SuppressLint("MissingNullability")
    public static Predicate or(Predicate predicate, Predicate other) {
        Objects.requireNonNull(other);
        return new OrPredicate(predicate, other);
    }
}
