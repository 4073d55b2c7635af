/*
 * Tests of link resolution and page parsing. A short link is followed through a 302 to a post URL,
 * and that post's HTML is parsed into VideoInfoJson. A private account's page yields the private
 * status, and only text holding a TikTok link passes validation. Before each test, startServer
 * starts the loopback HttpServer and sets the proxy properties; after each, stopServer clears them
 * and stops the server.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * Short links and post pages come from a loopback server that the JVM's HTTP proxy setting
 * routes TikTok's hosts to.
 */
class LinkParsingTest {

    private lateinit var server: HttpServer

    /**
     * Post page in the __INIT_PROPS__ form. playAddr is expected back as the no-watermark URL,
     * downloadAddr as the watermarked one, and duration 12 as 12000 ms.
     */
    private val videoPage = """<html><head><script>window.__INIT_PROPS__ = {"/@:uniqueId/video/:id":
        {"statusCode":0,"shareUser":{"uniqueId":"maker","nickName":"Maker","secret":false},
        "videoData":{"itemInfos":{"id":"7100","text":"a clip","createTime":"1700000000",
        "video":{"playAddr":"http://cdn.example/7100.mp4","downloadAddr":"http://cdn.example/7100_wm.mp4",
        "cover":"http://cdn.example/7100.jpg","duration":12}},
        "authorInfos":{"nickName":"Maker","uniqueId":"maker","covers":["http://cdn.example/maker.jpg"]},
        "musicInfos":{"musicName":"Song","authorName":"Maker","playUrl":["http://cdn.example/song.mp3"]}}}};
        </script></head><body></body></html>"""

    /**
     * Page in the SIGI_STATE JSON form with statusCode 10222 and a secret user; it answers every
     * path not matched by the handler.
     */
    private val privatePage = """<html><script id="SIGI_STATE" type="application/json">
        {"/@:uniqueId/video/:id":{"statusCode":10222,"shareUser":{"uniqueId":"hidden","secret":true}}}
        </script></html>"""

    @Before
    fun startServer() {
        // Port 0 lets the OS pick a free port, which is read back from server.address when the
        // proxy port is set.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Matching by suffix works whether the request target is a full URL or just a path.
        server.createContext("/") { exchange ->
            val uri = exchange.requestURI.toString()
            val page = when {
                uri.endsWith("/ZMshort/") -> {
                    exchange.responseHeaders.add("Location", "http://www.tiktok.com/@maker/video/7100")
                    // Length -1 sends headers only, with no body; the exchange is closed and the
                    // handler returns before the page-writing code.
                    exchange.sendResponseHeaders(302, -1)
                    exchange.close()
                    return@createContext
                }
                uri.endsWith("/@maker/video/7100") -> videoPage
                else -> privatePage
            }
            // The length is the UTF-8 byte count, so Content-Length matches the bytes written even
            // for non-ASCII pages.
            val bytes = page.toByteArray()
            exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // The JVM applies these properties to plain http URLs, so every URL in these tests uses
        // http rather than https.
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.address.port.toString())
    }

    @After
    fun stopServer() {
        // Cleared so later tests in the same JVM connect directly again.
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.proxyPort")
        server.stop(0)
    }

    @Test
    fun shortLinkLeadsToThePostWithVideoNoWatermarkAndMusic() {
        // Expects the 302's Location as the resolved URL.
        val page = runBlocking { AppConfig3.resolveRedirectUrl("http://vm.tiktok.com/ZMshort/", false) }
        assertEquals("http://www.tiktok.com/@maker/video/7100", page)

        val info = VideoInfoJson.fromPage(ApiClient.get(page).body!!.let { ApiClient.readBody(it)!! })!!
        assertEquals(VideoStatus.SUCCESS, info.status)
        assertEquals("7100", info.awemeId)
        assertEquals("http://cdn.example/7100.mp4", info.noWaterMarkUrl)
        assertEquals("http://cdn.example/7100_wm.mp4", info.waterMarkUrl)
        assertEquals("http://cdn.example/song.mp3", info.musicUrl)
        assertEquals(12000L, info.duration)
    }

    @Test
    fun pageOfAPrivateAccountHasNoVideo() {
        val html = ApiClient.readBody(ApiClient.get("http://www.tiktok.com/@hidden/video/7200").body!!)!!
        val info = VideoInfoJson.fromPage(html)!!
        assertEquals(VideoStatus.USER_PRIVATE, info.status)
        assertNull(info.noWaterMarkUrl)
        // A script without a recognised state object gives null rather than an info.
        assertNull(VideoInfoJson.fromPage("<html><script>var a = 1;</script></html>"))
    }

    @Test
    fun textWithoutALinkIsRefused() {
        // Mentioning tiktok.com without a scheme is not a link, and a link to another site is
        // refused.
        assertFalse(AppConfig3.isValidLink("just some words about tiktok.com"))
        assertFalse(AppConfig3.isValidLink("https://www.youtube.com/watch?v=1"))
        assertTrue(AppConfig3.isValidLink("see https://vm.tiktok.com/ZMshort/ now"))
        assertEquals("", LinkTypeChecker.extractLink("http://vm.tiktok.com/ZMshort/"))
    }
}
