package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.bean.booster.common.Item

class ItemListTypeToken : TypeCapture<ArrayList<Item>>()
