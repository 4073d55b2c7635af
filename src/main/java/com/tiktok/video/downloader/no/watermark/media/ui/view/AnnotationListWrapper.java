/*
 * Exposes a fixed list of annotation descriptors through the Annotations interface. Emptiness,
 * iteration and toString read the wrapped list directly, while lookup by FqName goes to AppUtils
 * with this wrapper as the source to search.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.Iterator;
import java.util.List;

public final class AnnotationListWrapper implements Annotations {
    public final List<AnnotationDescriptor> annotations;

    public AnnotationListWrapper(List<? extends AnnotationDescriptor> annotations) {
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        // The caller's list is kept by reference, not copied, so later changes to it show through
        // this wrapper.
        this.annotations = (List<AnnotationDescriptor>) annotations;
    }

    @Override
    public AnnotationDescriptor findAnnotation(FqName fqName) {
        return AppUtils.findAnnotation(this, fqName);
    }

    @Override
    public boolean hasAnnotation(FqName fqName) {
        return AppUtils.hasAnnotation(this, fqName);
    }

    @Override
    public boolean isEmpty() {
        return this.annotations.isEmpty();
    }

    @Override
    public Iterator<AnnotationDescriptor> iterator() {
        return this.annotations.iterator();
    }

    @Override
    public String toString() {
        return this.annotations.toString();
    }
}
