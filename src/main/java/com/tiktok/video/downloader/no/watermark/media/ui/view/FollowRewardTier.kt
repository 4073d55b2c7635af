package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * The like packages: how many likes an order asks for and the coins it costs.
 */
enum class FollowRewardTier(@JvmField val likes: Int, @JvmField val coins: Long) {
    LIKES_10(10, 16),
    LIKES_50(50, 80),
    LIKES_200(200, 320),
    LIKES_500(500, 800),
    LIKES_1000(1000, 1600),
    LIKES_5000(5000, 8000);

    /** The order's totalCount. */
    val count: Int get() = likes

    val price: Long get() = coins

    @JvmField
    val coinCost: Long = coins
}

typealias CoinTierTwo = FollowRewardTier
