/*
 * Annotation holding one double that can be placed on fields and types, is kept at run time so
 * reflection can read it, and appears in generated docs.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.TYPE})
public @interface NumericValueAnnotation {
    public double value();
}
