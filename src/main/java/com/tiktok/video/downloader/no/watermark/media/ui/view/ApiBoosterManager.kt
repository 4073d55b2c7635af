/*
 * Wraps a JSON-over-HTTP backend whose requests carry a signed header. Each API method builds a
 * key-sorted map of parameters and serializes it as the JSON body. The header is built by
 * buildSignedParams plus a sign hash of that same JSON. The call goes through postRequest, and
 * parseResponse turns the reply into an ApiResponse of the matching TypeToken type. Every step
 * returns null instead of throwing, so callers only check for null. The object holds one shared
 * CONTEXT, which must be assigned before any signing or base-URL lookup.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.support.v4.app.INotificationSideChannel
import com.tiktok.video.downloader.no.watermark.tk.manager.VerifyManager
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import java.lang.reflect.Type
import java.security.MessageDigest
import java.util.Locale
import java.util.SortedMap
import java.util.TreeMap

@SuppressLint("StaticFieldLeak")
object ApiBoosterManager {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so
     * appContext must be set once at startup before any request method runs.
     */
    lateinit var CONTEXT: Context

    var appContext: Context
        get() = CONTEXT
        set(value) {
            CONTEXT = value
        }

    // region - Header / Sign Helpers

    fun buildSignedParams(): HashMap<String, String> {
        // Each call draws a fresh random id, so no two requests share header values; callers then
        // add sign and sometimes userId to this map.
        val map = hashMapOf<String, String>()
        val random = VerifyManager.generateId()
        map["random"] = random
        map["randomEncry"] = AppUtils.md5(AppUtils.concat(random, VerifyManager.getVerBK(CONTEXT)))
        return map
    }

    fun getBaseUrl(): String = VerifyManager.getBBase(CONTEXT)

    /**
     * Builds the digest from the map's JSON plus a secret. When isVerify is true the secret comes
     * from VerifyManager, otherwise from the session user's salt. With no user in session the null
     * salt is appended as the text null. Because the map is sorted, key order is fixed: login's
     * map always serializes as accountType before userName.
     */
    fun sign(context: Context, targetMap: SortedMap<String, String>, isVerify: Boolean): String {
        val paramStr = StringBuilder()
        val jsonStr = GsonBuilder().create().toJson(targetMap)
        val sign = if (isVerify) {
            VerifyManager.getBS(context)
        } else {
            AppSession.user?.salt
        }
        paramStr.append(jsonStr).append(sign)
        val msgDigest = MessageDigest.getInstance("SHA-256")
        val bytes = msgDigest.digest(paramStr.toString().toByteArray(Charsets.UTF_8))
        val sb = StringBuilder()
        bytes.forEach {
            // Masking with 0xFF turns a signed byte into 0..255, so byte -1 becomes ff rather than
            // a negative value.
            val stmp = Integer.toHexString(it.toInt() and 0xFF)
            // Single-digit hex is zero-padded, for example byte 5 becomes 05, so a SHA-256 result
            // is always 64 lowercase hex characters.
            if (stmp.length == 1) {
                sb.append("0").append(stmp)
            } else {
                sb.append(stmp)
            }
        }
        return sb.toString()
    }

    fun toRequestBody(targetMap: SortedMap<String, String>): RequestBody? {
        // Null is returned only if the media type cannot be parsed; the body is the same sorted
        // JSON that sign hashed.
        val mediaType = "application/json".toMediaTypeOrNull() ?: return null
        val jsonStr = GsonBuilder().create().toJson(targetMap)
        return jsonStr.toRequestBody(mediaType)
    }

    // endregion

    // region - HTTP

    suspend fun postRequest(url: String, header: Map<String, String>?, body: RequestBody?): Response? {
        // Any exception from the client is printed and turned into null, so callers see a failed
        // request and a missing response the same way.
        return try {
            ApiClient.post(url, header, body)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun <DATA : ApiPayload?> parseResponse(response: Response?, type: Type): ApiResponse<DATA>? {
        response ?: return null
        // A non-200 reply is closed here because no caller reads it, which releases its
        // connection.
        if (response.code != 200) {
            response.close()
            return null
        }
        // A missing body or a failed read both yield an empty string, which still goes through the
        // transform below.
        val responseJsonStr = try {
            response.body?.let { ApiClient.readBody(it) } ?: ""
        } catch (e: Exception) {
            ""
        }
        // HTML escaping is disabled so the ampersands restored just above are not re-escaped when
        // the transformed value is serialized back to JSON.
        val jsonStr = GsonBuilder().disableHtmlEscaping().create()
            .toJson(INotificationSideChannel._Parcel.O1(responseJsonStr.replace("&amp;".toRegex(), "&")))

        return try {
            // The runtime Type argument, not DATA, decides what Gson builds; lenient parsing
            // accepts loosely formed JSON, and a malformed reply yields null.
            GsonBuilder().setLenient().create().fromJson<ApiResponse<DATA>>(jsonStr, type)
        } catch (e: JsonParseException) {
            e.printStackTrace()
            null
        }
    }

    // endregion

    // region - API Methods

    suspend fun login(userId: String, accountType: String): ApiResponse<LoginData>? {
        val targetMap = sortedMapOf(
            "userName" to userId,
            "accountType" to accountType
        )
        // Login signs with the verify secret, since the user salt comes from this call's result.
        return postRequest(
            url = "${getBaseUrl()}/06tiklike/user/login",
            header = buildSignedParams().apply { put("sign", sign(CONTEXT, targetMap, true)) },
            body = toRequestBody(targetMap)
        ).let { parseResponse(it, LoginType().type) }
    }

    suspend fun getTask(status: Int, type: Int, userId: String): ApiResponse<TaskStatusData>? {
        // A TreeMap keeps keys in natural order, matching sortedMapOf elsewhere, so the JSON
        // hashed by sign is deterministic.
        val targetMap = TreeMap<String, String>().apply {
            put("userId", userId)
            put("status", status.toString())
            put("type", type.toString())
        }
        return postRequest(
            url = "${getBaseUrl()}/06tiklike/task/getTask",
            header = buildSignedParams().apply {
                // userId goes in the header as well as the signed body.
                put("userId", userId)
                put("sign", sign(CONTEXT, targetMap, false))
            },
            body = toRequestBody(targetMap)
        ).let { parseResponse(it, GetTaskType().type) }
    }

    suspend fun createTask(
        postUrl: String,
        totalCount: Int,
        postId: String,
        faceUrl: String,
        type: Int,
        coinCount: Long,
        userId: String,
        nickname: String
    ): ApiResponse<BoosterTask>? {
        val targetMap = TreeMap<String, String>().apply {
            // URLs that are already percent-encoded are passed through unchanged
            put(
                "postUrl",
                if (postUrl.contains("https%3A%2F%2F")) postUrl else INotificationSideChannel._Parcel.F0(postUrl, null, 1)
            )
            put("totalCount", totalCount.toString())
            put("postId", postId)
            put("userId", userId)
            put("coinCount", coinCount.toString())
            put(
                "faceUrl",
                if (faceUrl.contains("https%3A%2F%2F")) faceUrl else INotificationSideChannel._Parcel.F0(faceUrl, null, 1)
            )
            put("type", type.toString())
            put("nickname", nickname)
        }
        // The two URLs were normalized above before signing, so the signed JSON and the sent body
        // hold identical strings.
        return postRequest(
            url = "${getBaseUrl()}/06tiklike/task/createTask",
            header = buildSignedParams().apply {
                put("userId", userId)
                put("sign", sign(CONTEXT, targetMap, false))
            },
            body = toRequestBody(targetMap)
        ).let { parseResponse(it, CreateTaskType().type) }
    }

    /**
     * The map holds only userId, so the signed JSON is a single-key object.
     */
    suspend fun dispenseTask(userId: String): ApiResponse<DispenceTaskData>? {
        val targetMap = sortedMapOf(
            "userId" to userId,
        )
        return postRequest(
            url = "${getBaseUrl()}/06tiklike/task/dispenceTask",
            header = buildSignedParams().apply {
                put("userId", userId)
                put("sign", sign(CONTEXT, targetMap, false))
            },
            body = toRequestBody(targetMap)
        ).let { parseResponse(it, DispenseTaskType().type) }
    }

    suspend fun completeSomeTask(
        taskId: String,
        type: String,
        ownTaskId: String,
        coinCount: Int,
        actionOpenType: Int
    ): ApiResponse<ApiPayload>? {
        val targetMap = TreeMap<String, String>().apply {
            put("userId", taskId)
            put("taskId", type)
            put("postId", ownTaskId)
            put("totalCount", coinCount.toString())
            put("type", actionOpenType.toString())
        }
        // Signed with the user salt like the other task calls, with userId also placed in the
        // header.
        return postRequest(
            url = "${getBaseUrl()}/06tiklike/task/completeSomeTask",
            header = buildSignedParams().apply {
                put("userId", taskId)
                put("sign", sign(CONTEXT, targetMap, false))
            },
            body = toRequestBody(targetMap)
        ).let { parseResponse(it, CompleteSomeTaskType().type) }
    }

    suspend fun googleCheckOrder(
        packageName: String,
        productId: String,
        token: String,
        orderId: String,
        userId: String,
        cateId: Int,
    ): ApiResponse<*>? {
        // Only these four keys are present when sign runs in the header argument below.
        val targetMap = TreeMap<String, String>().apply {
            put("packageName", packageName)
            put("productId", productId)
            put("token", token)
            put("type", cateId.toString())

        }
        return postRequest(
            url = "${getBaseUrl()}/06tiklike/pay/googleCheckOrder",
            header = buildSignedParams().apply { put("sign", sign(CONTEXT, targetMap, true)) },
            // userId and googleId are sent in the body but are not part of the signature
            body = targetMap.apply {
                // Kotlin evaluates arguments in call-site order, so the header and its sign are
                // built before these puts mutate the same map. Moving body above header would fold
                // userId and googleId into the signature.
                put("userId", userId)
                put("googleId", orderId)
            }.let { toRequestBody(it) }).let { parseResponse<ApiPayload>(it, GoogleCheckOrderType().type) }
    }

    /**
     * status is sent as its decimal string, like every numeric value in these maps.
     */
    suspend fun reportAbnormalTask(postId: String, status: Int, userId: String): ApiResponse<ApiPayload>? {
        val targetMap = sortedMapOf(
            "userId" to userId,
            "status" to status.toString(),
            "postId" to postId,
        )
        return postRequest(
            url = "${getBaseUrl()}/06tiklike/task/reportAbnormalTask",
            header = buildSignedParams().apply {
                put("userId", userId)
                put("sign", sign(CONTEXT, targetMap, false))
            },
            body = toRequestBody(targetMap)
        ).let { parseResponse(it, ReportAbnormalTaskType().type) }
    }

    suspend fun reportExceptionInfo(errorType: String): ApiResponse<ApiPayload>? {
        // The country code comes from the default Locale, and errorType is suffixed so the sent
        // type reads like name_Json_Format_Error.
        val targetMap = sortedMapOf(
            "loc" to Locale.getDefault().country,
            "appVersion" to "36",
            "exceptionType" to "${errorType}_Json_Format_Error",
        )
        return postRequest(
            url = "${getBaseUrl()}/06tiklike/user/reportExceptionInfo",
            header = buildSignedParams().apply {
                // Signed with the verify secret, so it does not depend on a logged-in user.
                put("sign", sign(CONTEXT, targetMap, true))
            },
            body = toRequestBody(targetMap)
        ).let { parseResponse(it, ReportExceptionInfoType().type) }
    }

    // endregion

    // region - Type Token Helpers

    class CompleteSomeTaskType : TypeToken<ApiResponse<ApiPayload>>()
    /**
     * Each subclass captures its full generic type for Gson, which erasure would otherwise lose;
     * parseResponse receives it through .type.
     */
    class CreateTaskType : TypeToken<ApiResponse<BoosterTask>>()
    class DispenseTaskType : TypeToken<ApiResponse<DispenceTaskData>>()
    class GetTaskType : TypeToken<ApiResponse<TaskStatusData>>()
    /**
     * The star projection leaves the payload type open, and parseResponse then builds whatever
     * structure the JSON holds.
     */
    class GoogleCheckOrderType : TypeToken<ApiResponse<*>>()
    class LoginType : TypeToken<ApiResponse<LoginData>>()
    class ReportExceptionInfoType : TypeToken<ApiResponse<ApiPayload>>()
    class ReportAbnormalTaskType : TypeToken<ApiResponse<ApiPayload>>()

    // endregion
}
