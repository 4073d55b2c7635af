/*
 * Room marker interface whose implementation Room generates at compile time.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.room.Dao

@Dao
interface CheckInDao
