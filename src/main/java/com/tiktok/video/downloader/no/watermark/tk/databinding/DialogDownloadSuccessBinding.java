/*
 * Ties the views of the dialog_download_success layout to typed fields, so code showing the dialog
 * needs no findViewById calls of its own. Both inflate overloads inflate the layout and hand its
 * root to bind, and bind can also take a root inflated elsewhere. bind looks up six views by id in
 * a fixed order and throws on the first one it cannot find. Otherwise it passes them to the
 * constructor, and getRoot returns the ConstraintLayout root that bind was given.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tiktok.video.downloader.no.watermark.tk.R;

/** DialogDownloadSuccessBinding Mô tả các thành phần giao diện của trang   */
public final class DialogDownloadSuccessBinding implements ViewBinding {
    /**
     * The root view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * View with id cl_root, found under the root and passed in as contentLayout.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ConstraintLayout buttonLayout;

    /**
     * ImageView with id iv_logo, passed in as successIcon.
     */
    @NonNull
    public final ImageView ivLogo;

    /**
     * TextView with id tv_title, from the sixth constructor argument.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * TextView with id tv_view, from the seventh argument.
     */
    @NonNull
    public final TextView tvView;

    /**
     * Arguments follow bind's lookup order. subtitleText, titleText and messageText share the
     * TextView type, so swapping two of them still compiles but puts the wrong views in tvTitle
     * and tvView.
     */
    public DialogDownloadSuccessBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout buttonLayout,
            @NonNull ImageView successIcon,
            @NonNull TextView subtitleText,
            @NonNull TextView titleText,
            @NonNull TextView messageText
    ) {
        this.rootLayout = rootLayout;
        this.clRoot = contentLayout;
        this.buttonLayout = buttonLayout;
        this.ivLogo = successIcon;
        this.tvTitle = titleText;
        this.tvView = messageText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogDownloadSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root's layout_ attributes have no
        // parent to build LayoutParams from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDownloadSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is not forwarded, because LayoutInflater returns the parent rather than
        // the inflated root when asked to attach, and bind needs the root. Passing parent still
        // lets the inflater build LayoutParams that suit it.
        View root = inflater.inflate(R.layout.dialog_download_success, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDownloadSuccessBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a failed lookup breaks out with id still set to the view that was
        // missing, so the lines after the block can report it; the block ends normally only
        // through its return.
        missingId: {
            id = R.id.cl_root;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.cl_button;
            ConstraintLayout buttonLayout = rootView.findViewById(id);
            if (buttonLayout == null) {
                break missingId;
            }
            id = R.id.iv_logo;
            ImageView successIcon = rootView.findViewById(id);
            if (successIcon == null) {
                break missingId;
            }
            id = R.id.tv_sub_title;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.tv_view;
            TextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }
            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new DialogDownloadSuccessBinding((ConstraintLayout) rootView, contentLayout, buttonLayout, successIcon, subtitleText, titleText, messageText);
        }
        // getResourceName gives the "package:id/name" form, so with iv_logo absent the message
        // ends in "id/iv_logo"; cl_root is checked first, so when several are missing the earliest
        // is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
