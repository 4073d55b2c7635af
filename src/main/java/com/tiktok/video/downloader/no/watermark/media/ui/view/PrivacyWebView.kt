package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Context
import android.content.DialogInterface
import android.webkit.WebView
import android.webkit.WebViewClient

/** The web view of the privacy dialog; links open inside it. */
class PrivacyWebView(context: Context) : WebView(context) {
    init {
        webViewClient = WebViewClient()
    }
}

/** Loads the privacy page once its dialog shows. */
class PrivacyShowListener(private val view: PrivacyWebView, private val url: String) :
    DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        view.loadUrl(url)
    }
}

/** Frees the privacy page's web view once its dialog closes. */
class PrivacyDismissListener(private val view: PrivacyWebView) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        view.destroy()
    }
}
