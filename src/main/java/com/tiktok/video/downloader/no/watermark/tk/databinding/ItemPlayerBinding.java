/*
 * Binds one player item: a ConstraintLayout root holding a FrameLayout for the player, a cover
 * image, a details block with author and description texts, count texts, download and play
 * controls, and a progress row with a SeekBar and time texts. inflate builds the tree and hands it
 * to bind, which looks up eighteen children by id in a fixed order. The first one missing aborts
 * with a NullPointerException naming it. The two ConstraintLayout Group fields let callers change
 * the visibility of the views each one references in a single call.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class ItemPlayerBinding implements ViewBinding {
    /**
     * Private, unlike the child fields; getRoot returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout playerView;

    @NonNull
    public final ImageView videoCover;

    @NonNull
    public final ConstraintLayout clDetails;

    @NonNull
    public final ShapeableImageView sivCover;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvCopy;

    /**
     * A Group is a ConstraintLayout helper; changing its visibility applies to every view it
     * references, which the layout defines.
     */
    @NonNull
    public final Group gTrends;

    @NonNull
    public final TextView tvPlayCount;

    @NonNull
    public final TextView tvDiggCount;

    @NonNull
    public final TextView tvCommentCount;

    @NonNull
    public final TextView tvShareCount;

    @NonNull
    public final ImageView ivDownload;

    /**
     * ivPlayOrPause is a single ImageView, and the binding has no separate play and pause views,
     * so any toggle is done on this one view.
     */
    @NonNull
    public final ImageView ivPlayOrPause;

    @NonNull
    public final Group gProgress;

    @NonNull
    public final TextView currentTime;

    /**
     * bind only looks this SeekBar up and sets no listener or range on it.
     */
    @NonNull
    public final SeekBar sbProgress;

    @NonNull
    public final TextView durationTime;

    /**
     * Nineteen positional arguments, several of the same type: the nine TextViews and three
     * ImageViews can be swapped without a compile error. A new view must be added at the same
     * position in bind's constructor call.
     */
    public ItemPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout playerView, @NonNull ImageView videoCover, @NonNull ConstraintLayout clDetails, @NonNull ShapeableImageView sivCover, @NonNull TextView tvUserName, @NonNull TextView tvDesc, @NonNull TextView tvCopy, @NonNull Group gTrends, @NonNull TextView tvPlayCount, @NonNull TextView tvDiggCount, @NonNull TextView tvCommentCount, @NonNull TextView tvShareCount, @NonNull ImageView ivDownload, @NonNull ImageView ivPlayOrPause, @NonNull Group gProgress, @NonNull TextView currentTime, @NonNull SeekBar sbProgress, @NonNull TextView durationTime) {
        this.rootView = rootView;
        this.playerView = playerView;
        this.videoCover = videoCover;
        this.clDetails = clDetails;
        this.sivCover = sivCover;
        this.tvUserName = tvUserName;
        this.tvDesc = tvDesc;
        this.tvCopy = tvCopy;
        this.gTrends = gTrends;
        this.tvPlayCount = tvPlayCount;
        this.tvDiggCount = tvDiggCount;
        this.tvCommentCount = tvCommentCount;
        this.tvShareCount = tvShareCount;
        this.ivDownload = ivDownload;
        this.ivPlayOrPause = ivPlayOrPause;
        this.gProgress = gProgress;
        this.currentTime = currentTime;
        this.sbProgress = sbProgress;
        this.durationTime = durationTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching keeps the item's layout params while
        // leaving attachment to the caller or to attachToParent.
        View root = inflater.inflate(R.layout.item_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlayerBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow the order of the constructor's arguments, and id is updated before each,
        // so the error below names the view that was missing first in this order.
        missingId: {
            id = R.id.player_view;
            FrameLayout playerView = rootView.findViewById(id);
            if (playerView == null) {
                break missingId;
            }
            id = R.id.video_cover;
            ImageView videoCover = rootView.findViewById(id);
            if (videoCover == null) {
                break missingId;
            }
            id = R.id.cl_details;
            ConstraintLayout clDetails = rootView.findViewById(id);
            if (clDetails == null) {
                break missingId;
            }
            id = R.id.siv_cover;
            ShapeableImageView sivCover = rootView.findViewById(id);
            if (sivCover == null) {
                break missingId;
            }
            id = R.id.tv_user_name;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }
            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }
            id = R.id.tv_copy;
            TextView tvCopy = rootView.findViewById(id);
            if (tvCopy == null) {
                break missingId;
            }
            // Groups are looked up like any view; a layout that drops g_trends or g_progress fails
            // binding just as a missing TextView would.
            id = R.id.g_trends;
            Group gTrends = rootView.findViewById(id);
            if (gTrends == null) {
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
            id = R.id.tv_comment_count;
            TextView tvCommentCount = rootView.findViewById(id);
            if (tvCommentCount == null) {
                break missingId;
            }
            id = R.id.tv_share_count;
            TextView tvShareCount = rootView.findViewById(id);
            if (tvShareCount == null) {
                break missingId;
            }
            id = R.id.iv_download;
            ImageView ivDownload = rootView.findViewById(id);
            if (ivDownload == null) {
                break missingId;
            }
            id = R.id.iv_play_or_pause;
            ImageView ivPlayOrPause = rootView.findViewById(id);
            if (ivPlayOrPause == null) {
                break missingId;
            }
            id = R.id.g_progress;
            Group gProgress = rootView.findViewById(id);
            if (gProgress == null) {
                break missingId;
            }
            id = R.id.current_time;
            TextView currentTime = rootView.findViewById(id);
            if (currentTime == null) {
                break missingId;
            }
            id = R.id.sb_progress;
            SeekBar sbProgress = rootView.findViewById(id);
            // Found before duration_time, so if both are missing the SeekBar is reported.
            if (sbProgress == null) {
                break missingId;
            }
            id = R.id.duration_time;
            TextView durationTime = rootView.findViewById(id);
            if (durationTime == null) {
                break missingId;
            }
            // The root cast requires item_player's top view to be a ConstraintLayout. The eighteen
            // children are passed in the order the constructor declares them.
            return new ItemPlayerBinding((ConstraintLayout) rootView, playerView, videoCover, clDetails, sivCover, tvUserName, tvDesc, tvCopy, gTrends, tvPlayCount, tvDiggCount, tvCommentCount, tvShareCount, ivDownload, ivPlayOrPause, gProgress, currentTime, sbProgress, durationTime);
        }
        // getResourceName maps the id back to its name, for example one ending in id/sb_progress,
        // which becomes part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
