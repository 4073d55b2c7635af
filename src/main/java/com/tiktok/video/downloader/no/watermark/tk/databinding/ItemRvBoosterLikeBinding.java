/*
 * Binds one likes item: a ConstraintLayout root with a likes count text and a coin text. bind
 * resolves both by id and returns the binding, or throws a NullPointerException whose message
 * names the first id not found.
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

public final class ItemRvBoosterLikeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvLikesCount;

    @NonNull
    public final TextView tvCoin;

    /**
     * The two TextViews are positional, likes count first and coin second; swapping them at the
     * call in bind would compile and show values in the wrong views.
     */
    public ItemRvBoosterLikeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvLikesCount, @NonNull TextView tvCoin) {
        this.rootView = rootView;
        this.tvLikesCount = tvLikesCount;
        this.tvCoin = tvCoin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvBoosterLikeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and carries no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvBoosterLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_rv_booster_like, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvBoosterLikeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is assigned before each lookup so the throw after the block can name the exact
            // missing view.
            id = R.id.tv_likes_count;
            TextView tvLikesCount = rootView.findViewById(id);
            if (tvLikesCount == null) {
                break missingId;
            }
            id = R.id.tv_coin;
            TextView tvCoin = rootView.findViewById(id);
            if (tvCoin == null) {
                break missingId;
            }
            // A root of any type other than ConstraintLayout fails this cast with
            // ClassCastException.
            return new ItemRvBoosterLikeBinding((ConstraintLayout) rootView, tvLikesCount, tvCoin);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
