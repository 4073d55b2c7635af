/*
 * Pairs a class resolver and a Kotlin class finder with a concurrent map from class ids to
 * contributed scopes, which starts empty.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.concurrent.ConcurrentHashMap;

public final class KotlinClassCache {
    public final ConcurrentHashMap<ClassId, ContributedScope> classCache;
    public final KotlinClassFinder kotlinClassFinder;
    public final ClassResolver resolver;

    public KotlinClassCache(ClassResolver resolver, KotlinClassFinder kotlinClassFinder) {
        // Both dependencies are checked for null when the object is built, so a missing one fails
        // here and not at a later lookup.
        Intrinsics.checkNotNullParameter(resolver, "resolver");
        Intrinsics.checkNotNullParameter(kotlinClassFinder, "kotlinClassFinder");
        this.resolver = resolver;
        this.kotlinClassFinder = kotlinClassFinder;
        this.classCache = new ConcurrentHashMap();
    }
}
