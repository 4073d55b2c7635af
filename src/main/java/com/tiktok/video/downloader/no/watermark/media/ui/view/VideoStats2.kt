/*
 * Mutable counters for comments, diggs, plays and shares, all starting at zero, also reachable as
 * VideoStats2.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

class VideoStats {
    var commentCount: Long = 0
    var diggCount: Long = 0
    var playCount: Long = 0
    var shareCount: Long = 0
}

typealias VideoStats2 = VideoStats
