package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Adds no members to ConstraintLayout.
 */
class TrendsEmptyView protected constructor(context: Context) : ConstraintLayout(context)
