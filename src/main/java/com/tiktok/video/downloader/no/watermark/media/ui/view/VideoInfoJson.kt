package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * All fields are nullable, so any route or scope may be missing from a given response.
 */
data class VideoInfoJson(
    @Route("/i18n/share/video/:id") val shareVideoId_1: ShareVideoInfo?,
    @Route("/@:uniqueId/video/:id") val shareVideoId_2: ShareVideoInfo?,
    val props: PropsWrapper?,
    @Route("/v/:id") val vid: VidInfo?,
    @Route("SharingVideoModule") val sharingVideoModule: SharingModule?,
    @Route("__DEFAULT_SCOPE__") val defaultScope: VideoDetailHolder?
)
