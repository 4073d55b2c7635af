// Stand-in for AgentWeb (com.just.agentweb), a WebView wrapper library that no registry serves.
// Only the members the app calls are here, doing their work over android.webkit.WebView: the
// builder puts the WebView into its parent, installs the clients, draws a thin progress line in the
// given colour and, when the main page fails to load, shows the given error layout over the page.
package com.just.agentweb;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

public final class AgentWeb {
    private final WebView webView;
    private final ViewGroup parent;
    private final ProgressBar indicator;
    private final int errorLayout;
    private final int errorClickId;
    private View errorView;

    private AgentWeb(CommonBuilder b) {
        this.webView = b.webView != null ? b.webView : new WebView(b.activity);
        this.parent = b.parent;
        this.errorLayout = b.errorLayout;
        this.errorClickId = b.errorClickId;
        parent.addView(webView, b.layoutParams != null ? b.layoutParams
                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (b.useIndicator) {
            indicator = new ProgressBar(b.activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            indicator.getProgressDrawable().setTint(b.indicatorColor);
            parent.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6));
        } else {
            indicator = null;
        }
        WebViewClient client = b.webViewClient != null ? b.webViewClient : new WebViewClient();
        client.agentWeb = this;
        webView.setWebViewClient(client);
        WebChromeClient chrome = b.webChromeClient != null ? b.webChromeClient : new WebChromeClient();
        chrome.agentWeb = this;
        webView.setWebChromeClient(chrome);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.requireActivity());
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    void onProgress(int progress) {
        if (indicator != null) {
            indicator.setProgress(progress);
            indicator.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
        }
    }

    void onPageStarted() {
        if (errorView != null) {
            parent.removeView(errorView);
            errorView = null;
        }
    }

    void onMainFrameError() {
        if (errorLayout == 0 || errorView != null) {
            return;
        }
        errorView = LayoutInflater.from(parent.getContext()).inflate(errorLayout, parent, false);
        parent.addView(errorView);
        View retry = errorClickId != 0 ? errorView.findViewById(errorClickId) : null;
        if (retry != null) {
            retry.setOnClickListener(v -> webView.reload());
        }
    }

    /** The WebView the page lives in. */
    public interface WebCreator {
        WebView getWebView();
    }

    public static final class AgentBuilder {
        final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            CommonBuilder common = new CommonBuilder(activity);
            common.parent = parent;
            common.layoutParams = layoutParams;
            return new IndicatorBuilder(common);
        }
    }

    public static final class IndicatorBuilder {
        private final CommonBuilder common;

        IndicatorBuilder(CommonBuilder common) {
            this.common = common;
        }

        public CommonBuilder useDefaultIndicator(int color) {
            common.useIndicator = true;
            common.indicatorColor = color;
            return common;
        }

        public CommonBuilder closeIndicator() {
            common.useIndicator = false;
            return common;
        }
    }

    public static final class CommonBuilder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
        boolean useIndicator;
        int indicatorColor;
        WebView webView;
        WebViewClient webViewClient;
        WebChromeClient webChromeClient;
        int errorLayout;
        int errorClickId;

        CommonBuilder(Activity activity) {
            this.activity = activity;
        }

        public CommonBuilder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient client) {
            this.webChromeClient = client;
            return this;
        }

        public CommonBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            this.errorLayout = layoutRes;
            this.errorClickId = clickViewId;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    /** The built AgentWeb before a page is loaded. */
    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /**
         * In this stub ready only returns itself, and go never calls it. The real AgentWeb's ready
         * applies the library's default WebView settings, JavaScript among them, and its go runs
         * ready first when that has not happened. Here the WebView keeps the platform defaults
         * unless the caller sets them.
         */
        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb get() {
            return agentWeb;
        }

        public AgentWeb go(String url) {
            if (url != null && !url.isEmpty()) {
                agentWeb.webView.loadUrl(url);
            }
            return agentWeb;
        }
    }
}
