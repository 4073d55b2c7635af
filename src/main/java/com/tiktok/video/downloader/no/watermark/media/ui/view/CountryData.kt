package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * The data of /03TikD/common/getCountry: the list of countries. Callers hold the list elements as
 * this type too and only store and pass them on.
 */
class CountryData {
    var countrys: List<CountryData>? = null
}
