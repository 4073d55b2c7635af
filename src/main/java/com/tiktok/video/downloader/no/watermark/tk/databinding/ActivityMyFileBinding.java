/*
 * Gives typed access to activity_my_file's title bar, which has back, select and close images and
 * the selection count and select-all texts. It also covers two InPushAdsView instances, a
 * TabLayout above a CanBanScrollViewPager, two plain Views, a bottom LinearLayout with share and
 * delete images, and a ConstraintLayout Group. bind finds sixteen children under the inflated root
 * and constructs the binding only when all are present, and both inflate overloads end in bind.
 * The constructor copies each child into its own public field, with one extra field filled from an
 * existing argument.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.tiktok.video.downloader.no.watermark.media.ui.view.CanBanScrollViewPager;
import com.tiktok.video.downloader.no.watermark.media.ui.view.InPushAdsView;
import com.tiktok.video.downloader.no.watermark.tk.R;

/** Views of activity_my_file (the My Files screen); fileList is the same pager as viewPager. */
public final class ActivityMyFileBinding implements ViewBinding {
    /**
     * This root field is public, so callers reach the ConstraintLayout directly as well as through
     * getRoot, which widens it to View.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvSelectedCount;
    @NonNull
    public final TextView tvSelectAll;
    @NonNull
    public final InPushAdsView inPushAds;
    @NonNull
    public final TabLayout tabFile;
    @NonNull
    public final CanBanScrollViewPager viewPager;
    @NonNull
    public final View vInterrupt;
    @NonNull
    public final View vLine;
    @NonNull
    public final InPushAdsView bannerView;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final ImageView ivDelete;
    /**
     * A ConstraintLayout Group applies its visibility to the views it references; bind requires it
     * to be present like any other child.
     */
    @NonNull
    public final Group gSelectUi;
    @NonNull
    public final CanBanScrollViewPager fileList;

    /**
     * Takes seventeen views, the root first and then the children in the same order bind looks
     * them up; none are checked for null here.
     */
    public ActivityMyFileBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView ivBack,
            @NonNull TextView tvTitle,
            @NonNull ImageView ivSelect,
            @NonNull ImageView ivClose,
            @NonNull TextView tvSelectedCount,
            @NonNull TextView tvSelectAll,
            @NonNull InPushAdsView inPushAds,
            @NonNull TabLayout tabFile,
            @NonNull CanBanScrollViewPager viewPager,
            @NonNull View vInterrupt,
            @NonNull View vLine,
            @NonNull InPushAdsView bannerView,
            @NonNull LinearLayout llBottom,
            @NonNull ImageView ivShare,
            @NonNull ImageView ivDelete,
            @NonNull Group gSelectUi) {
        this.rootLayout = rootLayout;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.ivSelect = ivSelect;
        this.ivClose = ivClose;
        this.tvSelectedCount = tvSelectedCount;
        this.tvSelectAll = tvSelectAll;
        this.inPushAds = inPushAds;
        this.tabFile = tabFile;
        this.viewPager = viewPager;
        this.vInterrupt = vInterrupt;
        this.vLine = vLine;
        this.bannerView = bannerView;
        this.llBottom = llBottom;
        this.ivShare = ivShare;
        this.ivDelete = ivDelete;
        this.gSelectUi = gSelectUi;
        // fileList has no parameter of its own, so code that builds the binding by hand cannot
        // give it a different pager than viewPager.
        this.fileList = viewPager;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityMyFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so that bind gets the layout root itself, then adds that root by hand
        // when asked; parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.activity_my_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyFileBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID of the lookup in progress, and breaking out of the labelled block
        // skips the constructor, leaving id on the first absent view. For example, if tab_file is
        // missing after the first seven lookups succeed, the message names tab_file and view_pager
        // onward is not searched.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.iv_select;
            ImageView ivSelect = rootView.findViewById(id);
            if (ivSelect == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.tv_selected_count;
            TextView tvSelectedCount = rootView.findViewById(id);
            if (tvSelectedCount == null) {
                break missingId;
            }
            id = R.id.tv_select_all;
            TextView tvSelectAll = rootView.findViewById(id);
            if (tvSelectAll == null) {
                break missingId;
            }
            id = R.id.in_push_ads;
            InPushAdsView inPushAds = rootView.findViewById(id);
            if (inPushAds == null) {
                break missingId;
            }
            id = R.id.tab_file;
            TabLayout tabFile = rootView.findViewById(id);
            if (tabFile == null) {
                break missingId;
            }
            id = R.id.view_pager;
            CanBanScrollViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }
            // v_interrupt and v_line are typed as plain View, so their XML elements may be of any
            // view class.
            id = R.id.v_interrupt;
            View vInterrupt = rootView.findViewById(id);
            if (vInterrupt == null) {
                break missingId;
            }
            id = R.id.v_line;
            View vLine = rootView.findViewById(id);
            if (vLine == null) {
                break missingId;
            }
            // in_push_ads and banner_view are both InPushAdsView but are looked up by different
            // IDs, so the layout must contain two such views.
            id = R.id.banner_view;
            InPushAdsView bannerView = rootView.findViewById(id);
            if (bannerView == null) {
                break missingId;
            }
            id = R.id.ll_bottom;
            LinearLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }
            id = R.id.iv_share;
            ImageView ivShare = rootView.findViewById(id);
            if (ivShare == null) {
                break missingId;
            }
            id = R.id.iv_delete;
            ImageView ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }
            id = R.id.g_select_ui;
            Group gSelectUi = rootView.findViewById(id);
            if (gSelectUi == null) {
                break missingId;
            }
            // The root is cast last, after every child is found; a root that is not a
            // ConstraintLayout throws ClassCastException even when all IDs exist.
            return new ActivityMyFileBinding((ConstraintLayout) rootView, ivBack, tvTitle, ivSelect, ivClose, tvSelectedCount, tvSelectAll, inPushAds, tabFile, viewPager, vInterrupt, vLine, bannerView, llBottom, ivShare, ivDelete, gSelectUi);
        }
        // getResourceName returns the full package:type/entry name, such as the app package
        // followed by :id/g_select_ui, which becomes the end of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
