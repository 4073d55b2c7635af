/*
 * Inflates layout_view_bubble and binds a ConstraintLayout root plus two children: an ImageView
 * with id image_view_7 and an AutoTextView with id text_view_27. bind looks up image_view_7 first
 * and throws a NullPointerException naming whichever ID is missing first. Unlike most bindings
 * here, the root field is public and getRoot returns it typed as View.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tiktok.video.downloader.no.watermark.media.ui.view.AutoTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class LayoutViewBubbleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView7;

    @NonNull
    public final AutoTextView textView27;

    /**
     * Stores the three references as passed, without checks.
     */
    public LayoutViewBubbleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView7,
            @NonNull AutoTextView textView27) {
        this.rootView = rootView;
        this.imageView7 = imageView7;
        this.textView27 = textView27;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutViewBubbleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutViewBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Returns the layout root because attach is false; attachToParent=true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_view_bubble, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutViewBubbleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image_view_7;
            ImageView imageView7 = rootView.findViewById(id);
            if (imageView7 == null) {
                break missingId;
            }
            id = R.id.text_view_27;
            AutoTextView textView27 = rootView.findViewById(id);
            if (textView27 == null) {
                break missingId;
            }
            // The cast throws ClassCastException unless the root is a ConstraintLayout.
            return new LayoutViewBubbleBinding((ConstraintLayout) rootView, imageView7, textView27);
        }
        // Name of the missing ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
