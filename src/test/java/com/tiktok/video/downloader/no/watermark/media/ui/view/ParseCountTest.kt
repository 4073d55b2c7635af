/*
 * Robolectric test that AppConfig3.requestVerify(context, false) posts a count report to the base
 * URL in tiksaver.PBase, signed with tiksaver.PS. A loopback server captures the body and headers
 * of that request. The test then rebuilds the expected sign from the captured userId and
 * timestamp.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest

/**
 * The parse-count report goes to setting PBase, signed with setting PS.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ParseCountTest {

    private lateinit var server: HttpServer
    /**
     * Body and headers of the last request, filled in by the server handler.
     */
    private var body = ""
    private var headers = Headers()

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api/tiktok/rpThreeApiRequestCount") { exchange ->
            body = exchange.requestBody.readBytes().decodeToString()
            headers = exchange.requestHeaders
            val reply = """{"code":0}""".toByteArray()
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        server.start()
        // Points the report's base URL at this server and fixes a known salt before each test.
        System.setProperty("tiksaver.PBase", "http://127.0.0.1:${server.address.port}")
        System.setProperty("tiksaver.PS", "salt")
    }

    @After
    fun stopServer() {
        System.clearProperty("tiksaver.PBase")
        System.clearProperty("tiksaver.PS")
        server.stop(0)
    }

    @Test
    fun failedThirdWebParseIsCountedAsTypeTwoWithItsSign() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        runBlocking { AppConfig3.requestVerify(context, false) }

        assertEquals("""{"type":"2"}""", body)
        val userId = headers.getFirst("userId")
        val timestamp = headers.getFirst("timestamp")
        // Signed text is the JSON of timestamp, type and userId with keys in alphabetical order,
        // then the salt. For example, timestamp 1 and userId u give
        // {"timestamp":"1","type":"2","userId":"u"}salt.
        val signed = """{"timestamp":"$timestamp","type":"2","userId":"$userId"}salt"""
        // SHA-256 of those bytes, written as two lowercase hex digits per byte: 64 characters for
        // the 32-byte digest.
        val sign = MessageDigest.getInstance("SHA-256").digest(signed.toByteArray())
            .joinToString("") { "%02x".format(it) }
        assertEquals(sign, headers.getFirst("sign"))
        assertEquals("36", headers.getFirst("version"))
    }
}
