/*
 * Turns the activity_create_like_successfully layout into a typed holder. inflate parses the
 * layout, bind looks up each required child by ID and hands them to the constructor, and getRoot
 * returns the top ConstraintLayout for use as content. The five children are checked in a fixed
 * order, and the first one that is absent stops binding with a NullPointerException that names its
 * resource. The binding keeps only final references, so it is tied to the one view tree it was
 * built from.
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

public final class ActivityCreateLikeSuccessfullyBinding implements ViewBinding {
    /**
     * Top of the inflated tree. bind casts the passed root to this type, so a layout whose root is
     * not a ConstraintLayout fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ShapeableImageView userAvatar;

    @NonNull
    public final TextView tvAddCount;

    @NonNull
    public final TextView tvCheckProgress;

    @NonNull
    public final TextView tvOk;

    public ActivityCreateLikeSuccessfullyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull ShapeableImageView userAvatar, @NonNull TextView tvAddCount, @NonNull TextView tvCheckProgress, @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.userAvatar = userAvatar;
        this.tvAddCount = tvAddCount;
        this.tvCheckProgress = tvCheckProgress;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateLikeSuccessfullyBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree: with a null parent no layout params are derived from a parent
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateLikeSuccessfullyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the parent, when given, only supplies layout params, and the
        // inflater returns the layout's own root for bind rather than the parent.
        View root = inflater.inflate(R.layout.activity_create_like_successfully, parent, false);
        // A true flag with a null parent throws NullPointerException at addView, so callers must
        // pass a parent whenever they ask for attachment.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateLikeSuccessfullyBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends every failed lookup to one error path. id is set before each
        // lookup, so after a break it still holds the ID that was not found.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.user_avatar;
            ShapeableImageView userAvatar = rootView.findViewById(id);
            if (userAvatar == null) {
                break missingId;
            }
            id = R.id.tv_add_count;
            TextView tvAddCount = rootView.findViewById(id);
            if (tvAddCount == null) {
                break missingId;
            }
            id = R.id.tv_check_progress;
            TextView tvCheckProgress = rootView.findViewById(id);
            if (tvCheckProgress == null) {
                break missingId;
            }
            id = R.id.tv_ok;
            TextView tvOk = rootView.findViewById(id);
            if (tvOk == null) {
                break missingId;
            }
            return new ActivityCreateLikeSuccessfullyBinding((ConstraintLayout) rootView, ivClose, userAvatar, tvAddCount, tvCheckProgress, tvOk);
        }
        // For example, if iv_close is found but user_avatar is not, id equals R.id.user_avatar
        // here and the message ends with that ID's package-qualified resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
