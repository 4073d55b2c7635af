/*
 * Captures ArrayList<Item> as a runtime Type for parsing the item list.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.google.gson.reflect.TypeToken as TypeCapture
import com.tiktok.video.downloader.no.watermark.tk.bean.booster.common.Item

class ItemListTypeToken : TypeCapture<ArrayList<Item>>()
