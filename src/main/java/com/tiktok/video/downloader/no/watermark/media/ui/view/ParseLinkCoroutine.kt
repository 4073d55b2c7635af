package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Context
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Coroutine helper: parseLink
 * Mục đích: phân tích link bên trong scope của coroutine
 */
suspend fun CoroutineScope.parseLink(link: String, context: Context): MediaInfo? {
    // Stops before any parsing if the caller's scope was already cancelled.
    ensureActive()
    // Link được LinkTypeChecker nhận diện -> parse trên Dispatchers.IO
    if (LinkTypeChecker.isDouyin(link)) {
        // Links that LinkTypeChecker recognises return here and skip all TikTok analytics and the
        // fallback.
        return withContext(Dispatchers.IO) { TikTokParseCoroutine(link, context) }
    }

    // Nếu là TikTok link -> gọi parser TikTok
    if (LinkTypeChecker.isTikTokLink(link)) {
        var result = withContext(Dispatchers.IO) { TikTokParseCoroutine(link, context) }

        // Nếu parse không thành công, gửi analythics
        if (result.status != VideoStatus.SUCCESS || result.ttMediaEntity == null) {
            val fackerror: String = "fail_link_tk"
            // Analytics run in MyApp.appScope, so cancelling the caller does not drop them and
            // they never delay the return.
            MyApp.appScope.launch {
                sendEvent(link, fackerror)
            }
            val codeack: String = "parse_fail"
            val time1ack: String = "server_error"
            MyApp.appScope.launch {
                sendEvent(time1ack, codeack)
            }
            val secondack: VideoStatus = result.status
            val time2ack: String = secondack.errorMsg
            val codeack2: String = "server_error"
            MyApp.appScope.launch {
                sendEvent(time2ack, codeack2)
            }
        }

        // Nếu thành công: gửi analytics
        if (result.ttMediaEntity != null) {
            val codedack: String = "server"
            val codedack2: String = "link_parse_success"
            MyApp.appScope.launch {
                sendEvent(codedack, codedack2)
            }
        } else {

            // Nếu result.ttMediaEntity == null và chưa từng fallback thì cố gọi third-web fallback
            ensureActive()
            // The third-web fallback runs at most once per result, because fromThirdWeb is set
            // after it.
            if (!result.fromThirdWeb) {
                // chuyển sang parse qua API thứ ba (TikTokPageParser.getDataByThirdWeb)
                result = TikTokPageParser.getDataByThirdWeb(link)
                if (result.ttMediaEntity != null) {
                    val codedack2: String = "third_web"
                    val codeack3: String = "link_parse_success"
                    MyApp.appScope.launch {
                        sendEvent(codedack2, codeack3)
                    }
                }
                // Runs as a child of the receiver scope, so parseLink returns without waiting and
                // cancelling that scope cancels the report.
                launch {
                    showResult(context, result)
                }
                result.fromThirdWeb = true
            }
        }

        // Sau khi có result, nếu có ttMediaEntity thì gửi analytics về video/image
        val entity: TTMediaEntity? = result.ttMediaEntity
        if (entity != null) {
            val videoType: Int = entity.videoType
            val codegeta2: String = "video"
            val codegeta: String = "link_type"
            // A videoType of 0 is logged as video and 1 as image; any other value logs nothing.
            if (videoType == 0) {
                MyApp.appScope.launch {
                    // video
                    sendEvent(codegeta2, codegeta)
                }
            } else {
                if (entity.videoType == 1) {
                    val codegeta2Img = "image"
                    val codegetaImg = "link_type"
                    MyApp.appScope.launch {
                        sendEvent(codegeta2Img, codegetaImg)
                    } // image
                }
            }
        }

        // Returns the fallback result when the fallback ran, even if it still has no
        // ttMediaEntity.
        return result
    }

    // Không phải TikTok link → trả null
    return null
}
