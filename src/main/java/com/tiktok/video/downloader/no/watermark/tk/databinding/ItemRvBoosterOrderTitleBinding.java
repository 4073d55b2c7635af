/*
 * Binds a title row: a ConstraintLayout root holding one title TextView. bind finds it under
 * tv_title or throws a NullPointerException naming that id.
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

public final class ItemRvBoosterOrderTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTitle;

    public ItemRvBoosterOrderTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvBoosterOrderTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is inflated detached and without layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvBoosterOrderTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView below is called without a
        // check.
        View root = inflater.inflate(R.layout.item_rv_booster_order_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvBoosterOrderTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The labeled block guards this single lookup; on failure, id already holds tv_title
            // for the message below.
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            // The root must itself be a ConstraintLayout; otherwise this cast throws
            // ClassCastException.
            return new ItemRvBoosterOrderTitleBinding((ConstraintLayout) rootView, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
