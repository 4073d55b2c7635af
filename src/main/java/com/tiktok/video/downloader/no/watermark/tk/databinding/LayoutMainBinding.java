/*
 * Inflates layout_main and binds five children of its root: a FrameLayout, a Material TabLayout, a
 * ToolBarView, a plain View with id v_line and a CanBanScrollViewPager with id vp_main. bind
 * resolves them in that order and throws a NullPointerException naming the first missing ID. The
 * root is kept as a plain View, so no cast limits its type, and the pager is exposed under two
 * field names.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.tiktok.video.downloader.no.watermark.media.ui.view.CanBanScrollViewPager;
import com.tiktok.video.downloader.no.watermark.media.ui.view.ToolBarView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class LayoutMainBinding implements ViewBinding {
    /**
     * Public and typed View; getRoot returns it unchanged.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Holds the view found under tab_view, received as the tabLayout parameter.
     */
    @NonNull
    public final TabLayout tabView;

    @NonNull
    public final ToolBarView toolBarView;

    /**
     * Holds the view found under v_line, received as the overlayView parameter.
     */
    @NonNull
    public final View vLine;

    @NonNull
    public final CanBanScrollViewPager viewPager;

    /**
     * Same object as viewPager: the constructor assigns its one pager argument to both fields.
     */
    @NonNull
    public final CanBanScrollViewPager vpMain;

    public LayoutMainBinding(@NonNull View rootView, @NonNull FrameLayout frameLayout,
            @NonNull TabLayout tabLayout, @NonNull ToolBarView toolBarView,
            @NonNull View overlayView, @NonNull CanBanScrollViewPager viewPager) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.tabView = tabLayout;
        this.toolBarView = toolBarView;
        this.vLine = overlayView;
        this.viewPager = viewPager;
        this.vpMain = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach false returns the layout root itself; a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.frame_layout;
            FrameLayout frameLayout = rootView.findViewById(id);
            if (frameLayout == null) {
                break missingId;
            }
            id = R.id.tab_view;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.tool_bar_view;
            ToolBarView toolBarView = rootView.findViewById(id);
            if (toolBarView == null) {
                break missingId;
            }
            id = R.id.v_line;
            View overlayView = rootView.findViewById(id);
            if (overlayView == null) {
                break missingId;
            }
            id = R.id.vp_main;
            CanBanScrollViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }
            // The (View) cast cannot fail, so the root may be any view class; failure can come
            // from the child lookups above.
            return new LayoutMainBinding((View) rootView, frameLayout, tabLayout, toolBarView, overlayView, viewPager);
        }
        // Resource name of the missing ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
