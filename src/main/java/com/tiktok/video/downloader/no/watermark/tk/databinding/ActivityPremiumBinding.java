/*
 * Binds the activity_premium layout: close and restore images, two option texts and a continue
 * text under a ConstraintLayout root. bind finds the five children by ID and throws naming the
 * first missing one. The constructor then fills seven public fields, two of which are second names
 * for the option texts.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class ActivityPremiumBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivRestore;

    @NonNull
    public final TextView monSub;

    /**
     * otherOption is assigned the same object as monSub, and yearlyOption the same as anualSub, so
     * each pair always refers to one view and a change made through either field shows on that
     * single view.
     */
    @NonNull
    public final TextView otherOption;

    @NonNull
    public final TextView anualSub;

    @NonNull
    public final TextView yearlyOption;

    @NonNull
    public final TextView tvContinue;

    /**
     * Takes five child views, not seven: the aliased fields have no parameters and cannot be set
     * apart from their partners.
     */
    public ActivityPremiumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivRestore, @NonNull TextView monSub, @NonNull TextView anualSub, @NonNull TextView tvContinue) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivRestore = ivRestore;
        this.monSub = monSub;
        this.otherOption = monSub;
        this.anualSub = anualSub;
        this.yearlyOption = anualSub;
        this.tvContinue = tvContinue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the layout root, not parent, comes back to be bound;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_premium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPremiumBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup underway. If anual_sub is absent after the three views before it
        // are found, the break skips both tv_continue and the constructor, and the message names
        // anual_sub.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.iv_restore;
            ImageView ivRestore = rootView.findViewById(id);
            if (ivRestore == null) {
                break missingId;
            }
            id = R.id.mon_sub;
            TextView monSub = rootView.findViewById(id);
            if (monSub == null) {
                break missingId;
            }
            id = R.id.anual_sub;
            TextView anualSub = rootView.findViewById(id);
            if (anualSub == null) {
                break missingId;
            }
            id = R.id.tv_continue;
            TextView tvContinue = rootView.findViewById(id);
            if (tvContinue == null) {
                break missingId;
            }
            return new ActivityPremiumBinding((ConstraintLayout) rootView, ivClose, ivRestore, monSub, anualSub, tvContinue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
