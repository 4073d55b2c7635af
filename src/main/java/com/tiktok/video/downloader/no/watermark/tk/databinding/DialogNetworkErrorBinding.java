/*
 * Binds dialog_network_error, keeping its ConstraintLayout root and the tv_ok text view as tvOk.
 * bind needs iv_error, tv_title and tv_ok, checks them in that order and throws naming the first
 * one absent. Every route to a binding, through either inflate overload or a direct bind call,
 * passes those checks.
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

/** DialogNetworkErrorBinding Mô tả các thành phần giao diện của trang   */
public final class DialogNetworkErrorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * TextView with id tv_ok, passed in as messageText.
     */
    @NonNull
    public final TextView tvOk;

    /**
     * tvOk is set from the fourth argument; giving titleText there would compile, since both are
     * TextView, and store tv_title instead.
     */
    public DialogNetworkErrorBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView errorIcon,
            @NonNull TextView titleText,
            @NonNull TextView messageText
    ) {
        this.rootLayout = rootLayout;
        this.tvOk = messageText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNetworkErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to addView so that the inflater returns the layout root for bind.
        View root = inflater.inflate(R.layout.dialog_network_error, parent, false);
        if (attachToParent) {
            // With attachToParent true and parent null this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNetworkErrorBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup so the lines after this block can name what was not found.
        missingId: {
            id = R.id.iv_error;
            ImageView errorIcon = rootView.findViewById(id);
            if (errorIcon == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.tv_ok;
            TextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }
            // A root that is not a ConstraintLayout fails this cast.
            return new DialogNetworkErrorBinding((ConstraintLayout) rootView, errorIcon, titleText, messageText);
        }
        // With tv_ok absent but the others present, the message ends in "id/tv_ok".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
