/*
 * Inflates menu_songs_rank_filter and binds a LinearLayout root with three TextView children:
 * tv_views, tv_likes and tv_videos. bind resolves them in that order and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class MenuSongsRankFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvViews;

    @NonNull
    public final TextView tvLikes;

    @NonNull
    public final TextView tvVideos;

    /**
     * The three TextView parameters are interchangeable to the compiler, so bind's argument order
     * is what keeps each field on its matching view.
     */
    public MenuSongsRankFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvViews, @NonNull TextView tvLikes, @NonNull TextView tvVideos) {
        this.rootView = rootView;
        this.tvViews = tvViews;
        this.tvLikes = tvLikes;
        this.tvVideos = tvVideos;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuSongsRankFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuSongsRankFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the root itself is returned; a true attachToParent requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.menu_songs_rank_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuSongsRankFilterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // First lookup; if both tv_views and tv_videos were missing, the message would name
            // tv_views.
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
            id = R.id.tv_videos;
            TextView tvVideos = rootView.findViewById(id);
            if (tvVideos == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new MenuSongsRankFilterBinding((LinearLayout) rootView, tvViews, tvLikes, tvVideos);
        }
        // Converts the missing ID to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
