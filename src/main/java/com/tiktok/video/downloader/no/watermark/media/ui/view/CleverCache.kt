/*
 * Serializable config with an enabled flag and disk limits; each field is nullable and defaults to
 * false, 1000 or 3 when its key is absent.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.vungle.ads.internal.model.CleverCache")
data class CleverCache(
    val enabled: Boolean? = false,

    @SerialName("disk_size")
    val diskSize: Long? = 1000,

    @SerialName("disk_percentage")
    val diskPercentage: Int? = 3
)
