package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** DialogLinkErrorBinding Mô tả các thành phần giao diện của trang   */
public final class DialogLinkErrorBinding implements ViewBinding {
    /**
     * Final fields, assigned once in the constructor.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView messageText;

    /**
     * Here titleText precedes messageText, the reverse of DialogFindUsernameBinding; both are
     * TextView, so a swapped call still compiles.
     */
    public DialogLinkErrorBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView errorIcon,
            @NonNull TextView titleText,
            @NonNull TextView messageText
    ) {
        this.rootLayout = rootLayout;
        this.messageText = messageText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
