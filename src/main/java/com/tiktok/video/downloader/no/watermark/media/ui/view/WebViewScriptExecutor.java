/*
 * Evaluates JavaScript from any thread. A call made off the main thread is posted to a handler on
 * the main looper, and a call already on it evaluates at once, passing the result through a
 * wrapping callback.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

public class WebViewScriptExecutor extends JavascriptBridge {
    public Handler handler;
    public WebView webView;

    public WebViewScriptExecutor(WebView webView) {
        super(webView);
        // The handler is bound to the main looper so that posted scripts run on the main thread
        // whichever thread built this object.
        this.handler = new Handler(Looper.getMainLooper());
        this.webView = webView;
    }

    @Override
    public void evaluateJavascript(String script, ValueCallback<String> valueCallback) {
        // Scripts must be evaluated on the main thread.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            this.handler.post(new EvaluateScriptRunnable(this, script, valueCallback));
        } else {
            this.view.evaluateJavascript(script, new ScriptResultCallback(this, valueCallback));
        }
    }
}
