/*
 * Lists function, property, property getter and property setter as Kotlin target kinds.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public enum KotlinTargetKind {
    FUNCTION,
    PROPERTY,
    PROPERTY_GETTER,
    PROPERTY_SETTER
}
