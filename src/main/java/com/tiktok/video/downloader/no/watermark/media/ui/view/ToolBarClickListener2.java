/*
 * Click handler for a ToolBarView that forwards each click to the view's listener as onCoinsClick
 * and does nothing when no listener is set.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.View;

public final class ToolBarClickListener2 implements View.OnClickListener {

    public final ToolBarView toolBar;

    public ToolBarClickListener2(ToolBarView toolBarView) {
        this.toolBar = toolBarView;
    }

    @Override
    public final void onClick(View view) {
        ToolBarView toolBarView = this.toolBar;
        int i = ToolBarView.MODE_NONE;
        // A null toolbar fails here with an exception before the listener is looked up.
        Intrinsics.checkNotNullParameter(toolBarView, "this$0");
        ToolBarView.ToolBarListener toolBarListener = toolBarView.getListener();
        if (toolBarListener != null) {
            toolBarListener.onCoinsClick();
        }
    }
}
