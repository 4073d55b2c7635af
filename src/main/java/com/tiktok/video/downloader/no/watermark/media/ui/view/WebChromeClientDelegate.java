/*
 * WebChromeClientBase subclass in which each of its twelve overrides passes its arguments
 * unchanged to the object returned by getDelegate(). They cover file choosing, geolocation and
 * permission prompts, window creation, JavaScript dialogs and timeouts, console messages, and load
 * and SSL errors. No override adds logic, so all behaviour comes from the delegate.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.app.Activity;
import android.net.http.SslError;
import android.os.Handler;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

public class WebChromeClientDelegate extends WebChromeClientBase {

    @Override
    public void onShowFileChooser(FileChooserRequest request, Activity activity) {
        // getDelegate() is called on each invocation, so whichever delegate it returns at that
        // moment receives the call.
        getDelegate().onShowFileChooser(request, activity);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, Handler.Callback callback) {
        getDelegate().onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onCreateWindow(WebView webView, String activity, String str) {
        getDelegate().onCreateWindow(webView, activity, str);
    }

    @Override
    public void onJsAlert(WebView webView, String obj, String str, JsResult jsResult) {
        // The JsResult is handed on as is; confirming or cancelling it is left to the delegate.
        getDelegate().onJsAlert(webView, obj, str, jsResult);
    }

    @Override
    public void onJsPrompt(WebView webView, String str, String str2, String str3, JsPromptResult jsPromptResult) {
        // The JsPromptResult goes to the delegate, which alone can answer the prompt.
        getDelegate().onJsPrompt(webView, str, str2, str3, jsPromptResult);
    }

    @Override
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        // The error code and both strings are passed on in the same order.
        getDelegate().onReceivedError(webView, i, str, str2);
    }

    @Override
    public void onJsTimeout(WebView webView, String obj, Handler.Callback callback) {
        getDelegate().onJsTimeout(webView, obj, callback);
    }

    @Override
    public void onPermissionRequest(PermissionRequest permissionRequest) {
        getDelegate().onPermissionRequest(permissionRequest);
    }

    @Override
    public void onGeolocationPermissionsHidePrompt(String[] strArr, String str, String str2) {
        getDelegate().onGeolocationPermissionsHidePrompt(strArr, str, str2);
    }

    @Override
    public void onPermissionRequestCanceled() {
        // There are no arguments to pass on; only the notification itself reaches the delegate.
        getDelegate().onPermissionRequestCanceled();
    }

    @Override
    public void onConsoleMessage(String str, String obj) {
        getDelegate().onConsoleMessage(str, obj);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // The SslErrorHandler is passed through untouched, so whether the load proceeds or is
        // cancelled depends on the delegate.
        getDelegate().onReceivedSslError(webView, sslErrorHandler, sslError);
    }
}
