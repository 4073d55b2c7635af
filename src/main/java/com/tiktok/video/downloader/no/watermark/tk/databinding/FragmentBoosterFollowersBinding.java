/*
 * Binds fragment_booster_followers. bind requires six views by id (cl_content, iv_on_shelves,
 * iv_avatar, iv_out_shelves, rv_followers_coin, tv_title) and throws naming the first absent one.
 * The binding exposes the ConstraintLayout root, the content layout, the ShapeableImageView
 * avatar, the RecyclerViewPlus list and the title as fields. Both inflate overloads end in bind.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.tiktok.video.downloader.no.watermark.media.ui.view.RecyclerViewPlus;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tiktok.video.downloader.no.watermark.tk.R;

/** FragmentBoosterFollowersBinding Mô tả các thành phần giao diện của trang   */
public final class FragmentBoosterFollowersBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * ConstraintLayout with id cl_content.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * ShapeableImageView with id iv_avatar.
     */
    @NonNull
    public final ShapeableImageView ivAvatar;

    /**
     * RecyclerViewPlus with id rv_followers_coin, passed in as recyclerView.
     */
    @NonNull
    public final RecyclerViewPlus rvFollowersCoin;

    /**
     * TextView with id tv_title.
     */
    @NonNull
    public final TextView titleText;

    /**
     * onShelvesIcon and outShelvesIcon come from iv_on_shelves and iv_out_shelves; as both are
     * ImageView, their places either side of avatarImage must match bind's call.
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
        this.ivAvatar = avatarImage;
        this.rvFollowersCoin = recyclerView;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentBoosterFollowersBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBoosterFollowersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is withheld from the inflater so bind receives the root rather than parent.
        View root = inflater.inflate(R.layout.fragment_booster_followers, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBoosterFollowersBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id set to that view.
        missingId: {
            id = R.id.cl_content;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.iv_on_shelves;
            ImageView onShelvesIcon = rootView.findViewById(id);
            if (onShelvesIcon == null) {
                break missingId;
            }
            id = R.id.iv_avatar;
            // findViewById's generic result is cast on assignment, so a plain ImageView under
            // iv_avatar throws ClassCastException here.
            ShapeableImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.iv_out_shelves;
            ImageView outShelvesIcon = rootView.findViewById(id);
            if (outShelvesIcon == null) {
                break missingId;
            }
            id = R.id.rv_followers_coin;
            RecyclerViewPlus recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            // ClassCastException if the root is not a ConstraintLayout.
            return new FragmentBoosterFollowersBinding((ConstraintLayout) rootView, contentLayout, onShelvesIcon, avatarImage, outShelvesIcon, recyclerView, titleText);
        }
        // If iv_out_shelves is missing, the message ends in "id/iv_out_shelves"; rv_followers_coin
        // and tv_title are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
