package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Click handler that reloads the holder's WebView, if one exists, and first turns off clicks on
 * the container. When there is no WebView, a click does nothing.
 */
public class WebViewReloadListener implements View.OnClickListener {
    public final FrameLayout container;
    public final WebViewHolder webViewHolder;

    public WebViewReloadListener(WebViewHolder webViewHolder, FrameLayout frameLayout) {
        this.webViewHolder = webViewHolder;
        this.container = frameLayout;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (this.webViewHolder.getWebView() != null) {
            // The container is made non-clickable before the reload, so further taps do not start
            // more reloads. Nothing here makes it clickable again.
            this.container.setClickable(false);
            this.webViewHolder.getWebView().reload();
        }
    }
}
