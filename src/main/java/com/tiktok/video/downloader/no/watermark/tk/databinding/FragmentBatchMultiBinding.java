/*
 * Binds R.layout.fragment_batch_multi to eleven typed fields, each named after the id it is found
 * by. inflate builds the tree and passes its root to bind. bind looks up the ids in order and
 * throws, naming the first one missing, or builds the binding, and getRoot returns the root
 * ConstraintLayout.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tiktok.video.downloader.no.watermark.media.ui.view.RecyclerViewPlus;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class FragmentBatchMultiBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * b, g and h are typed as plain View, so only View methods are available on them without a
     * cast.
     */
    @NonNull
    public final View b;

    @NonNull
    public final LinearLayout c;

    @NonNull
    public final LinearLayout d;

    @NonNull
    public final RecyclerViewPlus e;

    @NonNull
    public final ImageView f;

    @NonNull
    public final View g;

    @NonNull
    public final View h;

    @NonNull
    public final TextView j;

    @NonNull
    public final ImageView k;

    @NonNull
    public final TextView l;

    @NonNull
    public final TextView m;

    /**
     * Positional arguments, several of the same type (three Views, two LinearLayouts, two
     * ImageViews, three TextViews). bind passes them in declaration order, so a swap would compile
     * but bind the wrong view.
     */
    public FragmentBatchMultiBinding(@NonNull ConstraintLayout rootView, @NonNull View b, @NonNull LinearLayout c, @NonNull LinearLayout d, @NonNull RecyclerViewPlus e, @NonNull ImageView f, @NonNull View g, @NonNull View h, @NonNull TextView j, @NonNull ImageView k, @NonNull TextView l, @NonNull TextView m) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBatchMultiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBatchMultiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Not attached during inflation, so the returned view is the layout root that bind
        // searches.
        View root = inflater.inflate(R.layout.fragment_batch_multi, parent, false);
        // Needs a non-null parent whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBatchMultiBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so on failure it holds the id of the first view not found.
        int id;
        missingId: {
            // Lookups run in constructor order, and the first null skips every later check.
            id = R.id.b;
            View b = rootView.findViewById(id);
            if (b == null) {
                break missingId;
            }
            id = R.id.c;
            LinearLayout c = rootView.findViewById(id);
            if (c == null) {
                break missingId;
            }
            id = R.id.d;
            LinearLayout d = rootView.findViewById(id);
            if (d == null) {
                break missingId;
            }
            id = R.id.e;
            // findViewById is generic, so the cast to RecyclerViewPlus happens on this assignment.
            // A view of another type under this id throws ClassCastException here instead of
            // taking the missing-id path.
            RecyclerViewPlus e = rootView.findViewById(id);
            if (e == null) {
                break missingId;
            }
            id = R.id.f;
            ImageView f = rootView.findViewById(id);
            if (f == null) {
                break missingId;
            }
            id = R.id.g;
            View g = rootView.findViewById(id);
            if (g == null) {
                break missingId;
            }
            id = R.id.h;
            View h = rootView.findViewById(id);
            if (h == null) {
                break missingId;
            }
            id = R.id.j;
            TextView j = rootView.findViewById(id);
            if (j == null) {
                break missingId;
            }
            id = R.id.k;
            ImageView k = rootView.findViewById(id);
            if (k == null) {
                break missingId;
            }
            id = R.id.l;
            TextView l = rootView.findViewById(id);
            if (l == null) {
                break missingId;
            }
            id = R.id.m;
            TextView m = rootView.findViewById(id);
            if (m == null) {
                break missingId;
            }
            // Requires the root to be a ConstraintLayout; any other type throws
            // ClassCastException.
            return new FragmentBatchMultiBinding((ConstraintLayout) rootView, b, c, d, e, f, g, h, j, k, l, m);
        }
        // Resolves the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
