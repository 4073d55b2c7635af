package com.tiktok.video.downloader.no.watermark.media.ui.view

object ResumeTokens {
    /**
     * One shared instance, made when ResumeTokens is first used.
     */
    val resumeToken=Symbol("RESUME_TOKEN")
}
