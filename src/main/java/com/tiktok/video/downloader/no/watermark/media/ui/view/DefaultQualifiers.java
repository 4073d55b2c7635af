/*
 * Holds the EnumMap from QualifierKey to QualifierValue given at construction, after passing it
 * and its name to Intrinsics.f.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.EnumMap;

public final class DefaultQualifiers {

    public final EnumMap<QualifierKey, QualifierValue> qualifiers;

    public DefaultQualifiers(EnumMap<QualifierKey, QualifierValue> defaultQualifiers) {
        Intrinsics.f(defaultQualifiers, "defaultQualifiers");
        this.qualifiers = defaultQualifiers;
    }
}
