/*
 * Lists country names and marks the row equal to selectedCountry as selected. Changing
 * selectedCountry does not redraw anything by itself, so rows update only when the adapter is
 * notified.
 */
package com.tiktok.video.downloader.no.watermark.tk.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tiktok.video.downloader.no.watermark.tk.R

class RVCountryAdapter(
    currentSelected:String?,
    countries:List<String>,
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_rv_country, countries.toMutableList()) {
    var selectedCountry = currentSelected
    override fun convert(holder: BaseViewHolder, item: String) {
        // A null selection or a name not in the list leaves every row unselected.
        holder.getView<TextView>(R.id.tv_country_name).isSelected = selectedCountry == item
        holder.setText(R.id.tv_country_name, item)
    }

}
