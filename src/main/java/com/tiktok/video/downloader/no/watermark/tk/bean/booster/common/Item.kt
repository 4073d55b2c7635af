/*
 * Models one post, taking only id in the constructor and leaving every other field a mutable
 * property set afterwards. Because it is a data class, its equals, hashCode and copy use id alone,
 * so Items with the same id compare equal whatever their stats or video hold.
 */
package com.tiktok.video.downloader.no.watermark.tk.bean.booster.common

import android.os.Parcelable
import com.tiktok.video.downloader.no.watermark.tk.bean.booster.common.Video as BoosterVideo
import com.tiktok.video.downloader.no.watermark.tk.bean.booster.common.Music as Music3
import com.tiktok.video.downloader.no.watermark.media.ui.view.TrendItem
import com.tiktok.video.downloader.no.watermark.media.ui.view.VideoStats as VideoStats2
import kotlinx.parcelize.Parcelize

@Parcelize
data class Item(
    val id: String,
) : TrendItem, Parcelable {
    /**
     * Fixed at 1 for every Item and exposed through TrendItem.
     */
    override val itemType: Int = 1

    var stats: VideoStats2? = null
    var author: Author? = null
    var authorStats: AuthorStats? = null
    var desc: String = ""
    var music: Music3? = null
    /**
     * Stays 0 when no creation time was set.
     */
    var createTime: Long = 0
    var video: BoosterVideo? = null

    // Set for a photo post (its cover and images) instead of a playable video.
    var imagePost: com.tiktok.video.downloader.no.watermark.tk.bean.booster.video.props.ImagePost? = null

    var digged: Boolean = false

    // Cho phép user duet
    var duetEnabled: Boolean = false

    var forFriend: Boolean = false

    // Là quảng cáo
    var isAd: Boolean = false

    var itemMute: Boolean = false

    // Video gốc
    var originalItem: Boolean = false

    var privateItem: Boolean = false

    var secret: Boolean = false

    /**
     * Unlike the other flags, this one and shareEnabled are nullable, so readers must treat null
     * as distinct from false.
     */
    var showNotPass: Boolean? = false

    // Cho phép user stitch
    var stitchEnabled: Boolean = false

    // Cho phép video chia sẻ
    var shareEnabled: Boolean? = false

    var vl1: Boolean = false
    /**
     * Written by hand because the generated data class toString would show only id.
     */
    override fun toString(): String {
        return "Item(author=$author, authorStats=$authorStats, createTime=$createTime, desc='$desc', digged=$digged, duetEnabled=$duetEnabled, forFriend=$forFriend, id='$id', isAd=$isAd, itemMute=$itemMute, music=$music, originalItem=$originalItem, privateItem=$privateItem, secret=$secret, shareEnabled=$shareEnabled, showNotPass=$showNotPass, stats=$stats, stitchEnabled=$stitchEnabled, video=$video, vl1=$vl1)"
    }
}
