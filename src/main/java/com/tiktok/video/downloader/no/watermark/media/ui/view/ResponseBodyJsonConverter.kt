/*
 * Decodes an OkHttp ResponseBody into type E with kotlinx.serialization, picking the serializer at
 * run time from the KType given at construction.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import java.io.IOException
import kotlin.reflect.KType
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.ResponseBody

internal class ResponseBodyJsonConverter<E>(
    private val kType: KType,
) : Converter<ResponseBody, E> {

    @OptIn(ExperimentalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    override fun convert(responseBody: ResponseBody?): E? {
        // A null body yields null, use closes the body even if decoding throws, and the result is
        // cast to E unchecked.
        return responseBody?.use { body ->
            body.string()?.let { string ->
                json.decodeFromString(
                    deserializer = Json.serializersModule.serializer(kType),
                    string = string
                ) as E
            }
        }
    }

    companion object {

        /**
         * Unknown keys are skipped, absent nullable fields read as null, and lenient parsing
         * accepts relaxed JSON such as unquoted strings.
         */
        @OptIn(ExperimentalSerializationApi::class)
        private val json = Json {
            ignoreUnknownKeys = true
            encodeDefaults = true
            explicitNulls = false
            isLenient = true
        }

    }

}
