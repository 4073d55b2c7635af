/*
 * JavaScript interface for a WebView that opens a file chooser when page script asks for one. It
 * reports the chooser's result back by evaluating a call to the page's uploadFileResult function.
 * The presenter and activity are held through weak references, so a request made after either has
 * been collected does nothing. When the chooser's handler fires, it builds a javascript: URL from
 * the message value and runs it through the presenter's script executor, creating that executor on
 * first use.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsUploadBridge {
    public WeakReference<WebBridge> presenterRef;
    public WeakReference<Activity> activityRef;
    public String tag = JsUploadBridge.class.getSimpleName();

    @JavascriptInterface
    public void uploadFile() {
        // The no-argument form accepts any MIME type.
        uploadFile("*/*");
    }

    @JavascriptInterface
    public void uploadFile(String mimeTypeLimit) {
        StringUtils.newBuilderTwo(mimeTypeLimit, "  ").append(activityRef.get()).append("  ").append(presenterRef.get()).toString();
        String configTag = WebConfig.TAG;
        // Both weak references must still resolve. If either does not, the request is dropped with
        // no call back to the page.
        if (activityRef.get() != null && presenterRef.get() != null) {
            final Activity activity = activityRef.get();
            WebView webView = ((WebViewHolder) presenterRef.get().webCreator).webView;
            final WebBridge webPresenter2 = presenterRef.get();
            Objects.requireNonNull(webPresenter2);
            WebUtils.showFileChooser(activity, webView, null, null, null, null, mimeTypeLimit, new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    // The handler may run after uploadFile has returned, so it looks up the
                    // presenter again instead of using the captured one.
                    if (JsUploadBridge.this.presenterRef.get() != null) {
                        WebBridge webPresenter = JsUploadBridge.this.presenterRef.get();
                        JavascriptExecutor javascriptExecutor = webPresenter.scriptExecutor;
                        if (javascriptExecutor == null) {
                            WebView presenterWebView = ((WebViewHolder) webPresenter.webCreator).webView;
                            // Creates the executor on the presenter's WebView and stores it in the
                            // presenter, so later results reuse it.
                            javascriptExecutor = webPresenter.scriptExecutor = new WebViewScriptExecutor(presenterWebView);
                        }
                        String[] strArr = new String[1];
                        Object obj = message.obj;
                        // A payload that is not a String becomes null and takes the quoted branch
                        // below.
                        strArr[0] = obj instanceof String ? (String) obj : null;
                        BaseScriptExecutor scriptExecutor = (BaseScriptExecutor) javascriptExecutor;
                        StringBuilder sb = new StringBuilder();
                        sb.append("javascript:");
                        sb.append("uploadFileResult");
                        sb.append("(");
                        StringBuilder sb2 = new StringBuilder();
                        for (int index = 0; index < strArr.length; index++) {
                            String str = strArr[index];
                            // JSON values are passed as they are, anything else as a quoted string
                            boolean isJson;
                            if (!TextUtils.isEmpty(str)) {
                                try {
                                    // Parsing is only a validity check. Text starting with [ must
                                    // parse as an array and anything else as an object, so a file
                                    // name like x.png fails and is quoted.
                                    if (str.startsWith("[")) {
                                        new JSONArray(str);
                                    } else {
                                        new JSONObject(str);
                                    }
                                    isJson = true;
                                } catch (JSONException e) {
                                    isJson = false;
                                }
                            } else {
                                isJson = false;
                            }
                            if (!isJson) {
                                StringUtils.appendThree(sb2, "\"", str, "\"");
                            } else {
                                sb2.append(str);
                            }
                            // The separator is appended after each element except index 0, so the
                            // single element here gets none.
                            if (index != 0) {
                                sb2.append(" , ");
                            }
                        }
                        sb.append(sb2.toString());
                        sb.append(")");
                        // For example, payload {"a":1} evaluates
                        // javascript:uploadFileResult({"a":1}), while payload x.png evaluates
                        // javascript:uploadFileResult("x.png").
                        scriptExecutor.evaluate(sb.toString(), null);
                    }
                    // The message always counts as handled, even when the presenter is gone.
                    return true;
                }
            });
        }
    }

    public JsUploadBridge(WebBridge webPresenter, Activity activity) {
        this.presenterRef = null;
        this.activityRef = null;
        this.presenterRef = new WeakReference<>(webPresenter);
        this.activityRef = new WeakReference<>(activity);
    }
}
