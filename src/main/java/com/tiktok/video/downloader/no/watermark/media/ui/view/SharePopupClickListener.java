/*
 * Click handler for the share entry of a popup menu. It sends the string "SHARE" to the optional
 * order listener through onOrderSelected, then dismisses the popup. The dismissal happens whether
 * or not a listener was supplied, so the popup always closes after a click once the popup check
 * passes.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.View;
import android.widget.PopupWindow;

public final class SharePopupClickListener implements View.OnClickListener {
    public final SortMenu.OrderChangeListener listener;
    public final PopupWindow popupWindow;

    public SharePopupClickListener(SortMenu.OrderChangeListener onOrderSelectedListener, PopupWindow popupWindow) {
        this.listener = onOrderSelectedListener;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        SortMenu.OrderChangeListener onOrderSelectedListener = this.listener;
        PopupWindow window = this.popupWindow;
        NullChecks.checkNotNull(window, "$popupWindow");
        if (onOrderSelectedListener != null) {
            onOrderSelectedListener.onOrderSelected("SHARE");
        }
        window.dismiss();
    }
}
