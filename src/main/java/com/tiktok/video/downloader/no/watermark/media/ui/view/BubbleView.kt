package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * One topic bubble on the trends topics page.
 */
class BubbleView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs)
