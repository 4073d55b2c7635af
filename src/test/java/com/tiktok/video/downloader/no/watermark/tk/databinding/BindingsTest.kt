/*
 * Inflates generated view bindings and checks that each binding field is the view with the
 * expected id. One test covers an activity layout. Another covers a dialog, a list item, and two
 * fields that name one view. The last checks that bind on a layout missing a required view throws
 * NullPointerException with the missing id's resource name.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.tiktok.video.downloader.no.watermark.tk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsTest {
    /**
     * The application context is wrapped in a Material Components theme so that layouts whose
     * widgets depend on that theme can inflate.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(
        ContextThemeWrapper(
            ApplicationProvider.getApplicationContext<Application>(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
        )
    )

    @Test
    fun activityBindingFindsItsViews() {
        val b = ActivityHowGetCoinsBinding.inflate(inflater)
        assertEquals(R.id.vp_how_like, b.vpHowLike.id)
        assertEquals(R.id.tv_got_it, b.tvGotIt.id)
        // The got-it text must come from the layout and not be empty.
        assertTrue(b.tvGotIt.text.isNotEmpty())
        // ivPoint3 must sit directly under the root view, not inside a nested group.
        assertSame(b.root, b.ivPoint3.parent)
    }

    @Test
    fun dialogAndListItemBindingsFindTheirViews() {
        val dialog = DialogUpdateAppBinding.inflate(inflater)
        assertEquals(R.id.tv_update, dialog.tvUpdate.id)
        // The item is inflated with no parent and is not attached.
        val item = ItemRvFileVideoBinding.inflate(inflater, null, false)
        assertEquals(R.id.siv_cover, item.sivCover.id)
        assertNotNull(item.root.findViewById(R.id.tv_file_size))
        // Two names that callers use for one view point at the same object.
        val player = ActivityTrendsPlayerBinding.inflate(inflater)
        assertSame(player.rvPlayer, player.recyclerView)
    }

    @Test
    fun bindThrowsForALayoutWithoutTheView() {
        // item_rv_link has no siv_cover, which ItemRvFolderBinding requires.
        val other = inflater.inflate(R.layout.item_rv_link, null, false)
        try {
            ItemRvFolderBinding.bind(other)
            fail("bind must reject a layout without siv_cover")
        } catch (e: NullPointerException) {
            // The message must carry the full resource name of the missing id, read from the same
            // resources.
            assertEquals("Missing required view with ID: " +
                other.resources.getResourceName(R.id.siv_cover), e.message)
        }
    }
}
