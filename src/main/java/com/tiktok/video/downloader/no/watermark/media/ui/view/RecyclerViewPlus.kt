package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The app's list view: a RecyclerView that layouts and bindings name by this type.
 */
class RecyclerViewPlus(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs)
