package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Adds no members to ConstraintLayout and hands it a null context.
 */
class TrendsEmptyView protected constructor() : ConstraintLayout(null)
