/*
 * Data holder whose only field is a nullable PageProps.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

data class Props(
    val pageProps: PageProps?,
)
