package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.tiktok.video.downloader.no.watermark.media.ui.view.RecyclerViewPlus;

/** FragmentBoosterFollowersBinding Mô tả các thành phần giao diện của trang   */
public final class FragmentBoosterFollowersBinding implements ViewBinding {
    /**
     * All fields are final and set only in the constructor; getRoot returns rootLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final RecyclerViewPlus recyclerView;

    @NonNull
    public final TextView titleText;

    /**
     * Seven positional arguments: two ConstraintLayouts come first, root then content, and the
     * ShapeableImageView avatarImage sits between two plain ImageViews, so order alone keeps each
     * field on its view.
     */
    public FragmentBoosterFollowersBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView onShelvesIcon,
            @NonNull ShapeableImageView avatarImage,
            @NonNull ImageView outShelvesIcon,
            @NonNull RecyclerViewPlus recyclerView,
            @NonNull TextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
