/*
 * Inflates menu_videos_rank_filter and binds a LinearLayout root with four TextView children:
 * tv_views, tv_likes, tv_comments and tv_shares. bind looks them up in that order and returns the
 * binding when all four exist, otherwise it throws a NullPointerException naming the first missing
 * ID.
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

public final class MenuVideosRankFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvViews;

    @NonNull
    public final TextView tvLikes;

    @NonNull
    public final TextView tvComments;

    @NonNull
    public final TextView tvShares;

    /**
     * Four parameters of one type; bind's argument order is what maps each field to its view.
     */
    public MenuVideosRankFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvViews, @NonNull TextView tvLikes, @NonNull TextView tvComments, @NonNull TextView tvShares) {
        this.rootView = rootView;
        this.tvViews = tvViews;
        this.tvLikes = tvLikes;
        this.tvComments = tvComments;
        this.tvShares = tvShares;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuVideosRankFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuVideosRankFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Unattached inflation returns the layout root; attachToParent=true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.menu_videos_rank_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuVideosRankFilterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup sets id first, so after a break id names the missing view.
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
            // Third lookup; reaching it means tv_views and tv_likes were found.
            id = R.id.tv_comments;
            TextView tvComments = rootView.findViewById(id);
            if (tvComments == null) {
                break missingId;
            }
            id = R.id.tv_shares;
            TextView tvShares = rootView.findViewById(id);
            if (tvShares == null) {
                break missingId;
            }
            // The cast throws ClassCastException unless the root is a LinearLayout.
            return new MenuVideosRankFilterBinding((LinearLayout) rootView, tvViews, tvLikes, tvComments, tvShares);
        }
        // Resource name of the missing ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
