/*
 * Click handler that passes a tap on to the toolbar's listener through onButtonClick, when one is
 * set.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.View;

public final class ToolBarClickListener implements View.OnClickListener {
    public final ToolBarView toolBar;

    public ToolBarClickListener(ToolBarView toolBarView) {
        this.toolBar = toolBarView;
    }

    @Override
    public final void onClick(View view) {
        ToolBarView toolBar = this.toolBar;
        int i = ToolBarView.MODE_NONE;
        Intrinsics.checkNotNullParameter(toolBar, "this$0");
        ToolBarView.Listener listener = toolBar.listener;
        // With no listener set, the click is ignored.
        if (listener != null) {
            listener.onButtonClick();
        }
    }
}
