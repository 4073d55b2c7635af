/*
 * Binds the item_rv_file_favorite layout. bind looks up thirteen ids in order (cl_item, tv_name,
 * tv_size, cb_select, iv_more, then iv_preview_N and iv_play_N for N from 1 to 4) and passes them
 * with the cast root to the constructor, which stores each in the field of matching name. A
 * missing id ends bind with a NullPointerException naming it.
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
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class ItemRvFileFavoriteBinding implements ViewBinding {
    /**
     * Private; callers reach it through getRoot, which returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by id cl_item; it is the root itself only if the root carries that id.
     */
    @NonNull
    public final ConstraintLayout clItem;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSize;

    /**
     * Bound as an ImageView, so a cb_select view of another class, such as a CheckBox, fails the
     * cast in bind.
     */
    @NonNull
    public final ImageView cbSelect;

    @NonNull
    public final ImageView ivMore;

    /**
     * Preview and play views come in numbered pairs sharing the index N from 1 to 4, so code
     * filling slot 3 uses ivPreview3 together with ivPlay3.
     */
    @NonNull
    public final ImageView ivPreview1;

    @NonNull
    public final ImageView ivPlay1;

    @NonNull
    public final ImageView ivPreview2;

    @NonNull
    public final ImageView ivPlay2;

    @NonNull
    public final ImageView ivPreview3;

    @NonNull
    public final ImageView ivPlay3;

    @NonNull
    public final ImageView ivPreview4;

    @NonNull
    public final ImageView ivPlay4;

    /**
     * Fourteen positional parameters, ten of them ImageViews, so a reordered call in bind compiles
     * yet puts images in the wrong slots.
     */
    public ItemRvFileFavoriteBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clItem, @NonNull TextView tvName, @NonNull TextView tvSize, @NonNull ImageView cbSelect, @NonNull ImageView ivMore, @NonNull ImageView ivPreview1, @NonNull ImageView ivPlay1, @NonNull ImageView ivPreview2, @NonNull ImageView ivPlay2, @NonNull ImageView ivPreview3, @NonNull ImageView ivPlay3, @NonNull ImageView ivPreview4, @NonNull ImageView ivPlay4) {
        this.rootView = rootView;
        this.clItem = clItem;
        this.tvName = tvName;
        this.tvSize = tvSize;
        this.cbSelect = cbSelect;
        this.ivMore = ivMore;
        this.ivPreview1 = ivPreview1;
        this.ivPlay1 = ivPlay1;
        this.ivPreview2 = ivPreview2;
        this.ivPlay2 = ivPlay2;
        this.ivPreview3 = ivPreview3;
        this.ivPlay3 = ivPlay3;
        this.ivPreview4 = ivPreview4;
        this.ivPlay4 = ivPlay4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the private root with its ConstraintLayout type kept.
        return rootView;
    }

    @NonNull
    public static ItemRvFileFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvFileFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout root comes back because attachToRoot is false; attachToParent true requires a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.item_rv_file_favorite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvFileFavoriteBinding bind(@NonNull View rootView) {
        int id;
        // The first failed lookup breaks out to the throw, so later ids go unchecked.
        missingId: {
            id = R.id.cl_item;
            ConstraintLayout clItem = rootView.findViewById(id);
            if (clItem == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_size;
            TextView tvSize = rootView.findViewById(id);
            if (tvSize == null) {
                break missingId;
            }
            id = R.id.cb_select;
            ImageView cbSelect = rootView.findViewById(id);
            if (cbSelect == null) {
                break missingId;
            }
            id = R.id.iv_more;
            ImageView ivMore = rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }
            // Lookups alternate preview then play per index, so with both iv_preview_2 and
            // iv_play_2 missing the message names iv_preview_2.
            id = R.id.iv_preview_1;
            ImageView ivPreview1 = rootView.findViewById(id);
            if (ivPreview1 == null) {
                break missingId;
            }
            id = R.id.iv_play_1;
            ImageView ivPlay1 = rootView.findViewById(id);
            if (ivPlay1 == null) {
                break missingId;
            }
            id = R.id.iv_preview_2;
            ImageView ivPreview2 = rootView.findViewById(id);
            if (ivPreview2 == null) {
                break missingId;
            }
            id = R.id.iv_play_2;
            ImageView ivPlay2 = rootView.findViewById(id);
            if (ivPlay2 == null) {
                break missingId;
            }
            id = R.id.iv_preview_3;
            ImageView ivPreview3 = rootView.findViewById(id);
            if (ivPreview3 == null) {
                break missingId;
            }
            id = R.id.iv_play_3;
            ImageView ivPlay3 = rootView.findViewById(id);
            if (ivPlay3 == null) {
                break missingId;
            }
            id = R.id.iv_preview_4;
            ImageView ivPreview4 = rootView.findViewById(id);
            if (ivPreview4 == null) {
                break missingId;
            }
            id = R.id.iv_play_4;
            ImageView ivPlay4 = rootView.findViewById(id);
            if (ivPlay4 == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new ItemRvFileFavoriteBinding((ConstraintLayout) rootView, clItem, tvName, tvSize, cbSelect, ivMore, ivPreview1, ivPlay1, ivPreview2, ivPlay2, ivPreview3, ivPlay3, ivPreview4, ivPlay4);
        }
        // id holds the lookup that returned null, turned into a package:id/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
