/*
 * Inflates menu_creators_filter and binds a LinearLayout root with three TextView children:
 * tv_followers, tv_views and tv_likes. bind looks them up in that order and constructs the binding
 * when all three exist; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class MenuCreatorsFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvFollowers;

    @NonNull
    public final TextView tvViews;

    @NonNull
    public final TextView tvLikes;

    /**
     * All three children share the TextView type, so the order of arguments in bind's call decides
     * which view each field holds.
     */
    public MenuCreatorsFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFollowers, @NonNull TextView tvViews, @NonNull TextView tvLikes) {
        this.rootView = rootView;
        this.tvFollowers = tvFollowers;
        this.tvViews = tvViews;
        this.tvLikes = tvLikes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuCreatorsFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuCreatorsFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach false keeps the return value the inflated root; attachToParent=true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.menu_creators_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuCreatorsFilterBinding bind(@NonNull View rootView) {
        // Tracks the current ID; after a break it is the one that was not found.
        int id;
        missingId: {
            id = R.id.tv_followers;
            TextView tvFollowers = rootView.findViewById(id);
            if (tvFollowers == null) {
                break missingId;
            }
            id = R.id.tv_views;
            TextView tvViews = rootView.findViewById(id);
            if (tvViews == null) {
                break missingId;
            }
            id = R.id.tv_likes;
            TextView tvLikes = rootView.findViewById(id);
            if (tvLikes == null) {
                break missingId;
            }
            // Throws ClassCastException unless the root is a LinearLayout.
            return new MenuCreatorsFilterBinding((LinearLayout) rootView, tvFollowers, tvViews, tvLikes);
        }
        // Resource name of the missing ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
