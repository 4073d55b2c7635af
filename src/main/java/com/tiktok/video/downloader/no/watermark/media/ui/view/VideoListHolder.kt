/*
 * Global mutable video list, initially empty, and an enabled flag, initially true.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Video
import java.util.ArrayList

object VideoListHolder {
    var videos: List<Video> = ArrayList()
    var enabled: Boolean = true
}
