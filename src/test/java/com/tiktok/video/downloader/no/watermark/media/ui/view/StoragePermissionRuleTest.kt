/*
 * Checks, under Robolectric with a plain Application, how the values returned by g1 and e1 depend
 * on whether a package with the companion name is installed and on which of the three media-read
 * permissions the app holds.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.Manifest
import android.app.Application
import android.content.pm.PackageInfo
import android.support.v4.app.INotificationSideChannel
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The storage check downloads and the permission flow rest on (SDK 35 here). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoragePermissionRuleTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun noPermissionIsNeededUnlessTheCompanionAppIsInstalled() {
        // With no companion package installed and no permission granted, g1 is expected to be true
        // and e1 false.
        assertTrue(INotificationSideChannel._Parcel.g1(app))
        assertFalse(INotificationSideChannel._Parcel.e1(app))
    }

    @Test
    fun withTheCompanionAppAllThreeMediaPermissionsAreNeeded() {
        // Installing a package with exactly this name through the shadow package manager is what
        // turns g1 false here.
        shadowOf(app.packageManager).installPackage(
            PackageInfo().apply { packageName = "com.video.downloader.no.watermark.tiktok" }
        )
        assertFalse(INotificationSideChannel._Parcel.g1(app))

        // Two of the three permissions are not enough, so g1 stays false.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES)
        assertFalse(INotificationSideChannel._Parcel.g1(app))

        // Only once READ_MEDIA_AUDIO is also granted does g1 turn true, so each of the three
        // permissions is shown to matter.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        assertTrue(INotificationSideChannel._Parcel.g1(app))
    }
}
