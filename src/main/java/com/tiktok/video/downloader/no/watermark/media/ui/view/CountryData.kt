package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * The data of /03TikD/common/getCountry ({countrys, time}) and, under the same name, each element of
 * its countrys list ({countryCode, countryName}); callers store and pass the elements on.
 */
class CountryData : TimeState() {
    var countrys: List<CountryData>? = null
    var countryCode: String? = null
    var countryName: String? = null
}
