/*
 * Exposes the views of activity_select_video through typed fields. inflate produces the tree and
 * calls bind, which checks eight ids in order (iv_back, ll_title, rv_file, sbv, sp_top, tv_title,
 * tv_confirm, tv_select_tip) and passes the results positionally to the constructor. Its fields
 * hold the root plus five of these views: the ll_title view lands in linearLayout and the tv_title
 * view in textView. A missing id stops bind with a NullPointerException carrying that id's
 * resource name.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.tiktok.video.downloader.no.watermark.media.ui.view.RecyclerViewPlus;
import com.tiktok.video.downloader.no.watermark.media.ui.view.StatusBarView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class ActivitySelectVideoBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView ivBack;

    /**
     * Set from the ll_title lookup in bind.
     */
    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RecyclerViewPlus rvFile;

    /**
     * Set from the tv_title lookup in bind.
     */
    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Three TextViews arrive in order: textView takes the first and tvConfirm the second.
     * Inserting an argument before them shifts which views they hold.
     */
    public ActivitySelectVideoBinding(@NonNull ConstraintLayout constraintLayout,
        @NonNull ImageView imageView,
        @NonNull LinearLayout linearLayout,
        @NonNull RecyclerViewPlus recyclerViewPlus,
        @NonNull StatusBarView statusBarView,
        @NonNull Space space,
        @NonNull TextView textView,
        @NonNull TextView textView2,
        @NonNull TextView textView3) {
        this.rootLayout = constraintLayout;
        this.ivBack = imageView;
        this.linearLayout = linearLayout;
        this.rvFile = recyclerViewPlus;
        this.textView = textView;
        this.tvConfirm = textView2;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout that bind cast from its argument, typed as a plain View.
        return rootLayout;
    }

    @NonNull
    public static ActivitySelectVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root, which bind
        // expects; the parent, when given, only supplies layout params until addView runs.
        View root = inflater.inflate(R.layout.activity_select_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectVideoBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks to the throw below; the return at the block's end runs only
        // when every id was found.
        missingId: {
            id = R.id.iv_back;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.ll_title;
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }
            id = R.id.rv_file;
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
            id = R.id.tv_title;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.tv_confirm;
            TextView textView2 = rootView.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }
            // tv_select_tip must also exist, or bind throws even after the seven earlier views
            // were found.
            id = R.id.tv_select_tip;
            TextView textView3 = rootView.findViewById(id);
            if (textView3 == null) {
                break missingId;
            }
            // textView, textView2 and textView3 hold the tv_title, tv_confirm and tv_select_tip
            // views in that order; swapping two of them compiles but rewires the fields.
            return new ActivitySelectVideoBinding((ConstraintLayout) rootView, imageView, linearLayout, recyclerViewPlus, statusBarView, space, textView, textView2, textView3);
        }
        // The numeric id becomes a package:id/entry name, so the message shows which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
