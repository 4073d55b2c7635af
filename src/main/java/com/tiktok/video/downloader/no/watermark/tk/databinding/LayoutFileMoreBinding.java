/*
 * Inflates R.layout.layout_file_more and binds its root and five TextViews by id into one holder.
 * Both inflate overloads hand the root to bind, which checks each id in a fixed order and throws
 * naming the first one it cannot find. The root must be a LinearLayout, because bind casts it to
 * that type, and getRoot returns it with that type.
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

public final class LayoutFileMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvPlay;

    @NonNull
    public final TextView tvCopyLink;

    @NonNull
    public final TextView tvCopyText;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvDelete;

    public LayoutFileMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPlay, @NonNull TextView tvCopyLink, @NonNull TextView tvCopyText, @NonNull TextView tvShare, @NonNull TextView tvDelete) {
        this.rootView = rootView;
        this.tvPlay = tvPlay;
        this.tvCopyLink = tvCopyLink;
        this.tvCopyText = tvCopyText;
        this.tvShare = tvShare;
        this.tvDelete = tvDelete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFileMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFileMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that the call returns the menu's own root; attaching, when
        // asked for, is done next and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_file_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFileMoreBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so after a break it names the missing view. If both
        // tv_share and tv_delete are absent, only tv_share is reported, because it is checked
        // first.
        missingId: {
            id = R.id.tv_play;
            TextView tvPlay = rootView.findViewById(id);
            if (tvPlay == null) {
                break missingId;
            }
            id = R.id.tv_copy_link;
            TextView tvCopyLink = rootView.findViewById(id);
            if (tvCopyLink == null) {
                break missingId;
            }
            id = R.id.tv_copy_text;
            TextView tvCopyText = rootView.findViewById(id);
            if (tvCopyText == null) {
                break missingId;
            }
            id = R.id.tv_share;
            TextView tvShare = rootView.findViewById(id);
            if (tvShare == null) {
                break missingId;
            }
            id = R.id.tv_delete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's root is anything other than a
            // LinearLayout.
            return new LayoutFileMoreBinding((LinearLayout) rootView, tvPlay, tvCopyLink, tvCopyText, tvShare, tvDelete);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException carrying the resource name of id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
