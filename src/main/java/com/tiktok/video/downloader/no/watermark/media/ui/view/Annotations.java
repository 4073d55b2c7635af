/*
 * Defines an iterable set of annotation descriptors that can be looked up by fully qualified name.
 * It also provides one shared empty instance and a factory that chooses between that instance and
 * a list-backed wrapper. Because create returns the same EMPTY object for every empty list, all
 * empty results are one object.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.Iterator;
import java.util.List;

/**
 * 注释列表集合
 */
public interface Annotations extends Iterable<AnnotationDescriptor>, Marker {
    Companion COMPANION = Companion.INSTANCE;

    AnnotationDescriptor findAnnotation(FqName fqName);

    boolean hasAnnotation(FqName fqName);

    boolean isEmpty();

    final class Companion {
        public static final Companion INSTANCE = new Companion();
        /**
         * Shared instance with no entries: findAnnotation gives null for any name, isEmpty is true
         * and iteration yields nothing.
         */
        public static final Annotations EMPTY = new Annotations() {
            @Override
            public boolean hasAnnotation(FqName fqName) {
                // Delegates the check to a helper, passing this empty instance.
                return AppUtils.hasAnnotation(this, fqName);
            }

            @Override
            public AnnotationDescriptor findAnnotation(FqName fqName) {
                Intrinsics.checkNotNullParameter(fqName, "fqName");
                return null;
            }

            @Override
            public boolean isEmpty() {
                return true;
            }

            @Override
            public Iterator<AnnotationDescriptor> iterator() {
                return EmptyIterator.INSTANCE;
            }

            @Override
            public String toString() {
                return "EMPTY";
            }
        };

        public final Annotations create(List<? extends AnnotationDescriptor> list) {
            Intrinsics.checkNotNullParameter(list, "annotations");
            // An empty list yields the shared EMPTY rather than a new wrapper.
            return list.isEmpty() ? EMPTY : new AnnotationListWrapper(list);
        }
    }
}
