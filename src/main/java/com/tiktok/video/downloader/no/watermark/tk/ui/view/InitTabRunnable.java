/*
 * Runnable that labels the batch fragment's tabs from the titles in its tabTitles delegate, then
 * selects the tab at BatchFragment.INITIAL_TAB. It reads the fragment's binding and delegate
 * directly, as fields.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.view;

import com.google.android.material.tabs.TabLayout;
import com.tiktok.video.downloader.no.watermark.tk.databinding.FragmentBatchBinding;
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.batch.BatchFragment;

import java.util.List;

/** Names the batch page's tabs (multi links, user) once the tab layout has its tabs. */
public final class InitTabRunnable implements Runnable {
    public final BatchFragment fragment;

    public InitTabRunnable(BatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        TabLayout tabs = ((FragmentBatchBinding) fragment.getBinding()).tabLayout;
        List<?> titles = (List<?>) fragment.tabTitles$delegate.getValue();
        // Stops at the shorter of the two counts. With 2 tabs and 3 titles, only tabs 0 and 1 get
        // text and the third title is ignored.
        for (int i = 0; i < tabs.getTabCount() && i < titles.size(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (tab != null) {
                tab.setText((CharSequence) titles.get(i));
            }
        }
        tabs.selectTab(tabs.getTabAt(BatchFragment.INITIAL_TAB));
    }
}
