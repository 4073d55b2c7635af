package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tiktok.video.downloader.no.watermark.tk.ui.view.InPushAdsView;
import com.tiktok.video.downloader.no.watermark.tk.ui.view.RecyclerViewPlus;
import com.tiktok.video.downloader.no.watermark.tk.ui.view.RotateLoadingView;
import com.tiktok.video.downloader.no.watermark.tk.ui.view.StatusBarView;
import com.tiktok.video.downloader.no.watermark.tk.ui.view.TikWebX;

/**
 * The three Layout*Binding fields are nested bindings for included layouts, not views themselves.
 */
public final class ActivityBatchListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout firstFrame;

    @NonNull
    public final FrameLayout secondFrame;

    @NonNull
    public final Group group;

    @NonNull
    public final InPushAdsView adsView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LayoutPostsEmptyBinding emptyLayout;

    @NonNull
    public final LayoutPostsNetFailBinding netFailLayout;

    @NonNull
    public final LayoutPostsNoUserBinding noUserLayout;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerViewPlus recyclerView;

    @NonNull
    public final TikWebX webView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView secondTextView;

    /**
     * Arguments are positional, and several share a type: two FrameLayouts, two LinearLayouts and
     * two TextViews. Reordering them silently swaps which view each field points at.
     */
    public ActivityBatchListBinding(@NonNull ConstraintLayout constraintLayout,
        @NonNull FrameLayout frameLayout,
        @NonNull FrameLayout frameLayout2,
        @NonNull Group group,
        @NonNull InPushAdsView inPushAdsView,
        @NonNull ImageView imageView,
        @NonNull LayoutPostsEmptyBinding layoutPostsEmptyBinding,
        @NonNull LayoutPostsNetFailBinding layoutPostsNetFailBinding,
        @NonNull LayoutPostsNoUserBinding layoutPostsNoUserBinding,
        @NonNull LinearLayout linearLayout,
        @NonNull RotateLoadingView rotateLoadingView,
        @NonNull SmartRefreshLayout smartRefreshLayout,
        @NonNull RecyclerViewPlus recyclerViewPlus,
        @NonNull StatusBarView statusBarView,
        @NonNull Space space,
        @NonNull LinearLayout linearLayout2,
        @NonNull TikWebX tikWebX,
        @NonNull TextView textView,
        @NonNull TextView textView2) {
        this.rootLayout = constraintLayout;
        // firstFrame and secondFrame follow argument order: the first FrameLayout argument, then
        // the second.
        this.firstFrame = frameLayout;
        this.secondFrame = frameLayout2;
        this.group = group;
        this.adsView = inPushAdsView;
        this.imageView = imageView;
        this.emptyLayout = layoutPostsEmptyBinding;
        this.netFailLayout = layoutPostsNetFailBinding;
        this.noUserLayout = layoutPostsNoUserBinding;
        this.linearLayout = linearLayout;
        this.refreshLayout = smartRefreshLayout;
        this.recyclerView = recyclerViewPlus;
        this.webView = tikWebX;
        // textView and secondTextView take the last two arguments, in that order.
        this.textView = textView;
        this.secondTextView = textView2;
    }

    /**
     * The root is the ConstraintLayout passed as the first argument.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
