package com.tiktok.video.downloader.no.watermark.media.ui.view

/** My Files' tab pager: false (select mode) stops swiping between tabs, true lets it again. */
fun CanBanScrollViewPager.setSelectable(selectable: Boolean) {
    scrollEnabled = selectable
}
