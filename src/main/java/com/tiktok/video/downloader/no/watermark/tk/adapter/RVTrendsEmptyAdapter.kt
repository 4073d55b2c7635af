/*
 * Declares a list adapter over String items, built with layout id 0 and no initial data, whose
 * bind step leaves every row untouched.
 */
package com.tiktok.video.downloader.no.watermark.tk.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RVTrendsEmptyAdapter protected constructor() :
    BaseQuickAdapter<String, BaseViewHolder>(0, null) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // Nothing to bind for empty items.
    }
}
