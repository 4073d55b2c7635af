/*
 * Handles a click on the FAN entry of a sort popup by reporting that order and then closing the
 * popup.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.PopupWindow;

public final class FanOrderListener implements View.OnClickListener {
    public final SortMenu.OrderChangeListener listener;
    public final PopupWindow popupWindow;

    @Override
    public final void onClick(View view) {
        SortMenu.OrderChangeListener onOrderSelectedListener = this.listener;
        PopupWindow popupWindow = this.popupWindow;
        // Fails with an exception if popupWindow is null, before the listener runs.
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        // A null listener is skipped, but the popup is still dismissed.
        if (onOrderSelectedListener != null) {
            onOrderSelectedListener.onOrderSelected("FAN");
        }
        popupWindow.dismiss();
    }

    public FanOrderListener(SortMenu.OrderChangeListener onOrderSelectedListener, PopupWindow popupWindow) {
        this.listener = onOrderSelectedListener;
        this.popupWindow = popupWindow;
    }
}
