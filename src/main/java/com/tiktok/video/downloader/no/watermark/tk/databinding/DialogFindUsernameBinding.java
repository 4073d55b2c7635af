/*
 * Binds the dialog_find_username layout, a ConstraintLayout root, and exposes the root plus the
 * tv_got_it text view. bind requires iv_find, tv_got_it and tv_title to be present and throws
 * naming the first one it cannot find. Both inflate overloads finish in bind, so a missing view
 * fails at inflation.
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

/** DialogFindUsernameBinding Mô tả các thành phần giao diện của trang   */
public final class DialogFindUsernameBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * TextView with id tv_got_it, the constructor's third argument messageText.
     */
    @NonNull
    public final TextView tvGotIt;

    /**
     * Parameter order matches bind's lookups; messageText and titleText are both TextView, so
     * their positions alone decide which one fills tvGotIt.
     */
    public DialogFindUsernameBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView findIcon,
            @NonNull TextView messageText,
            @NonNull TextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.tvGotIt = messageText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogFindUsernameBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): nothing is attached and the root gets no
        // parent-based LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFindUsernameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the return value the inflated root, which bind casts; with true the
        // inflater would return parent instead.
        View root = inflater.inflate(R.layout.dialog_find_username, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFindUsernameBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id naming the view that was
        // missing.
        missingId: {
            id = R.id.iv_find;
            ImageView findIcon = rootView.findViewById(id);
            if (findIcon == null) {
                break missingId;
            }
            id = R.id.tv_got_it;
            TextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            return new DialogFindUsernameBinding((ConstraintLayout) rootView, findIcon, messageText, titleText);
        }
        // With tv_got_it and tv_title both missing, the lookups stop at tv_got_it and the message
        // ends in "id/tv_got_it".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
