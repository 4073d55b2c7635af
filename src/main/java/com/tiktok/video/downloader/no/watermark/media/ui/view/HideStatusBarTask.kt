package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.adapter.VPHowAdapter
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.how.HowActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.how.HowActivityPageListener

/**
 * Posted by [HowActivity] once its pager is attached: fills the pager with the two tutorial
 * pages, lets the dots follow it and wires the back and "got it" buttons.
 */
class HideStatusBarTask(private val activity: HowActivity) : Runnable {
    override fun run() {
        val binding = activity.binding
        val inflater = activity.layoutInflater
        val pages = listOf(
            inflater.inflate(R.layout.layout_how_1, binding.vpHow, false),
            inflater.inflate(R.layout.layout_how_2, binding.vpHow, false)
        )
        binding.vpHow.adapter = VPHowAdapter(pages)
        binding.vpHow.addOnPageChangeListener(HowActivityPageListener(activity))
        binding.ivPoint1.isSelected = true
        binding.ivPoint2.isSelected = false
        binding.ivBack.setOnClickListener(HowClickListener(activity))
        binding.tvGotIt.setOnClickListener(HowGotItClickListener(activity))
    }
}
