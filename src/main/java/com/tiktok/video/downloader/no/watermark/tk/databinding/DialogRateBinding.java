/*
 * Binds the dialog_rate layout, exposing the ConstraintLayout root, the iv_rate and iv_expired_bg
 * images and the tv_desc text. bind requires five ids (iv_rate, iv_expired_bg, tv_title, tv_desc,
 * tv_desc_2) and throws naming the first absent one. Both inflate overloads end in bind.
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

/** DialogRateBinding Mô tả các thành phần giao diện của trang   */
public final class DialogRateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * ImageView with id iv_rate, passed in as rateIcon.
     */
    @NonNull
    public final ImageView starIcon;

    /**
     * TextView with id tv_desc, the description1Text argument; tv_desc_2 must also exist for bind
     * to succeed.
     */
    @NonNull
    public final TextView tvDesc;

    /**
     * ImageView with id iv_expired_bg, passed in as closeIcon. dialog_no_task uses the same id,
     * and each bind searches only the root it is given.
     */
    @NonNull
    public final ImageView ivExpiredBg;

    /**
     * The three TextView parameters follow the lookup order tv_title, tv_desc, tv_desc_2; tvDesc
     * depends on description1Text being the second of them.
     */
    public DialogRateBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView rateIcon,
            @NonNull ImageView closeIcon,
            @NonNull TextView titleText,
            @NonNull TextView description1Text,
            @NonNull TextView description2Text
    ) {
        this.rootLayout = rootLayout;
        this.starIcon = rateIcon;
        this.tvDesc = description1Text;
        this.ivExpiredBg = closeIcon;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The flag is kept from the inflater so the root, not parent, reaches bind.
        View root = inflater.inflate(R.layout.dialog_rate, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRateBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id naming the view that was missing.
        missingId: {
            id = R.id.iv_rate;
            ImageView rateIcon = rootView.findViewById(id);
            if (rateIcon == null) {
                break missingId;
            }
            id = R.id.iv_expired_bg;
            ImageView closeIcon = rootView.findViewById(id);
            if (closeIcon == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.tv_desc;
            TextView description1Text = rootView.findViewById(id);
            if (description1Text == null) {
                break missingId;
            }
            id = R.id.tv_desc_2;
            TextView description2Text = rootView.findViewById(id);
            if (description2Text == null) {
                break missingId;
            }
            // ClassCastException if the root is not a ConstraintLayout.
            return new DialogRateBinding((ConstraintLayout) rootView, rateIcon, closeIcon, titleText, description1Text, description2Text);
        }
        // If tv_desc_2 alone is missing, every earlier check passes and the message ends in
        // "id/tv_desc_2".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
