/*
 * A Room entity for table purchase_order, with one row per orderId holding the purchase's token,
 * product, state, coins and owning account ids.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only orderId is in the constructor, so the data-class equals and hashCode compare orderId alone.
 */
@Entity(tableName = "purchase_order")
data class BoosterCountryEntity(
    @PrimaryKey val orderId: String
) {
    @ColumnInfo
    var acknowledged: Boolean = false

    @ColumnInfo
    var coins: Long = 0

    @ColumnInfo
    var purchaseState: Int = 0

    @ColumnInfo
    var purchaseTime: Long = 0

    @ColumnInfo
    var status: Int = 0

    @ColumnInfo
    var productId: String = ""

    @ColumnInfo
    var packageName: String = ""

    @ColumnInfo
    var purchaseToken: String = ""

    @ColumnInfo
    var quantity: Int = 1

    @ColumnInfo
    var userId: String = ""

    @ColumnInfo
    var uniqueId: String = ""

    override fun toString(): String {
        return "PurchaseEntity(orderId=${orderId})"
    }
}
