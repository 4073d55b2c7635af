/*
 * Binds the dialog_purchase_success layout. bind looks up eight views by id (cv_avatar,
 * iv_success, iv_avatar, sp_empty, tv_title, gtv_message, tv_sub_title, tv_ok), throws naming the
 * first absent one, then builds the binding from them. The binding exposes the ConstraintLayout
 * root and five of those views as fields, and the card, avatar image and space must also be
 * present for bind to succeed. Both inflate overloads end in bind.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tiktok.video.downloader.no.watermark.media.ui.view.GradientTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tiktok.video.downloader.no.watermark.tk.R;

/** DialogPurchaseSuccessBinding Mô tả các thành phần giao diện của trang   */
public final class DialogPurchaseSuccessBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * ImageView with id iv_success.
     */
    @NonNull
    public final ImageView successIcon;

    /**
     * TextView with id tv_title.
     */
    @NonNull
    public final TextView titleText;

    /**
     * GradientTextView with id gtv_message, passed in as messageText.
     */
    @NonNull
    public final GradientTextView gradientText;

    /**
     * TextView with id tv_sub_title, passed in as subtitleText; gtv_message is in gradientText,
     * not here.
     */
    @NonNull
    public final TextView messageText;

    /**
     * TextView with id tv_ok.
     */
    @NonNull
    public final TextView actionText;

    /**
     * The TextView parameters titleText, subtitleText and actionText are told apart only by
     * position, so they must follow the lookup order tv_title, tv_sub_title, tv_ok.
     */
    public DialogPurchaseSuccessBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull CardView avatarCard,
            @NonNull ImageView successIcon,
            @NonNull ImageView avatarImage,
            @NonNull Space emptyIcon,
            @NonNull TextView titleText,
            @NonNull GradientTextView messageText,
            @NonNull TextView subtitleText,
            @NonNull TextView actionText
    ) {
        this.rootLayout = rootLayout;
        this.successIcon = successIcon;
        this.titleText = titleText;
        this.gradientText = messageText;
        this.messageText = subtitleText;
        this.actionText = actionText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the returned view the layout root that bind casts.
        View root = inflater.inflate(R.layout.dialog_purchase_success, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPurchaseSuccessBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: break skips the constructor call and leaves id on the failed lookup.
        missingId: {
            id = R.id.cv_avatar;
            CardView avatarCard = rootView.findViewById(id);
            if (avatarCard == null) {
                break missingId;
            }
            id = R.id.iv_success;
            ImageView successIcon = rootView.findViewById(id);
            if (successIcon == null) {
                break missingId;
            }
            id = R.id.iv_avatar;
            ImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.sp_empty;
            Space emptyIcon = rootView.findViewById(id);
            if (emptyIcon == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.gtv_message;
            GradientTextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.tv_sub_title;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.tv_ok;
            TextView actionText = rootView.findViewById(id);
            if (actionText == null) {
                break missingId;
            }
            // ClassCastException if the root is not a ConstraintLayout.
            return new DialogPurchaseSuccessBinding((ConstraintLayout) rootView, avatarCard, successIcon, avatarImage, emptyIcon, titleText, messageText, subtitleText, actionText);
        }
        // With sp_empty missing, the message ends in "id/sp_empty"; the views after it in the
        // order are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
