package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVCountryAdapter
import com.tiktok.video.downloader.no.watermark.tk.databinding.DialogCountryFilterBinding

/**
 * The country filter of the ranking pages: a dialog listing the country names of
 * ApiRepository.countryMap, narrowed by the search field; a tap hands the name to the listener and
 * closes the dialog.
 */
object CountryPicker {

    /**
     * The pages implement one of the two; the picker calls onCountrySelected, which falls through
     * to onCountryChanged.
     */
    interface CountryPickerListener {
        fun onCountrySelected(countryName: String) = onCountryChanged(countryName)
        fun onCountryChanged(countryName: String) {}
    }

    @JvmStatic
    fun show(context: Context, currentName: String?, listener: CountryPickerListener?) {
        val binding = DialogCountryFilterBinding.inflate(LayoutInflater.from(context))
        val dialog = Dialog(context)
        // getCountryNames gives the map's keys, the display names.
        val names = ApiRepository.getCountryNames()
        val adapter = RVCountryAdapter(currentName, names)
        adapter.setOnItemClickListener { _, _, position ->
            listener?.onCountrySelected(adapter.data[position])
            dialog.dismiss()
        }
        binding.rvList.layoutManager = LinearLayoutManager(context)
        binding.rvList.adapter = adapter
        binding.ivClear.visibility = View.GONE
        binding.etQuery.doAfterTextChanged { text ->
            val query = text?.toString()?.trim() ?: ""
            binding.ivClear.visibility = if (query.isEmpty()) View.GONE else View.VISIBLE
            adapter.setList(names.filter { it.contains(query, ignoreCase = true) })
        }
        binding.ivClear.setOnClickListener { binding.etQuery.setText("") }
        dialog.setContentView(binding.root)
        dialog.show()
    }
}
