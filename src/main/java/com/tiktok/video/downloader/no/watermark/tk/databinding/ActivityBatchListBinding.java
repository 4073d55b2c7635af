/*
 * Gives typed access to the views of the activity_batch_list layout. inflate builds the layout
 * without attaching it, optionally adds it to a parent, and passes the root to bind. bind looks up
 * each required id in a fixed order and hands the found views to the constructor, which copies
 * them into final fields. The nested views layout_empty, layout_net_fail and layout_no_user are
 * wrapped by their own binding classes. When a required id is absent, bind throws a
 * NullPointerException naming that id instead of returning a partly filled binding.
 */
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
import com.tiktok.video.downloader.no.watermark.media.ui.view.InPushAdsView;
import com.tiktok.video.downloader.no.watermark.media.ui.view.RecyclerViewPlus;
import com.tiktok.video.downloader.no.watermark.tk.ui.view.RotateLoadingView;
import com.tiktok.video.downloader.no.watermark.media.ui.view.StatusBarView;
import com.tiktok.video.downloader.no.watermark.media.ui.view.TikWeb;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class ActivityBatchListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout flEmpty;

    @NonNull
    public final FrameLayout flWeb;

    /**
     * A ConstraintLayout Group: changing its visibility changes the visibility of the views it
     * references in the layout.
     */
    @NonNull
    public final Group gDownload;

    @NonNull
    public final InPushAdsView ipadBanner;

    @NonNull
    public final ImageView ivBack;

    /**
     * Built by LayoutPostsEmptyBinding.bind from the view with id layout_empty, so that nested
     * layout's views are reached through this object.
     */
    @NonNull
    public final LayoutPostsEmptyBinding layoutEmpty;

    @NonNull
    public final LayoutPostsNetFailBinding layoutNetFail;

    @NonNull
    public final LayoutPostsNoUserBinding layoutNoUser;

    @NonNull
    public final LinearLayout llLoading;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerViewPlus rvPosts;

    @NonNull
    public final TikWeb tikWeb;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvDownload;

    /**
     * Parameters are positional and several share a type (two FrameLayouts, two LinearLayouts and
     * two TextViews), so a reordered call still compiles but puts the wrong view in a field.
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
        @NonNull TikWeb tikWebX,
        @NonNull TextView textView,
        @NonNull TextView textView2) {
        this.rootLayout = constraintLayout;
        // flEmpty and flWeb follow argument order: the first FrameLayout argument, then the second.
        this.flEmpty = frameLayout;
        this.flWeb = frameLayout2;
        this.gDownload = group;
        this.ipadBanner = inPushAdsView;
        this.ivBack = imageView;
        this.layoutEmpty = layoutPostsEmptyBinding;
        this.layoutNetFail = layoutPostsNetFailBinding;
        this.layoutNoUser = layoutPostsNoUserBinding;
        this.llLoading = linearLayout;
        this.refreshLayout = smartRefreshLayout;
        this.rvPosts = recyclerViewPlus;
        this.tikWeb = tikWebX;
        // tvTitle and tvDownload take the last two arguments, in that order.
        this.tvTitle = textView;
        this.tvDownload = textView2;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The ConstraintLayout that bind cast from its argument, that is, the top of the inflated
        // tree.
        return rootLayout;
    }

    @NonNull
    public static ActivityBatchListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBatchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater make layout params for the
        // parent's type yet still return the layout's own root. With true it would return the
        // parent, and bind would then search and cast that instead.
        View root = inflater.inflate(R.layout.activity_batch_list, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBatchListBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it still names the view that
        // was not found.
        int id;
        // Labeled block: a failed lookup breaks out to the throw below, and reaching the return at
        // its end means every lookup succeeded.
        missingId: {
            // Lookups run in this fixed order, so when several ids are missing (fl_empty and
            // tik_web, for example) the message names the earlier one, fl_empty.
            id = R.id.fl_empty;
            FrameLayout frameLayout = rootView.findViewById(id);
            if (frameLayout == null) {
                break missingId;
            }
            id = R.id.fl_web;
            FrameLayout frameLayout2 = rootView.findViewById(id);
            if (frameLayout2 == null) {
                break missingId;
            }
            id = R.id.g_download;
            Group group = rootView.findViewById(id);
            if (group == null) {
                break missingId;
            }
            id = R.id.ipad_banner;
            InPushAdsView inPushAdsView = rootView.findViewById(id);
            if (inPushAdsView == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.layout_empty;
            View layoutPostsEmptyBindingView = rootView.findViewById(id);
            if (layoutPostsEmptyBindingView == null) {
                break missingId;
            }
            // The raw View is wrapped right away; only the nested binding object, not the View,
            // goes to the constructor.
            LayoutPostsEmptyBinding layoutPostsEmptyBinding = LayoutPostsEmptyBinding.bind(layoutPostsEmptyBindingView);
            id = R.id.layout_net_fail;
            View layoutPostsNetFailBindingView = rootView.findViewById(id);
            if (layoutPostsNetFailBindingView == null) {
                break missingId;
            }
            LayoutPostsNetFailBinding layoutPostsNetFailBinding = LayoutPostsNetFailBinding.bind(layoutPostsNetFailBindingView);
            id = R.id.layout_no_user;
            View layoutPostsNoUserBindingView = rootView.findViewById(id);
            if (layoutPostsNoUserBindingView == null) {
                break missingId;
            }
            LayoutPostsNoUserBinding layoutPostsNoUserBinding = LayoutPostsNoUserBinding.bind(layoutPostsNoUserBindingView);
            id = R.id.ll_loading;
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }
            id = R.id.lv_loading;
            RotateLoadingView rotateLoadingView = rootView.findViewById(id);
            if (rotateLoadingView == null) {
                break missingId;
            }
            id = R.id.refresh_layout;
            SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
            if (smartRefreshLayout == null) {
                break missingId;
            }
            id = R.id.rv_posts;
            // findViewById casts to the declared type on assignment, so a rv_posts view that is
            // not a RecyclerViewPlus or a subclass throws ClassCastException here.
            RecyclerViewPlus recyclerViewPlus = rootView.findViewById(id);
            if (recyclerViewPlus == null) {
                break missingId;
            }
            id = R.id.sbv;
            StatusBarView statusBarView = rootView.findViewById(id);
            if (statusBarView == null) {
                break missingId;
            }
            id = R.id.sp_top;
            Space space = rootView.findViewById(id);
            if (space == null) {
                break missingId;
            }
            id = R.id.ll_title;
            LinearLayout linearLayout2 = rootView.findViewById(id);
            if (linearLayout2 == null) {
                break missingId;
            }
            id = R.id.tik_web;
            TikWeb tikWebX = rootView.findViewById(id);
            if (tikWebX == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.tv_download;
            TextView textView2 = rootView.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }
            // The cast requires a ConstraintLayout root, or it throws ClassCastException; the
            // argument order must match the constructor's parameters exactly.
            return new ActivityBatchListBinding((ConstraintLayout) rootView, frameLayout, frameLayout2, group, inPushAdsView, imageView, layoutPostsEmptyBinding, layoutPostsNetFailBinding, layoutPostsNoUserBinding, linearLayout, rotateLoadingView, smartRefreshLayout, recyclerViewPlus, statusBarView, space, linearLayout2, tikWebX, textView, textView2);
        }
        // getResourceName turns the numeric id into a readable name of the form package:id/entry
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Stops the binding here rather than leaving any field null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
