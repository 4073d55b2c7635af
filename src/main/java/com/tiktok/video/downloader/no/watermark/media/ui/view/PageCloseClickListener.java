package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.View;

public final class PageCloseClickListener implements View.OnClickListener {
    public final NotEnoughDialog dialog;

    @Override
    public final void onClick(View view) {
        NotEnoughDialog notEnoughDialog = this.dialog;
        Intrinsics.checkNotNullParameter(notEnoughDialog, "this$0");
        // The page flag only picks which analytics event is logged. The dialog is dismissed either
        // way.
        if (notEnoughDialog.isFollowerPage) {
            Analytics.logEvent("no_enough_follower_page", "close");
        } else {
            Analytics.logEvent("no_enough_like_page", "close");
        }
        notEnoughDialog.dismiss();
    }

    public PageCloseClickListener(NotEnoughDialog notEnoughDialog) {
        this.dialog = notEnoughDialog;
    }
}
