package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * Type parameter.
 */
public interface TypeParameter : Classifier {
    /**
     * Name of the type parameter.
     */
    public val name: String

    /**
     * Upper bounds of the type parameter.
     */
    public val upperBounds: List<TypeDescriptor>

    /**
     * Variance of the type parameter.
     */
    public val variance: Variance
}
