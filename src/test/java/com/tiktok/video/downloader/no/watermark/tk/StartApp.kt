package com.tiktok.video.downloader.no.watermark.tk

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (`mvn -B test -Dtest=StartApp`): starts the app from its manifest under
 * Robolectric, follows the screens that it opens, and for each prints the activity and the texts
 * that it shows and writes a PNG of it under target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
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
