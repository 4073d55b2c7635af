/*
 * Binds dialog_favorite_menu, a FrameLayout root holding three TextViews. bind requires tv_delete,
 * tv_rename and tv_select in that order, and the constructor stores them as textView,
 * secondTextView and thirdTextView respectively. If one is absent, bind throws a
 * NullPointerException naming the first missing id.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class DialogFavoriteMenuBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    /**
     * The tv_delete view.
     */
    @NonNull
    public final TextView textView;

    /**
     * The tv_rename view.
     */
    @NonNull
    public final TextView secondTextView;

    /**
     * The tv_select view.
     */
    @NonNull
    public final TextView thirdTextView;

    public DialogFavoriteMenuBinding(@NonNull FrameLayout frameLayout,
        @NonNull TextView textView,
        @NonNull TextView textView2,
        @NonNull TextView textView3) {
        this.rootLayout = frameLayout;
        this.textView = textView;
        this.secondTextView = textView2;
        this.thirdTextView = textView3;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Typed as View, so callers cast to reach FrameLayout methods.
        return rootLayout;
    }

    @NonNull
    public static DialogFavoriteMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFavoriteMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so bind receives the FrameLayout root; attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_favorite_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFavoriteMenuBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_delete;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.tv_rename;
            TextView textView2 = rootView.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }
            id = R.id.tv_select;
            TextView textView3 = rootView.findViewById(id);
            if (textView3 == null) {
                break missingId;
            }
            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new DialogFavoriteMenuBinding((FrameLayout) rootView, textView, textView2, textView3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
