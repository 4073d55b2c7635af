/*
 * Holds the kotlin.suspend FqName; the static block builds a matching ClassId and discards it.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class KotlinSuspendNames {

    public static final FqName suspendFqName = new FqName("kotlin.suspend");

    static {
        new ClassId(BuiltInNames.SUSPEND_CLASS_PACKAGE, Name.identifier("suspend"));
    }
}
