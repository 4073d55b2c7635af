/*
 * Wraps the item_rv_trends_song_trending layout, exposing its ConstraintLayout root and fourteen
 * child views as final fields. The static inflate methods build the view tree and pass its root to
 * bind, which looks the children up by ID from iv_rank through download_progress and creates the
 * binding once every one is present. When a lookup returns null, bind stops and throws a
 * NullPointerException naming that resource, so no partly filled binding is returned. The root is
 * stored twice, as the private rootView and the public itemRoot. Field names, types and lookup
 * order are the same as in the song ranking item binding; the class and the layout resource
 * differ.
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
import com.tiktok.video.downloader.no.watermark.media.ui.view.CircleProgress;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class ItemRvTrendsSongTrendingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same view as rootView; bind supplies the cast root for both.
     */
    @NonNull
    public final ConstraintLayout itemRoot;

    @NonNull
    public final ImageView ivRank;

    @NonNull
    public final AutoTextView atvNumber;

    /**
     * Plain ImageView, looked up before the two ShapeableImageView fields ivCover and ivPlay.
     */
    @NonNull
    public final ImageView ivCoverBg;

    @NonNull
    public final ShapeableImageView ivCover;

    @NonNull
    public final ShapeableImageView ivPlay;

    @NonNull
    public final AutoTextView atvTitle;

    @NonNull
    public final AutoTextView atvDesc;

    @NonNull
    public final AutoTextView atvDuration;

    @NonNull
    public final TextView tvPlayCount;

    @NonNull
    public final TextView tvDiggCount;

    @NonNull
    public final TextView tvVideoCount;

    @NonNull
    public final TextView tvTrendingCount;

    @NonNull
    public final ImageView ivDownloadStatus;

    /**
     * Typed as the app's CircleProgress view; bind's assignment from findViewById throws
     * ClassCastException if the element with id download_progress is of another class.
     */
    @NonNull
    public final CircleProgress downloadProgress;

    /**
     * Keeps each argument as given; because many parameters share types, callers must pass them in
     * exactly this order, as bind does.
     */
    public ItemRvTrendsSongTrendingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout itemRoot, @NonNull ImageView ivRank, @NonNull AutoTextView atvNumber, @NonNull ImageView ivCoverBg, @NonNull ShapeableImageView ivCover, @NonNull ShapeableImageView ivPlay, @NonNull AutoTextView atvTitle, @NonNull AutoTextView atvDesc, @NonNull AutoTextView atvDuration, @NonNull TextView tvPlayCount, @NonNull TextView tvDiggCount, @NonNull TextView tvVideoCount, @NonNull TextView tvTrendingCount, @NonNull ImageView ivDownloadStatus, @NonNull CircleProgress downloadProgress) {
        this.rootView = rootView;
        this.itemRoot = itemRoot;
        this.ivRank = ivRank;
        this.atvNumber = atvNumber;
        this.ivCoverBg = ivCoverBg;
        this.ivCover = ivCover;
        this.ivPlay = ivPlay;
        this.atvTitle = atvTitle;
        this.atvDesc = atvDesc;
        this.atvDuration = atvDuration;
        this.tvPlayCount = tvPlayCount;
        this.tvDiggCount = tvDiggCount;
        this.tvVideoCount = tvVideoCount;
        this.tvTrendingCount = tvTrendingCount;
        this.ivDownloadStatus = ivDownloadStatus;
        this.downloadProgress = downloadProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Identical to itemRoot, typed as ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static ItemRvTrendsSongTrendingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false, producing an unattached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvTrendsSongTrendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed so layout params can be generated, while attach stays false so the
        // returned view is this layout's root rather than parent.
        View root = inflater.inflate(R.layout.item_rv_trends_song_trending, parent, false);
        if (attachToParent) {
            // Uses parent directly, so attachToParent=true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvTrendsSongTrendingBinding bind(@NonNull View rootView) {
        // Records the ID of the lookup in progress; after a break it is the one that was missing.
        int id;
        // This block has two exits: a break on the first missing view, or the return once all
        // fourteen are found.
        missingId: {
            // Checked first; if iv_rank is missing, no other lookup runs and the message names
            // iv_rank.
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
            id = R.id.iv_cover_bg;
            ImageView ivCoverBg = rootView.findViewById(id);
            if (ivCoverBg == null) {
                break missingId;
            }
            id = R.id.iv_cover;
            ShapeableImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }
            id = R.id.iv_play;
            ShapeableImageView ivPlay = rootView.findViewById(id);
            if (ivPlay == null) {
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
            id = R.id.atv_duration;
            AutoTextView atvDuration = rootView.findViewById(id);
            if (atvDuration == null) {
                break missingId;
            }
            id = R.id.tv_play_count;
            TextView tvPlayCount = rootView.findViewById(id);
            if (tvPlayCount == null) {
                break missingId;
            }
            id = R.id.tv_digg_count;
            TextView tvDiggCount = rootView.findViewById(id);
            if (tvDiggCount == null) {
                break missingId;
            }
            id = R.id.tv_video_count;
            TextView tvVideoCount = rootView.findViewById(id);
            if (tvVideoCount == null) {
                break missingId;
            }
            id = R.id.tv_trending_count;
            TextView tvTrendingCount = rootView.findViewById(id);
            if (tvTrendingCount == null) {
                break missingId;
            }
            // Both download views are required; a layout lacking either one fails here or on the
            // next lookup, after twelve successful ones.
            id = R.id.iv_download_status;
            ImageView ivDownloadStatus = rootView.findViewById(id);
            if (ivDownloadStatus == null) {
                break missingId;
            }
            id = R.id.download_progress;
            CircleProgress downloadProgress = rootView.findViewById(id);
            if (downloadProgress == null) {
                break missingId;
            }
            // Built only after all fourteen views were found.
            return new ItemRvTrendsSongTrendingBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, ivRank, atvNumber, ivCoverBg, ivCover, ivPlay, atvTitle, atvDesc, atvDuration, tvPlayCount, tvDiggCount, tvVideoCount, tvTrendingCount, ivDownloadStatus, downloadProgress);
        }
        // Turns the failed ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
