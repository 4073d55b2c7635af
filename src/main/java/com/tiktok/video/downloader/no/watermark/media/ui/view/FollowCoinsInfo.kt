package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * The follower packages: how many followers an order asks for and the coins it costs.
 */
enum class FollowCoinsInfo(@JvmField val followers: Int, @JvmField val coins: Long) {
    EXCHANGE_10(10, 20),
    EXCHANGE_50(50, 100),
    EXCHANGE_200(200, 400),
    EXCHANGE_500(500, 1000),
    EXCHANGE_1000(1000, 2000),
    EXCHANGE_5000(5000, 10000);

    /** The order's totalCount. */
    val count: Int get() = followers

    @JvmField
    val requiredCoins: Long = coins
}

typealias CoinTierOne = FollowCoinsInfo
