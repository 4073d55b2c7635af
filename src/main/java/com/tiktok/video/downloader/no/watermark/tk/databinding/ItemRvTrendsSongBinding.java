/*
 * Inflates item_rv_trends_song and binds eight child views to final fields, including a
 * ShapeableImageView cover and three AutoTextView views. The inflate overloads delegate to bind,
 * which resolves the IDs one at a time in the order the fields are declared and returns a new
 * binding only when every one was found. A missing view ends bind with a NullPointerException
 * naming its resource. The root is cast to ConstraintLayout and stored both privately and as
 * itemRoot. Compared with the hashtag item bindings, this one adds iv_cover, atv_desc and
 * tv_duration_count and has no tv_digg_count or tv_video_count.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.tiktok.video.downloader.no.watermark.media.ui.view.AutoTextView;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class ItemRvTrendsSongBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Points at the root itself, not at a child: bind passes the same cast root for rootView and
     * itemRoot.
     */
    @NonNull
    public final ConstraintLayout itemRoot;

    @NonNull
    public final ImageView ivRank;

    @NonNull
    public final AutoTextView atvNumber;

    @NonNull
    public final ShapeableImageView ivCover;

    @NonNull
    public final AutoTextView atvTitle;

    @NonNull
    public final AutoTextView atvDesc;

    @NonNull
    public final TextView tvDurationCount;

    @NonNull
    public final TextView tvPlayCount;

    @NonNull
    public final TextView tvTrendingCount;

    /**
     * Stores the ten references in parameter order; bind's call has to follow this order exactly,
     * since atvNumber, atvTitle and atvDesc share a type and a swap between them would still
     * compile.
     */
    public ItemRvTrendsSongBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout itemRoot, @NonNull ImageView ivRank, @NonNull AutoTextView atvNumber, @NonNull ShapeableImageView ivCover, @NonNull AutoTextView atvTitle, @NonNull AutoTextView atvDesc, @NonNull TextView tvDurationCount, @NonNull TextView tvPlayCount, @NonNull TextView tvTrendingCount) {
        this.rootView = rootView;
        this.itemRoot = itemRoot;
        this.ivRank = ivRank;
        this.atvNumber = atvNumber;
        this.ivCover = ivCover;
        this.atvTitle = atvTitle;
        this.atvDesc = atvDesc;
        this.tvDurationCount = tvDurationCount;
        this.tvPlayCount = tvPlayCount;
        this.tvTrendingCount = tvTrendingCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvTrendsSongBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvTrendsSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The false flag keeps inflate returning the inflated root even when a parent is given;
        // attachment happens separately below.
        View root = inflater.inflate(R.layout.item_rv_trends_song, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvTrendsSongBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id naming the view that was not found.
        missingId: {
            id = R.id.iv_rank;
            ImageView ivRank = rootView.findViewById(id);
            if (ivRank == null) {
                break missingId;
            }
            id = R.id.atv_number;
            AutoTextView atvNumber = rootView.findViewById(id);
            if (atvNumber == null) {
                break missingId;
            }
            // The cover is assigned to a ShapeableImageView; if the layout declared another view
            // class under iv_cover, this assignment would throw ClassCastException instead of
            // producing null.
            id = R.id.iv_cover;
            ShapeableImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }
            id = R.id.atv_title;
            AutoTextView atvTitle = rootView.findViewById(id);
            if (atvTitle == null) {
                break missingId;
            }
            id = R.id.atv_desc;
            AutoTextView atvDesc = rootView.findViewById(id);
            if (atvDesc == null) {
                break missingId;
            }
            id = R.id.tv_duration_count;
            TextView tvDurationCount = rootView.findViewById(id);
            if (tvDurationCount == null) {
                break missingId;
            }
            id = R.id.tv_play_count;
            TextView tvPlayCount = rootView.findViewById(id);
            if (tvPlayCount == null) {
                break missingId;
            }
            id = R.id.tv_trending_count;
            TextView tvTrendingCount = rootView.findViewById(id);
            if (tvTrendingCount == null) {
                break missingId;
            }
            // Reached only after all eight lookups returned non-null views.
            return new ItemRvTrendsSongBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, ivRank, atvNumber, ivCover, atvTitle, atvDesc, tvDurationCount, tvPlayCount, tvTrendingCount);
        }
        // Converts the failing ID into its resource name so the message identifies the layout
        // entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
