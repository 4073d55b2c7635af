/*
 * Binds the menu dialog layout: a FrameLayout root with seven text views, one per menu action.
 * Both inflate overloads inflate the layout and delegate to bind. bind finds each text view by ID
 * in the order its fields are declared. If any is absent, bind throws a NullPointerException
 * naming that ID. A binding exists only when all seven views were found.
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

public final class DialogMenuBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvCopyLink;

    @NonNull
    public final TextView tvCopyText;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvFavorite;

    @NonNull
    public final TextView tvMove;

    @NonNull
    public final TextView tvPlay;

    @NonNull
    public final TextView tvShare;

    /**
     * All seven parameters are TextViews, so the compiler cannot catch a reordering. The order
     * here must match the call in bind, or, for example, tvDelete could end up holding the share
     * view.
     */
    public DialogMenuBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCopyLink, @NonNull TextView tvCopyText, @NonNull TextView tvDelete, @NonNull TextView tvFavorite, @NonNull TextView tvMove, @NonNull TextView tvPlay, @NonNull TextView tvShare) {
        this.rootView = rootView;
        this.tvCopyLink = tvCopyLink;
        this.tvCopyText = tvCopyText;
        this.tvDelete = tvDelete;
        this.tvFavorite = tvFavorite;
        this.tvMove = tvMove;
        this.tvPlay = tvPlay;
        this.tvShare = tvShare;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_menu, parent, false);
        // parent must be non-null if this is true, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMenuBinding bind(@NonNull View rootView) {
        // Declared before the labeled block so it still names the failed lookup after a break.
        int id;
        // Checks run top to bottom and stop at the first null. For example, if tv_move and
        // tv_share were both absent, only tv_move would be reported.
        missingId: {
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
            id = R.id.tv_delete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }
            id = R.id.tv_favorite;
            TextView tvFavorite = rootView.findViewById(id);
            if (tvFavorite == null) {
                break missingId;
            }
            id = R.id.tv_move;
            TextView tvMove = rootView.findViewById(id);
            if (tvMove == null) {
                break missingId;
            }
            id = R.id.tv_play;
            TextView tvPlay = rootView.findViewById(id);
            if (tvPlay == null) {
                break missingId;
            }
            id = R.id.tv_share;
            TextView tvShare = rootView.findViewById(id);
            if (tvShare == null) {
                break missingId;
            }
            // The cast requires the layout's root element to be a FrameLayout, or it throws
            // ClassCastException.
            return new DialogMenuBinding((FrameLayout) rootView, tvCopyLink, tvCopyText, tvDelete, tvFavorite, tvMove, tvPlay, tvShare);
        }
        // Turns the numeric ID into its package:id/name form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
