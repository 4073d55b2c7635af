package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass

/**
 * Names the serializer for a class or type; the default is KSerializer itself.
 */
@MustBeDocumented
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
annotation class ConvertWith(val with: KClass<out KSerializer<*>> = KSerializer::class)
