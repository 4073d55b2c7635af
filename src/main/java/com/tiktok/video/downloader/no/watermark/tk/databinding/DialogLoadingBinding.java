/*
 * Binds the dialog_loading layout: bind requires a Lottie animation view with id lav_loading and a
 * text view with id tv_title under a ConstraintLayout root, and the binding exposes the root. Both
 * inflate overloads inflate the layout and pass its root to bind.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tiktok.video.downloader.no.watermark.tk.R;

/** DialogLoadingBinding Mô tả các thành phần giao diện của trang   */
public final class DialogLoadingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Receives the root and the two views bind found, in lookup order.
     */
    public DialogLoadingBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull LottieAnimationView loadingLav,
            @NonNull TextView titleText
    ) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root, not parent, is returned because attach is false; attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks out with id set to it; lav_loading is checked first, so if both
        // are absent the message names lav_loading.
        missingId: {
            id = R.id.lav_loading;
            LottieAnimationView loadingLav = rootView.findViewById(id);
            if (loadingLav == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new DialogLoadingBinding((ConstraintLayout) rootView, loadingLav, titleText);
        }
        // The message carries the full resource name, ending in "id/tv_title" when only the title
        // is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
