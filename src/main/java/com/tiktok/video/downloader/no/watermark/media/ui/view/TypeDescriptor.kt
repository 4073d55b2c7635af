/*
 * Annotated type description: an optional classifier, a nullability flag and type argument
 * projections.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

interface TypeDescriptor : AnnotatedDescriptor {

    val classifier: Marker2?

    val isMarkedNullable: Boolean

    val arguments: List<TypeProjection>
}
