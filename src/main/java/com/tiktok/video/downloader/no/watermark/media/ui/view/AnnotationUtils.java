/*
 * Creates two NamedAnnotations holders once, when the class loads, each from a name constant in
 * AnnotationNames checked through NullChecks, and offers wrap for building AnnotatedValue
 * instances.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class AnnotationUtils {
    public static final NamedAnnotations ENHANCED_NULLABILITY_ANNOTATIONS;
    public static final NamedAnnotations ENHANCED_MUTABILITY_ANNOTATIONS;

    static {
        QualifiedName fqName = AnnotationNames.ENHANCED_NULLABILITY_ANNOTATION;
        NullChecks.checkNotNullValue(fqName, "ENHANCED_NULLABILITY_ANNOTATION");
        ENHANCED_NULLABILITY_ANNOTATIONS = new NamedAnnotations(fqName);
        QualifiedName fqName2 = AnnotationNames.ENHANCED_MUTABILITY_ANNOTATION;
        NullChecks.checkNotNullValue(fqName2, "ENHANCED_MUTABILITY_ANNOTATION");
        ENHANCED_MUTABILITY_ANNOTATIONS = new NamedAnnotations(fqName2);
    }

    /**
     * Each call makes a new AnnotatedValue around t, and its second constructor argument is always
     * null.
     */
    public static final <T> AnnotatedValue<T> wrap(T t) {
        return new AnnotatedValue<>(t, null);
    }
}
