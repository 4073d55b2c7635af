/*
 * Handles a tap on the PLAY sort option: the order listener, if any, receives "PLAY", and then the
 * popup is closed.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.View;
import android.widget.PopupWindow;

public final class PlayClickListener implements View.OnClickListener {
    public final SortMenu.OrderChangeListener listener;
    public final PopupWindow popupWindow;

    public PlayClickListener(SortMenu.OrderChangeListener listener2, PopupWindow popupWindow2) {
        listener = listener2;
        popupWindow = popupWindow2;
    }

    @Override
    public final void onClick(View view) {
        SortMenu.OrderChangeListener listener2 = listener;
        PopupWindow popupWindow2 = popupWindow;
        if (listener2 != null) {
            listener2.onOrderChanged("PLAY");
        }
        // Dismissal runs even when there is no listener, so popupWindow must not be null.
        popupWindow2.dismiss();
    }
}
