package com.tiktok.video.downloader.no.watermark.media.ui.view

/** A row of table purchase_order: BoosterCountryEntity. */
typealias PurchaseInfo = BoosterCountryEntity
