package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

/**
 * The in-app purchases (table purchase_order) until the booster server has confirmed them.
 */
@Dao
interface BoosterAuthorDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(info: PurchaseInfo)

    @Update
    fun update(info: PurchaseInfo)

    @Query("SELECT * FROM purchase_order WHERE status != 1")
    fun getPendingOrders(): List<PurchaseInfo>?

    fun getPurchases() = getPendingOrders()
}
