/*
 * Binds the download dialog layout to typed fields. The root is a ConstraintLayout holding
 * checkboxes, several nested ConstraintLayouts, image and shapeable image views, a
 * RecyclerViewPlus and many text views. Both inflate overloads build the tree and hand its root to
 * bind. bind resolves twenty child views by ID, in a fixed order, and constructs the binding only
 * when every one is found. Several public fields are set from the same constructor argument as
 * another field, so they refer to the same view object. A listener or state change made through
 * one of those names is seen through the other.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.tiktok.video.downloader.no.watermark.media.ui.view.RecyclerViewPlus;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class DialogDownloadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbRemoveWatermark;

    /**
     * Same CheckBox instance as cbRemoveWatermark. Checked state or a listener set through either
     * field applies to the one view found for cb_remove_watermark.
     */
    @NonNull
    public final CheckBox noWatermarkCheck;

    @NonNull
    public final ConstraintLayout clMusicImage;

    @NonNull
    public final ConstraintLayout clMusicRoot;

    @NonNull
    public final ConstraintLayout clViewUi;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCopy;

    @NonNull
    public final TextView musicAuthor;

    @NonNull
    public final ImageView musicCopy;

    @NonNull
    public final ShapeableImageView musicMask;

    @NonNull
    public final CheckBox musicSelect;

    @NonNull
    public final CheckBox musicCheckBox;

    @NonNull
    public final CheckBox videoCheckBox;

    /**
     * A separate view from sivCover: this one is resolved from music_siv_cover, the other from
     * siv_cover. Both are ShapeableImageView, so mixing them up would compile.
     */
    @NonNull
    public final ShapeableImageView musicSivCover;

    @NonNull
    public final TextView musicTitle;

    @NonNull
    public final RecyclerViewPlus rvImages;

    @NonNull
    public final TextView selectAll;

    /**
     * Same TextView as selectAll, resolved once from select_all.
     */
    @NonNull
    public final TextView selectAllView;

    @NonNull
    public final ShapeableImageView sivCover;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvDownload;

    /**
     * Same TextView as tvDownload, resolved from tv_download. Text or click handling set on either
     * name affects that single view.
     */
    @NonNull
    public final TextView downloadButton;

    @NonNull
    public final TextView tvDownloadMusic;

    @NonNull
    public final TextView tvDownloadVideo;

    @NonNull
    public final TextView tvUserName;

    /**
     * Receives twenty views plus the root and does no lookups itself. The argument order must
     * match bind's call exactly: many parameters share a type (eight TextViews, four
     * ShapeableImageView or CheckBox pairs), so a swapped argument compiles but wires the wrong
     * view to a field.
     */
    public DialogDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbRemoveWatermark, @NonNull ConstraintLayout clMusicImage, @NonNull ConstraintLayout clMusicRoot, @NonNull ConstraintLayout clViewUi, @NonNull ImageView ivClose, @NonNull ImageView ivCopy, @NonNull TextView musicAuthor, @NonNull ImageView musicCopy, @NonNull ShapeableImageView musicMask, @NonNull CheckBox musicSelect, @NonNull ShapeableImageView musicSivCover, @NonNull TextView musicTitle, @NonNull RecyclerViewPlus rvImages, @NonNull TextView selectAll, @NonNull ShapeableImageView sivCover, @NonNull TextView tvDesc, @NonNull TextView tvDownload, @NonNull TextView tvDownloadMusic, @NonNull TextView tvDownloadVideo, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.cbRemoveWatermark = cbRemoveWatermark;
        this.noWatermarkCheck = cbRemoveWatermark;
        this.clMusicImage = clMusicImage;
        this.clMusicRoot = clMusicRoot;
        this.clViewUi = clViewUi;
        this.ivClose = ivClose;
        this.ivCopy = ivCopy;
        this.musicAuthor = musicAuthor;
        this.musicCopy = musicCopy;
        this.musicMask = musicMask;
        this.musicSelect = musicSelect;
        this.musicCheckBox = musicSelect;
        this.videoCheckBox = musicSelect;
        this.musicSivCover = musicSivCover;
        this.musicTitle = musicTitle;
        this.rvImages = rvImages;
        this.selectAll = selectAll;
        this.selectAllView = selectAll;
        this.sivCover = sivCover;
        this.tvDesc = tvDesc;
        this.tvDownload = tvDownload;
        this.downloadButton = tvDownload;
        this.tvDownloadMusic = tvDownloadMusic;
        this.tvDownloadVideo = tvDownloadVideo;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the dialog's own root for bind. The
        // parent, if given, still shapes the root's layout params.
        View root = inflater.inflate(R.layout.dialog_download, parent, false);
        // A true flag with a null parent fails, because addView is invoked without a null check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDownloadBinding bind(@NonNull View rootView) {
        // Outlives the labeled block so that, after a break, it carries the ID whose lookup
        // returned null.
        int id;
        // Lookups stop at the first absent view, so only that ID is reported. For example, if
        // music_title and tv_user_name were both absent, music_title is named because it is
        // checked earlier.
        missingId: {
            id = R.id.cb_remove_watermark;
            CheckBox cbRemoveWatermark = rootView.findViewById(id);
            if (cbRemoveWatermark == null) {
                break missingId;
            }
            id = R.id.cl_music_image;
            ConstraintLayout clMusicImage = rootView.findViewById(id);
            if (clMusicImage == null) {
                break missingId;
            }
            id = R.id.cl_music_root;
            ConstraintLayout clMusicRoot = rootView.findViewById(id);
            if (clMusicRoot == null) {
                break missingId;
            }
            id = R.id.cl_view_ui;
            ConstraintLayout clViewUi = rootView.findViewById(id);
            if (clViewUi == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.iv_copy;
            ImageView ivCopy = rootView.findViewById(id);
            if (ivCopy == null) {
                break missingId;
            }
            id = R.id.music_author;
            TextView musicAuthor = rootView.findViewById(id);
            if (musicAuthor == null) {
                break missingId;
            }
            id = R.id.music_copy;
            ImageView musicCopy = rootView.findViewById(id);
            if (musicCopy == null) {
                break missingId;
            }
            id = R.id.music_mask;
            ShapeableImageView musicMask = rootView.findViewById(id);
            if (musicMask == null) {
                break missingId;
            }
            // This single lookup feeds musicSelect and the other fields the constructor assigns
            // from the same argument.
            id = R.id.music_select;
            CheckBox musicSelect = rootView.findViewById(id);
            if (musicSelect == null) {
                break missingId;
            }
            id = R.id.music_siv_cover;
            ShapeableImageView musicSivCover = rootView.findViewById(id);
            if (musicSivCover == null) {
                break missingId;
            }
            id = R.id.music_title;
            TextView musicTitle = rootView.findViewById(id);
            if (musicTitle == null) {
                break missingId;
            }
            id = R.id.rv_images;
            RecyclerViewPlus rvImages = rootView.findViewById(id);
            if (rvImages == null) {
                break missingId;
            }
            id = R.id.select_all;
            TextView selectAll = rootView.findViewById(id);
            if (selectAll == null) {
                break missingId;
            }
            id = R.id.siv_cover;
            ShapeableImageView sivCover = rootView.findViewById(id);
            if (sivCover == null) {
                break missingId;
            }
            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }
            // Like select_all and cb_remove_watermark, this one lookup also backs a second public
            // field.
            id = R.id.tv_download;
            TextView tvDownload = rootView.findViewById(id);
            if (tvDownload == null) {
                break missingId;
            }
            id = R.id.tv_download_music;
            TextView tvDownloadMusic = rootView.findViewById(id);
            if (tvDownloadMusic == null) {
                break missingId;
            }
            id = R.id.tv_download_video;
            TextView tvDownloadVideo = rootView.findViewById(id);
            if (tvDownloadVideo == null) {
                break missingId;
            }
            id = R.id.tv_user_name;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }
            // Runs only when all twenty lookups succeeded. The cast requires the inflated root to
            // be a ConstraintLayout, or a ClassCastException is thrown.
            return new DialogDownloadBinding((ConstraintLayout) rootView, cbRemoveWatermark, clMusicImage, clMusicRoot, clViewUi, ivClose, ivCopy, musicAuthor, musicCopy, musicMask, musicSelect, musicSivCover, musicTitle, rvImages, selectAll, sivCover, tvDesc, tvDownload, tvDownloadMusic, tvDownloadVideo, tvUserName);
        }
        // getResourceName maps the numeric ID back to its package:id/name string, so the exception
        // shows, for example, package:id/rv_images.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
