/*
 * Handles child-view clicks in the booster account list: a tap on the delete icon tells the page's
 * listener which account is going, removes it from the adapter, then reports the new count back to
 * the page.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tiktok.video.downloader.no.watermark.tk.R;
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVBoosterAccountAdapter;

public final class BoosterAccountDeleteListener implements OnItemChildClickListener {
    public final AccountBoosterPage owner;
    public final RVBoosterAccountAdapter adapter;

    public BoosterAccountDeleteListener(AccountBoosterPage owner, RVBoosterAccountAdapter rVBoosterAccountAdapter) {
        this.owner = owner;
        this.adapter = rVBoosterAccountAdapter;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        AccountBoosterPage owner = this.owner;
        BaseQuickAdapter accountAdapter = this.adapter;
        // Clicks on any other child view are ignored.
        if (view.getId() == R.id.iv_delete) {
            try {
                AccountBoosterPage.Listener listener = owner.getListener();
                if (listener != null) {
                    // The listener is notified before removal, so index i still points at the
                    // account being removed.
                    listener.onAccountRemoved((UserEntity) accountAdapter.getData().get(i));
                }
                accountAdapter.removeAt(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This runs even if removal threw, so the page always gets the adapter's actual size.
            owner.onAccountCountChanged(accountAdapter.getData().size());
        }
    }
}
