/*
 * Predicate over Uri objects that holds when the URI's authority equals a fixed authority string.
 * and, negate and or delegate to PredicateCombinators, with this predicate as the left operand.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.net.Uri;

import androidx.core.util.Predicate;

public final class UriAuthorityPredicate implements Predicate {
    public final String authority;

    public UriAuthorityPredicate(String str) {
        this.authority = str;
    }

    @Override
    public final boolean test(Object obj) {
        boolean z;
        String str = this.authority;
        if (str.equals(((Uri) obj).getAuthority())) {
            z = true;
        } else {
            z = false;
        }
        return z;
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
