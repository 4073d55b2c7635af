/*
 * Inflates R.layout.layout_view_tool_bar and binds its ConstraintLayout root and ten child views
 * by id into one holder. The child views are a StatusBarView, four ImageViews, four TextViews and
 * a LinearLayout. Both inflate overloads pass the root to bind. bind checks each id in a fixed
 * order and either builds the holder or throws naming the first id that is absent. Callers then
 * use the public fields directly, and getRoot gives back the ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import com.tiktok.video.downloader.no.watermark.media.ui.view.StatusBarView;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class LayoutViewToolBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final StatusBarView sbv;

    @NonNull
    public final ImageView ivDrawer;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final LinearLayout llCoins;

    @NonNull
    public final ImageView ivCoinsIcon;

    @NonNull
    public final TextView tvCoins;

    @NonNull
    public final ImageView ivRefresh;

    @NonNull
    public final ImageView ivNoAd;

    @NonNull
    public final ImageView ivDownloadEnter;

    @NonNull
    public final TextView tvNewCount;

    /**
     * The constructor stores the references as given and checks nothing; bind is the path that
     * guarantees every field is non-null.
     */
    public LayoutViewToolBarBinding(@NonNull ConstraintLayout rootView, @NonNull StatusBarView sbv, @NonNull ImageView ivDrawer, @NonNull TextView tvTitle, @NonNull LinearLayout llCoins, @NonNull ImageView ivCoinsIcon, @NonNull TextView tvCoins, @NonNull ImageView ivRefresh, @NonNull ImageView ivNoAd, @NonNull ImageView ivDownloadEnter, @NonNull TextView tvNewCount) {
        this.rootView = rootView;
        this.sbv = sbv;
        this.ivDrawer = ivDrawer;
        this.tvTitle = tvTitle;
        this.llCoins = llCoins;
        this.ivCoinsIcon = ivCoinsIcon;
        this.tvCoins = tvCoins;
        this.ivRefresh = ivRefresh;
        this.ivNoAd = ivNoAd;
        this.ivDownloadEnter = ivDownloadEnter;
        this.tvNewCount = tvNewCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutViewToolBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the bar is built unattached and without layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutViewToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false in this call, so the returned view is the bar's own root
        // and not parent. The manual addView that follows requires a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_view_tool_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutViewToolBarBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup first stores its id, so the value left in id after a break is the one that
        // failed. For example, if iv_coins_icon and iv_refresh are both absent, the loop stops at
        // iv_coins_icon and only that name reaches the message.
        missingId: {
            id = R.id.sbv;
            // findViewById searches rootView and its descendants. If a view with this id exists
            // but is not a StatusBarView, the assignment throws ClassCastException instead of
            // returning null.
            StatusBarView sbv = rootView.findViewById(id);
            if (sbv == null) {
                break missingId;
            }
            id = R.id.iv_drawer;
            ImageView ivDrawer = rootView.findViewById(id);
            if (ivDrawer == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.ll_coins;
            LinearLayout llCoins = rootView.findViewById(id);
            if (llCoins == null) {
                break missingId;
            }
            id = R.id.iv_coins_icon;
            ImageView ivCoinsIcon = rootView.findViewById(id);
            if (ivCoinsIcon == null) {
                break missingId;
            }
            id = R.id.tv_coins;
            TextView tvCoins = rootView.findViewById(id);
            if (tvCoins == null) {
                break missingId;
            }
            id = R.id.iv_refresh;
            ImageView ivRefresh = rootView.findViewById(id);
            if (ivRefresh == null) {
                break missingId;
            }
            id = R.id.iv_no_ad;
            ImageView ivNoAd = rootView.findViewById(id);
            if (ivNoAd == null) {
                break missingId;
            }
            id = R.id.iv_download_enter;
            ImageView ivDownloadEnter = rootView.findViewById(id);
            if (ivDownloadEnter == null) {
                break missingId;
            }
            id = R.id.tv_new_count;
            TextView tvNewCount = rootView.findViewById(id);
            if (tvNewCount == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, so a layout whose root has another type fails
            // here with ClassCastException.
            return new LayoutViewToolBarBinding((ConstraintLayout) rootView, sbv, ivDrawer, tvTitle, llCoins, ivCoinsIcon, tvCoins, ivRefresh, ivNoAd, ivDownloadEnter, tvNewCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is raised as a NullPointerException whose message carries the resource
        // name of id, never as a null return.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
