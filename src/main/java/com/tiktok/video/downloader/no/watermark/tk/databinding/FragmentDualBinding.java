/*
 * Binds fragment_dual, a ConstraintLayout root holding the iv_download image and the tik_web view,
 * exposed as ivDownload and tikWeb. bind checks iv_download, then tik_web, and throws naming the
 * first one absent. Both inflate overloads finish in bind.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tiktok.video.downloader.no.watermark.media.ui.view.TikWeb;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tiktok.video.downloader.no.watermark.tk.R;

/** FragmentDualBinding Mô tả các thành phần giao diện của trang   */
public final class FragmentDualBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * ImageView with id iv_download.
     */
    @NonNull
    public final ImageView ivDownload;

    /**
     * TikWeb with id tik_web.
     */
    @NonNull
    public final TikWeb tikWeb;

    /**
     * ivDownload is filled from the ImageView argument closeIcon, while the parameter named
     * previewImage is the TikWeb that becomes tikWeb.
     */
    public FragmentDualBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView closeIcon,
            @NonNull TikWeb previewImage
    ) {
        this.rootLayout = rootLayout;
        this.ivDownload = closeIcon;
        this.tikWeb = previewImage;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentDualBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is false so bind receives the root rather than parent.
        View root = inflater.inflate(R.layout.fragment_dual, parent, false);
        if (attachToParent) {
            // A true flag needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDualBinding bind(@NonNull View rootView) {
        int id;
        // id records the current lookup so a break can report it.
        missingId: {
            id = R.id.iv_download;
            ImageView closeIcon = rootView.findViewById(id);
            if (closeIcon == null) {
                break missingId;
            }
            id = R.id.tik_web;
            // tik_web must be a TikWeb; another class under that id throws ClassCastException at
            // this assignment.
            TikWeb previewImage = rootView.findViewById(id);
            if (previewImage == null) {
                break missingId;
            }
            // ClassCastException if the root is not a ConstraintLayout.
            return new FragmentDualBinding((ConstraintLayout) rootView, closeIcon, previewImage);
        }
        // With both views absent, the message ends in "id/iv_download", the first one checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
