/*
 * Handles a tap on a row in the account list. It stores the tapped account as the adapter's
 * selection, hands the same account to the page's listener when one is set, and then dismisses the
 * page.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import kotlin.jvm.internal.Intrinsics;
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVBoosterAccountAdapter;

public final class AccountItemClickListener implements OnItemClickListener {
    public final AccountBoosterPage dialog;
    public final RVBoosterAccountAdapter adapter;

    public AccountItemClickListener(AccountBoosterPage accountBoosterPage, RVBoosterAccountAdapter accountAdapter) {
        this.dialog = accountBoosterPage;
        this.adapter = accountAdapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        AccountBoosterPage accountBoosterPage = this.dialog;
        RVBoosterAccountAdapter accountAdapter = this.adapter;
        // These checks throw if the page, adapter, clicked adapter or view is null, so nothing is
        // changed in that case.
        Intrinsics.checkNotNullParameter(accountBoosterPage, "this$0");
        Intrinsics.checkNotNullParameter(accountAdapter, "$it");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        String message = "initView: userEntity = " + accountBoosterPage.getSelectedAccount();
        // The adapter's selection takes the tapped row, which the listener also receives.
        accountAdapter.selectedAccount = accountAdapter.getData().get(position);
        // A page with no listener still records the selection and still closes.
        AccountBoosterPage.Listener listener = accountBoosterPage.getListener();
        if (listener != null) {
            listener.onAccountSelected(accountAdapter.getData().get(position));
        }
        // The page is closed after the listener call, whether or not a listener was set.
        accountBoosterPage.dismiss();
    }
}
