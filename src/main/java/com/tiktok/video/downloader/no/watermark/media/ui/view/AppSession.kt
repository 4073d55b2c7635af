package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
object AppSession {

    lateinit var mContext: Context

    var account: UserEntity? = null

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
