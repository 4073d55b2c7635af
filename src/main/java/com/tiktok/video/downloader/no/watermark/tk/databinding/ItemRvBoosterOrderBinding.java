/*
 * Binds one order item: a ConstraintLayout root that contains an inner ConstraintLayout, a cover
 * image, id, tag, date, cost and task texts, and a delete icon. inflate creates the tree and
 * defers to bind, which looks up nine children in order and throws a NullPointerException naming
 * the first that is absent. All child fields are public and final, while the root stays private
 * behind getRoot.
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
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class ItemRvBoosterOrderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by id under cl_root. findViewById also checks the view it is called on, so this equals
     * the root only if the root itself carries that id.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ShapeableImageView ivCover;

    @NonNull
    public final TextView tvUniqueId;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvCostCoins;

    @NonNull
    public final TextView tvTaskProgress;

    @NonNull
    public final TextView tvTaskTotal;

    /**
     * ivDelete is a plain ImageView; bind sets no click handling on it.
     */
    @NonNull
    public final ImageView ivDelete;

    /**
     * Six of the arguments are TextViews, in the order unique id, tag, date, cost coins, task
     * progress, task total, and the compiler cannot catch a swap among them.
     */
    public ItemRvBoosterOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull ShapeableImageView ivCover, @NonNull TextView tvUniqueId, @NonNull TextView tvTag, @NonNull TextView tvDate, @NonNull TextView tvCostCoins, @NonNull TextView tvTaskProgress, @NonNull TextView tvTaskTotal, @NonNull ImageView ivDelete) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.ivCover = ivCover;
        this.tvUniqueId = tvUniqueId;
        this.tvTag = tvTag;
        this.tvDate = tvDate;
        this.tvCostCoins = tvCostCoins;
        this.tvTaskProgress = tvTaskProgress;
        this.tvTaskTotal = tvTaskTotal;
        this.ivDelete = ivDelete;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvBoosterOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvBoosterOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; addView below runs only when attachToParent is
        // true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_rv_booster_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvBoosterOrderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // cl_root is looked up first, so if it is absent the error names it even when other
            // views are missing too.
            id = R.id.cl_root;
            ConstraintLayout clRoot = rootView.findViewById(id);
            if (clRoot == null) {
                break missingId;
            }
            id = R.id.iv_cover;
            ShapeableImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }
            id = R.id.tv_unique_id;
            TextView tvUniqueId = rootView.findViewById(id);
            if (tvUniqueId == null) {
                break missingId;
            }
            id = R.id.tv_tag;
            TextView tvTag = rootView.findViewById(id);
            if (tvTag == null) {
                break missingId;
            }
            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }
            id = R.id.tv_cost_coins;
            TextView tvCostCoins = rootView.findViewById(id);
            if (tvCostCoins == null) {
                break missingId;
            }
            id = R.id.tv_task_progress;
            TextView tvTaskProgress = rootView.findViewById(id);
            if (tvTaskProgress == null) {
                break missingId;
            }
            id = R.id.tv_task_total;
            TextView tvTaskTotal = rootView.findViewById(id);
            if (tvTaskTotal == null) {
                break missingId;
            }
            id = R.id.iv_delete;
            ImageView ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }
            // Arguments follow the constructor's declared order; the root must be a
            // ConstraintLayout or the cast throws.
            return new ItemRvBoosterOrderBinding((ConstraintLayout) rootView, clRoot, ivCover, tvUniqueId, tvTag, tvDate, tvCostCoins, tvTaskProgress, tvTaskTotal, ivDelete);
        }
        // The resource name, such as one ending in id/iv_delete, replaces the numeric id in the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
