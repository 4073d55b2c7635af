/*
 * Inflates item_rv_trends_timeline and binds its single child, a TextView with id tag_title, next
 * to the ConstraintLayout root. Inflation passes through bind, which throws a NullPointerException
 * naming tag_title if that view is absent.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class ItemRvTrendsTimelineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The one child view this binding exposes.
     */
    @NonNull
    public final TextView tagTitle;

    public ItemRvTrendsTimelineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tagTitle) {
        this.rootView = rootView;
        this.tagTitle = tagTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvTrendsTimelineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvTrendsTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false so the returned view is this layout's root; attachToParent=true then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_rv_trends_timeline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvTrendsTimelineBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tag_title;
            TextView tagTitle = rootView.findViewById(id);
            if (tagTitle == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout; any other root type fails with
            // ClassCastException.
            return new ItemRvTrendsTimelineBinding((ConstraintLayout) rootView, tagTitle);
        }
        // With a single lookup in bind, the name produced here is always that of tag_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
