/*
 * Binds one download item: a ConstraintLayout root holding a plain View, cover and mask images, a
 * media tag, a RadiusImageView, author, description, tag and status texts, a status icon, a
 * CircleProgress, and link, share and delete icons. inflate builds the tree and passes it to bind,
 * which looks up fourteen children in a fixed order and throws a NullPointerException naming the
 * first one absent. All child fields are public and final, while the root stays private behind
 * getRoot.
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
import com.tiktok.video.downloader.no.watermark.media.ui.view.CircleProgress;
import com.tiktok.video.downloader.no.watermark.media.ui.view.RadiusImageView;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class ItemRvDownloadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed only as View, so callers get just the View API; the layout decides what kind of view
     * sits under v_download_item.
     */
    @NonNull
    public final View vDownloadItem;

    @NonNull
    public final ShapeableImageView sivCover;

    /**
     * A second ShapeableImageView next to sivCover, found under siv_mask. The two share a type and
     * are told apart only by position in the constructor.
     */
    @NonNull
    public final ShapeableImageView sivMask;

    @NonNull
    public final ImageView ivMediaTag;

    @NonNull
    public final RadiusImageView rivWebPromote;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final ImageView ivDownloadStatus;

    /**
     * A CircleProgress from the app's view package; bind only finds it and sets no value.
     */
    @NonNull
    public final CircleProgress downloadProgress;

    @NonNull
    public final ImageView ivLink;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivDelete;

    /**
     * Fifteen positional arguments with repeated types: two ShapeableImageViews, four TextViews
     * and five ImageViews can be swapped without compile errors. bind passes them in its lookup
     * order.
     */
    public ItemRvDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull View vDownloadItem, @NonNull ShapeableImageView sivCover, @NonNull ShapeableImageView sivMask, @NonNull ImageView ivMediaTag, @NonNull RadiusImageView rivWebPromote, @NonNull TextView tvUserName, @NonNull TextView tvDesc, @NonNull TextView tvTag, @NonNull TextView tvStatus, @NonNull ImageView ivDownloadStatus, @NonNull CircleProgress downloadProgress, @NonNull ImageView ivLink, @NonNull ImageView ivShare, @NonNull ImageView ivDelete) {
        this.rootView = rootView;
        this.vDownloadItem = vDownloadItem;
        this.sivCover = sivCover;
        this.sivMask = sivMask;
        this.ivMediaTag = ivMediaTag;
        this.rivWebPromote = rivWebPromote;
        this.tvUserName = tvUserName;
        this.tvDesc = tvDesc;
        this.tvTag = tvTag;
        this.tvStatus = tvStatus;
        this.ivDownloadStatus = ivDownloadStatus;
        this.downloadProgress = downloadProgress;
        this.ivLink = ivLink;
        this.ivShare = ivShare;
        this.ivDelete = ivDelete;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; addView below attaches when attachToParent is
        // true and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_rv_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvDownloadBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each id is stored before its lookup, so breaking out of the block leaves id on the
            // view that came back null; v_download_item is tried first.
            id = R.id.v_download_item;
            View vDownloadItem = rootView.findViewById(id);
            if (vDownloadItem == null) {
                break missingId;
            }
            id = R.id.siv_cover;
            ShapeableImageView sivCover = rootView.findViewById(id);
            if (sivCover == null) {
                break missingId;
            }
            id = R.id.siv_mask;
            ShapeableImageView sivMask = rootView.findViewById(id);
            if (sivMask == null) {
                break missingId;
            }
            id = R.id.iv_media_tag;
            ImageView ivMediaTag = rootView.findViewById(id);
            if (ivMediaTag == null) {
                break missingId;
            }
            // riv_web_promote must exist and be a RadiusImageView; a layout without it fails bind
            // even if callers never show it.
            id = R.id.riv_web_promote;
            RadiusImageView rivWebPromote = rootView.findViewById(id);
            if (rivWebPromote == null) {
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
            id = R.id.tv_tag;
            TextView tvTag = rootView.findViewById(id);
            if (tvTag == null) {
                break missingId;
            }
            id = R.id.tv_status;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }
            id = R.id.iv_download_status;
            ImageView ivDownloadStatus = rootView.findViewById(id);
            if (ivDownloadStatus == null) {
                break missingId;
            }
            id = R.id.download_progress;
            // If the view under download_progress is not a CircleProgress, the assignment throws
            // ClassCastException rather than returning null.
            CircleProgress downloadProgress = rootView.findViewById(id);
            if (downloadProgress == null) {
                break missingId;
            }
            id = R.id.iv_link;
            ImageView ivLink = rootView.findViewById(id);
            if (ivLink == null) {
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
            // The root cast needs a ConstraintLayout; children follow the constructor's declared
            // order.
            return new ItemRvDownloadBinding((ConstraintLayout) rootView, vDownloadItem, sivCover, sivMask, ivMediaTag, rivWebPromote, tvUserName, tvDesc, tvTag, tvStatus, ivDownloadStatus, downloadProgress, ivLink, ivShare, ivDelete);
        }
        // The resource name, for example one ending in id/iv_share, turns the numeric id into
        // readable text for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
