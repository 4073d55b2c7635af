/*
 * Holds the result of looking up a profile by uniqueId: a code and flags for the failure cases,
 * plus the author, stats and posts when the profile is found, all set after construction.
 */
package com.tiktok.video.downloader.no.watermark.tk.bean.booster.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import java.util.ArrayList

@Parcelize
data class UserProfileEntity(val uniqueId: String) : Parcelable {
    var code: Int = 0
    var noSuchUser: Boolean = false
    var needVerify: Boolean = false
    var unsupportAtArea: Boolean = false
    var author: Author? = null
    var stats: AuthorStats? = null
    var posts: ArrayList<Item>? = null
    /**
     * Written by hand so the output includes the body properties, not just uniqueId.
     */
    override fun toString(): String {
        return "UserProfileEntity(code=$code, uniqueId=$uniqueId, noSuchUser=$noSuchUser, needVerify=$needVerify, unsupportAtArea=$unsupportAtArea, author=$author, stats=$stats, posts=$posts)"
    }
}
