/*
 * Binds fragment_booster_order, a ConstraintLayout root with one RecyclerViewPlus under id
 * rv_orders, exposed as rvOrders. bind throws naming rv_orders if it is absent, and both inflate
 * overloads go through bind.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tiktok.video.downloader.no.watermark.media.ui.view.RecyclerViewPlus;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tiktok.video.downloader.no.watermark.tk.R;

/** FragmentBoosterOrderBinding Mô tả các thành phần giao diện của trang   */
public final class FragmentBoosterOrderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * RecyclerViewPlus with id rv_orders; a view of another class under that id makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final RecyclerViewPlus rvOrders;

    /**
     * The second argument is named swipeRefresh but typed RecyclerViewPlus; it becomes the rvOrders
     * field.
     */
    public FragmentBoosterOrderBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerViewPlus swipeRefresh
    ) {
        this.rootLayout = rootLayout;
        this.rvOrders = swipeRefresh;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentBoosterOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBoosterOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is withheld so the inflater returns the layout root, not parent.
        View root = inflater.inflate(R.layout.fragment_booster_order, parent, false);
        if (attachToParent) {
            // A null parent here, with attachToParent true, throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBoosterOrderBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, a break can only mean rv_orders was not found.
        missingId: {
            id = R.id.rv_orders;
            RecyclerViewPlus swipeRefresh = rootView.findViewById(id);
            if (swipeRefresh == null) {
                break missingId;
            }
            // ClassCastException if the root is not a ConstraintLayout.
            return new FragmentBoosterOrderBinding((ConstraintLayout) rootView, swipeRefresh);
        }
        // The message ends in "id/rv_orders", the only id checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
