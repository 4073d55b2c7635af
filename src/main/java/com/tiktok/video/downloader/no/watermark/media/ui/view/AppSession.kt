package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
object AppSession {

    lateinit var mContext: Context

    var account: UserEntity? = null

    /** The application context (MyApp sets it at start). */
    var application: Context
        get() = mContext
        set(value) {
            mContext = value
        }

    val context: Context get() = mContext

    /** The logged-in booster account, under the names its callers use. */
    var user: UserEntity?
        get() = account
        set(value) {
            account = value
        }

    var currentUser: UserEntity?
        get() = account
        set(value) {
            account = value
        }

    var userEntity: UserEntity?
        get() = account
        set(value) {
            account = value
        }

    val userInfo: UserEntity? get() = account

    val current: UserEntity? get() = account

    /** The account a profile lookup has just made current. */
    val pendingUser: UserEntity? get() = account

    /** The coin balance kept on the device (preference DEVICE_COINS); 0 = not read yet. */
    @JvmField
    var deviceCoins: Long = 0

    fun saveUser(userEntity: UserEntity?) = updateAccount(userEntity)

    val uid: String
        get() {
            // An empty cache re-reads preferences on every access. A stored empty uid therefore
            // never gets cached.
            if (uidCache.isEmpty()) {
                uidCache = AppUtils.getString(mContext, "UID", "")
            }
            return uidCache
        }

    private var uidCache: String = ""

    var uniqueId: String = ""

    fun saveUid(uid: String) {
        val edit = AppUtils.getEditor(mContext).apply {
            putString("UID", uid)
        }
        // commit writes synchronously, so the preference is stored before the cache changes.
        edit.commit()
        uidCache = uid
    }

    fun saveUniqueId(uniqueId: String) {
        val edit = AppUtils.getEditor(mContext).apply {
            putString("UNIQUE_ID", uniqueId)
        }
        edit.commit()
        this.uniqueId = uniqueId
    }

    var timestamp: Long = 0

    fun updateAccount(userEntity: UserEntity?) {
        val message = "updateNewAccount: $userEntity"
        account = userEntity
        // A null account stores empty strings, which clears both the saved uid and the unique id.
        saveUid(userEntity?.id.orEmpty())
        saveUniqueId(userEntity?.uniqueId.orEmpty())
    }
}

/**
 * The booster's shared state between its screens: the session (kept by AppSession, read here
 * under the names its callers use), the post chosen for a like order and the like package chosen.
 */
object AppState {

    val mContext: Context get() = AppSession.mContext

    var deviceCoins: Long
        get() = AppSession.deviceCoins
        set(value) {
            AppSession.deviceCoins = value
        }

    var mCoins: Long
        get() = AppSession.deviceCoins
        set(value) {
            AppSession.deviceCoins = value
        }

    var user: UserEntity?
        get() = AppSession.account
        set(value) {
            AppSession.account = value
        }

    var currentUser: UserEntity?
        get() = AppSession.account
        set(value) {
            AppSession.account = value
        }

    var userEntity: UserEntity?
        get() = AppSession.account
        set(value) {
            AppSession.account = value
        }

    val account: UserEntity? get() = AppSession.account

    var uniqueId: String
        get() = AppSession.uniqueId
        set(value) {
            AppSession.uniqueId = value
        }

    fun saveUser(userEntity: UserEntity?) = AppSession.updateAccount(userEntity)

    /** The post a like order is for (picked from the posts or parsed from a link). */
    @JvmField
    var video: ExchangePost? = null

    /** The post parsed from a pasted link: the same slot as [video]. */
    var response: ExchangePost?
        get() = video
        set(value) {
            video = value
        }

    /** The like package chosen on the exchange screen. */
    @JvmField
    var selectedLikeTier: FollowRewardTier? = null

    val tier: FollowRewardTier? get() = selectedLikeTier

    /** The account a like order is placed with. */
    var state: UserEntity? = null
}
