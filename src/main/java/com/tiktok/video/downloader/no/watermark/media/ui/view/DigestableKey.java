/*
 * Contract for keys that write themselves into a supplied MessageDigest and redeclare equals and
 * hashCode, with a shared UTF-8 Charset for encoding text.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface DigestableKey {

    public static final Charset CHARSET_UTF8 = Charset.forName("UTF-8");

    void updateDigest(@NonNull MessageDigest messageDigest);

    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();
}
