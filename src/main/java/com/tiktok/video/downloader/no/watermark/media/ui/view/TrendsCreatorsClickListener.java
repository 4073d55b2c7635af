/*
 * On click, opens a country picker preselected with the fragment's current country code; the
 * chosen country goes to a CountryChangeHandler bound to the same fragment.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.content.Context;
import android.view.View;

import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.creators.TrendsCreatorsFragment;
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.creators.TrendsCreatorsFragment.CountryChangeHandler;

public final class TrendsCreatorsClickListener implements View.OnClickListener {
    public final TrendsCreatorsFragment fragment;

    public TrendsCreatorsClickListener(TrendsCreatorsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        TrendsCreatorsFragment fragment = this.fragment;
        int defaultOffset = TrendsCreatorsFragment.DEFAULT_OFFSET;
        // Throws IllegalStateException if the fragment is no longer attached.
        Context context = fragment.requireContext();
        CountryPicker.show(context, fragment.getCountryCode(), new CountryChangeHandler(fragment));
    }
}
