/*
 * Binds the web player layout: a ConstraintLayout root with three image views, a StatusBarView, a
 * Space and a TikWeb view. Both inflate overloads inflate the layout and delegate to bind. bind
 * resolves the six children by ID in declaration order and builds the binding only when all six
 * are found. Otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import com.tiktok.video.downloader.no.watermark.media.ui.view.StatusBarView;
import com.tiktok.video.downloader.no.watermark.media.ui.view.TikWeb;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class ActivityTrendsWebPlayerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivDownload;

    @NonNull
    public final ImageView ivTiktok;

    @NonNull
    public final StatusBarView sbvTop;

    /**
     * This is the androidx.legacy Space, not android.widget.Space, which the multi-links dialog
     * binding uses. The element with ID sp_top in this layout must be this class, or the lookup
     * cast fails.
     */
    @NonNull
    public final Space spTop;

    @NonNull
    public final TikWeb tikWeb;

    public ActivityTrendsWebPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivDownload, @NonNull ImageView ivTiktok, @NonNull StatusBarView sbvTop, @NonNull Space spTop, @NonNull TikWeb tikWeb) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivDownload = ivDownload;
        this.ivTiktok = ivTiktok;
        this.sbvTop = sbvTop;
        this.spTop = spTop;
        this.tikWeb = tikWeb;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTrendsWebPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTrendsWebPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for layout parameters. Attachment happens below, so bind gets
        // the inflated root itself.
        View root = inflater.inflate(R.layout.activity_trends_web_player, parent, false);
        // When this is true, parent must be non-null, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTrendsWebPlayerBinding bind(@NonNull View rootView) {
        // Kept outside the block so the failing ID survives the break out of it.
        int id;
        // The order matters for error reporting. For example, if both iv_back and tik_web were
        // absent, the exception would name iv_back, the first ID checked.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.iv_download;
            ImageView ivDownload = rootView.findViewById(id);
            if (ivDownload == null) {
                break missingId;
            }
            id = R.id.iv_tiktok;
            ImageView ivTiktok = rootView.findViewById(id);
            if (ivTiktok == null) {
                break missingId;
            }
            id = R.id.sbv_top;
            StatusBarView sbvTop = rootView.findViewById(id);
            if (sbvTop == null) {
                break missingId;
            }
            id = R.id.sp_top;
            Space spTop = rootView.findViewById(id);
            if (spTop == null) {
                break missingId;
            }
            id = R.id.tik_web;
            TikWeb tikWeb = rootView.findViewById(id);
            if (tikWeb == null) {
                break missingId;
            }
            // The cast assumes the layout's root element is a ConstraintLayout.
            return new ActivityTrendsWebPlayerBinding((ConstraintLayout) rootView, ivBack, ivDownload, ivTiktok, sbvTop, spTop, tikWeb);
        }
        // Converts the numeric ID to its package:id/name form for a readable exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
