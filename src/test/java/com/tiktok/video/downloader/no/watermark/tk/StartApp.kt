package com.tiktok.video.downloader.no.watermark.tk

import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.LocalServer
import java.io.File

/**
 * The README's start command (`mvn -B test -Dtest=StartApp -Dmaven.test.redirectTestOutputToFile=false`):
 * starts the local replacement server, then the app from its manifest under Robolectric, follows the
 * screens that it opens, and for each prints the activity and the texts that it shows and writes a
 * PNG of it under target/start/. While the Application class is not in the build, it says so.
 */
class StartApp {

    @Test
    fun start() {
        val appClass = "com.tiktok.video.downloader.no.watermark.tk.MyApp"
        try {
            Class.forName(appClass)
        } catch (e: ClassNotFoundException) {
            println("== The app can't start yet: $appClass is not in the build (see the README's left-out list).")
            return
        }
        val server = LocalServer.start()
        try {
            val result = JUnitCore.runClasses(Screens::class.java)
            result.failures.forEach { println("== start failed: ${it.exception}") }
        } finally {
            server.stop()
        }
    }

    @RunWith(RobolectricTestRunner::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    class Screens {
        @Test
        fun run() {
            var activity = AppRunner.launch()
            var n = 1
            while (true) {
                AppRunner.run(1000)
                println("== screen $n: ${activity.javaClass.name}")
                AppRunner.visibleTexts(activity).forEach { println("   $it") }
                val png = File("target/start/$n-${activity.javaClass.simpleName}.png")
                AppRunner.screenshot(activity, png)
                println("   picture: ${png.path}")
                activity = AppRunner.follow() ?: break
                n++
            }
        }
    }
}
