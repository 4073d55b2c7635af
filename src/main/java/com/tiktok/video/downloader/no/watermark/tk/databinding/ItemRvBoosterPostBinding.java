/*
 * Binds one post item: a ConstraintLayout root holding a RadiusImageView cover, a duration text,
 * image tag, select and more icons, and two Groups. bind looks up seven children by id and builds
 * the binding, or throws a NullPointerException naming the first missing id. The Groups let
 * callers change the visibility of whole sets of views in one call.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.tiktok.video.downloader.no.watermark.media.ui.view.RadiusImageView;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class ItemRvBoosterPostBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RadiusImageView ivCover;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final ImageView ivImageTag;

    /**
     * cbSelect is typed ImageView, so it has no checked state of its own; any selected look must
     * be set through its image or other properties.
     */
    @NonNull
    public final ImageView cbSelect;

    /**
     * A ConstraintLayout Group; its visibility applies to the views it references in the layout.
     */
    @NonNull
    public final Group gSelect;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final Group gViewMore;

    /**
     * Three ImageView arguments and two Groups are all positional, so their order must match
     * bind's call exactly. Among the ImageViews it is image tag, select, then more, and the select
     * group comes before the view-more group.
     */
    public ItemRvBoosterPostBinding(@NonNull ConstraintLayout rootView, @NonNull RadiusImageView ivCover, @NonNull TextView tvDuration, @NonNull ImageView ivImageTag, @NonNull ImageView cbSelect, @NonNull Group gSelect, @NonNull ImageView ivMore, @NonNull Group gViewMore) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvDuration = tvDuration;
        this.ivImageTag = ivImageTag;
        this.cbSelect = cbSelect;
        this.gSelect = gSelect;
        this.ivMore = ivMore;
        this.gViewMore = gViewMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvBoosterPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvBoosterPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent gives layout params only; attaching is done below and requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_rv_booster_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvBoosterPostBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // iv_cover is requested as RadiusImageView; if the layout declares another type there,
            // the assignment fails with ClassCastException.
            id = R.id.iv_cover;
            RadiusImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }
            id = R.id.tv_duration;
            TextView tvDuration = rootView.findViewById(id);
            if (tvDuration == null) {
                break missingId;
            }
            id = R.id.iv_image_tag;
            ImageView ivImageTag = rootView.findViewById(id);
            if (ivImageTag == null) {
                break missingId;
            }
            id = R.id.cb_select;
            ImageView cbSelect = rootView.findViewById(id);
            if (cbSelect == null) {
                break missingId;
            }
            id = R.id.g_select;
            Group gSelect = rootView.findViewById(id);
            if (gSelect == null) {
                break missingId;
            }
            id = R.id.iv_more;
            ImageView ivMore = rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }
            id = R.id.g_view_more;
            Group gViewMore = rootView.findViewById(id);
            if (gViewMore == null) {
                break missingId;
            }
            // The root cast needs a ConstraintLayout, and the arguments follow the constructor
            // order.
            return new ItemRvBoosterPostBinding((ConstraintLayout) rootView, ivCover, tvDuration, ivImageTag, cbSelect, gSelect, ivMore, gViewMore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
