package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlin.reflect.KClass

/**
 * Names the serializer for a class or type; the default is DescribedSerializer itself.
 */
@MustBeDocumented
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
annotation class ConvertWith(val with: KClass<out DescribedSerializer<*>> = DescribedSerializer::class)
