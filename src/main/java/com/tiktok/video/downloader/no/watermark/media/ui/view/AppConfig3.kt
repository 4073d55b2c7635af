/*
 * Holds link checks, redirect resolution and request signing helpers in one singleton.
 * resolveRedirectUrl turns a share link into a tiktok.com or douyin.com address in up to four
 * tries, and requestVerify runs rpThreeApiRequestCount on the IO dispatcher. buildVerifyParams and
 * sign are separate steps: the first fills a map with domain, version and a random id plus a
 * digest of it encrypted, and the second hashes a map sorted by key as JSON together with a value
 * from VerifyManager.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Context
import com.google.gson.GsonBuilder
import com.tiktok.video.downloader.no.watermark.tk.manager.VerifyManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import java.security.MessageDigest
import java.util.TreeMap

object AppConfig3 {

    const val TAG = "pm2"
    fun isValidLink(link: String): Boolean {
        if (LinkTypeChecker.isDouyin(link) || LinkTypeChecker.isTikTokLink(link)) {
            return true
        }
        return false
    }

    suspend fun resolveRedirectUrl(inputUrl: String, isPic: Boolean): String {
        var url = inputUrl
        var currentUrl = ""
        // At most four tries with a 500 ms pause after each miss; if none gives an accepted URL,
        // the input URL is returned unchanged.
        for (i in 0 until 4) {
            if (isPic) {
                currentUrl = LinkTypeChecker.resolveRedirectUrl(url, 15000)
            } else {
                currentUrl = ""
                try {
                    // Every try reads inputUrl: links where extractLink finds nothing are looked
                    // up over the network, others are taken as they stand.
                    if (LinkTypeChecker.extractLink(inputUrl).isEmpty()) {
                        // Read the redirect target without following it
                        val response = Jsoup.connect(inputUrl)
                        response.followRedirects(false)
                        response.timeout(15000)
                        // A missing Location header becomes the text "null", which fails the
                        // domain check below and leads to another try.
                        currentUrl = response.execute().header("location").toString()
                    } else {
                        currentUrl = inputUrl
                    }
                } catch (e: Exception) {
                    // Failed lookups leave currentUrl empty and are retried
                }
            }
            if (currentUrl.isNotEmpty() && currentUrl != "https://www.tiktok.com/" && currentUrl != "https://www.douyin.com/"
                && (currentUrl.contains("tiktok.com/") || currentUrl.contains("douyin.com/"))
            ) {
                url = currentUrl
                break
            }
            delay(500)
        }
        return url
    }

    suspend fun requestVerify(context: Context, isOnCreate: Boolean) {
        withContext(Dispatchers.IO){
            rpThreeApiRequestCount(this, isOnCreate, context)
        }

    }

/**
 * 验签逻辑
 */
fun sign(context: Context, params: HashMap<String, String>): String {
    // TreeMap sorts the keys, so the JSON and its hash do not depend on HashMap order; HTML
    // escaping is off so characters such as < or = are hashed as written.
    val treeMap = TreeMap(params)
    val gsonBuilder = GsonBuilder().apply {
        disableHtmlEscaping()
    }
    val signContent = gsonBuilder.create().toJson(treeMap) + VerifyManager.getPS(context)
    val md = MessageDigest.getInstance("SHA-256")
    val hash = md.digest(signContent.toByteArray())
    val signHex = StringBuilder()
    for (`val` in hash) {
        // Masking with 0xff turns a negative byte positive, and single digits get a leading zero,
        // so byte 10 gives "0a" and the result is always 64 hex characters.
        val hex = Integer.toHexString(0xff and `val`.toInt())
        if (hex.length == 1) {
            signHex.append('0').append(hex)
        } else {
            signHex.append(hex)
        }
    }
    return signHex.toString()
}

suspend fun buildVerifyParams(context: Context): HashMap<String, String> {
    val map = HashMap<String, String>()
    map["domain"] = VerifyManager.getD(context)
    map["version"] = "36"
    val randomId = VerifyManager.generateId()
    map["random"] = randomId
    val key = VerifyManager.getVerPK(context)
    val randomEncry = AppUtils.encrypt(randomId, key)
    // Only the MD5 of the encrypted random id is sent, next to the plain id under "random".
    map["randomEncry"] = AppUtils.md5(randomEncry)
    return map
}

}
