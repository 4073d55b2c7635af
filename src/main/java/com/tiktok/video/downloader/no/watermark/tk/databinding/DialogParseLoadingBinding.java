/*
 * Binds dialog_parse_loading, exposing the ConstraintLayout root, the iv_close image as
 * loadingIcon and the Lottie view lav_parse_ani as lavParseAni. bind looks up iv_close,
 * lav_parse_ani, tv_title and tv_desc in order and throws with the resource name of the first
 * missing one. Both inflate overloads pass the inflated root through bind.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tiktok.video.downloader.no.watermark.tk.R;

/** DialogParseLoadingBinding Mô tả các thành phần giao diện của trang   */
public final class DialogParseLoadingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * ImageView with id iv_close, passed in as closeIcon.
     */
    @NonNull
    public final ImageView loadingIcon;

    /**
     * LottieAnimationView with id lav_parse_ani.
     */
    @NonNull
    public final LottieAnimationView lavParseAni;

    /**
     * Order matches bind's lookups; titleText and messageText are both TextView and have been
     * checked by bind before this runs.
     */
    public DialogParseLoadingBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView closeIcon,
            @NonNull LottieAnimationView loadingLav,
            @NonNull TextView titleText,
            @NonNull TextView messageText
    ) {
        this.rootLayout = rootLayout;
        this.loadingIcon = closeIcon;
        this.lavParseAni = loadingLav;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogParseLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogParseLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets false so it returns the layout root for bind, not parent.
        View root = inflater.inflate(R.layout.dialog_parse_loading, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogParseLoadingBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it holds the view that was missing.
        missingId: {
            id = R.id.iv_close;
            ImageView closeIcon = rootView.findViewById(id);
            if (closeIcon == null) {
                break missingId;
            }
            id = R.id.lav_parse_ani;
            LottieAnimationView loadingLav = rootView.findViewById(id);
            if (loadingLav == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.tv_desc;
            TextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }
            // ClassCastException if the root is not a ConstraintLayout.
            return new DialogParseLoadingBinding((ConstraintLayout) rootView, closeIcon, loadingLav, titleText, messageText);
        }
        // If lav_parse_ani is missing, the message ends in "id/lav_parse_ani" and the two text
        // views are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
