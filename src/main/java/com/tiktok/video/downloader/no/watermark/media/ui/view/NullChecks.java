/*
 * Static guards that throw NullPointerException on a null argument, with the given name as the
 * message when one is passed. The other two names forward to these.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

/** Fails at once on a value that must be there. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /**
     * For example, parameterNotNull(null, "url") throws NullPointerException("url").
     */
    public static void parameterNotNull(Object value, String name) {
        checkNotNull(value, name);
    }

    public static void notNull(Object value) {
        checkNotNull(value);
    }
}
