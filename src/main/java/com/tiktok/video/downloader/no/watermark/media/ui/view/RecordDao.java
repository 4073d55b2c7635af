/*
 * Room data access interface for records; it declares no queries.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.room.Dao;

@Dao
public interface RecordDao {
}
