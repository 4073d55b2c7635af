package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * The booster orders (table booster_order). Written in Java so that Kotlin callers can read the
 * list both as getAll() and as the property all.
 */
@Dao
public interface BoosterVideoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BoosterOrderItem item);

    @Update
    void update(BoosterOrderItem item);

    @Query("SELECT * FROM booster_order")
    List<BoosterOrderItem> getAll();
}
