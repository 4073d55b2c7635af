/*
 * Inflates item_tab_trends and binds its FrameLayout root plus one TextView with id tab_title.
 * bind throws a NullPointerException naming tab_title if that view cannot be found.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class ItemTabTrendsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tabTitle;

    /**
     * Stores the root and the title view without checks.
     */
    public ItemTabTrendsBinding(@NonNull FrameLayout rootView, @NonNull TextView tabTitle) {
        this.rootView = rootView;
        this.tabTitle = tabTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTabTrendsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTabTrendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach false makes inflate return the layout root; attachToParent=true then requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_tab_trends, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTabTrendsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tab_title;
            TextView tabTitle = rootView.findViewById(id);
            if (tabTitle == null) {
                break missingId;
            }
            // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
            return new ItemTabTrendsBinding((FrameLayout) rootView, tabTitle);
        }
        // Resource name of tab_title, the one required child, used when it is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
