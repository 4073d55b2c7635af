/*
 * Declares a list type whose elements are confined to one enum type.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

interface EnumList<E : Enum<E>> : List<E>
