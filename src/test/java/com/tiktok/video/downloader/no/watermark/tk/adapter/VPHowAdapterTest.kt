/*
 * Checks that VPHowAdapter hands out the same page View objects it was built with, and that it
 * moves a page between containers instead of copying it.
 */
package com.tiktok.video.downloader.no.watermark.tk.adapter

import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VPHowAdapterTest {

    @Test
    fun pageViewMovesToTheNewContainerWhenInstantiatedAgain() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val pages = listOf(View(context), View(context))
        val adapter = VPHowAdapter(pages)
        val first = FrameLayout(context)
        val second = FrameLayout(context)

        assertSame(pages[1], adapter.instantiateItem(first, 1))
        // A View can have only one parent, so the test expects page 1 to leave the first container
        // before it is placed in the second.
        adapter.instantiateItem(second, 1)

        assertEquals(0, first.childCount)
        assertSame(second, pages[1].parent)
        // destroyItem is given the container that holds the page now, and it must leave that
        // container empty.
        adapter.destroyItem(second, 1, pages[1])
        assertEquals(0, second.childCount)
    }
}
