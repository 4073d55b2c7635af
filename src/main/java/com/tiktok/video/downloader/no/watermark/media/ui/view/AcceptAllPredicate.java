/*
 * A singleton predicate over component names that accepts every input. Its and, negate and or
 * calls hand off to PredicateCombinators, so combinations built from it behave like those of any
 * other androidx Predicate.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.content.ComponentName;

import androidx.core.util.Predicate;

public final class AcceptAllPredicate implements Predicate<ComponentName> {
    public static final AcceptAllPredicate INSTANCE = new AcceptAllPredicate();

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

    @Override
    public final boolean test(ComponentName componentName) {
        // The argument is never read, so null also passes.
        return true;
    }
}
