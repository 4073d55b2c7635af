/*
 * Annotation kept at runtime for methods and fields: value gives the primary name, and alternate
 * lists extra names, empty by default.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(value={ElementType.METHOD, ElementType.FIELD})
@Retention(value=RetentionPolicy.RUNTIME)
public @interface NameAlias {
    public String value();

    public String[] alternate() default {};
}
