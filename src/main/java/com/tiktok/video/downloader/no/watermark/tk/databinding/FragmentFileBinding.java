/*
 * Binds fragment_file, a ConstraintLayout root with one RecyclerView under id rv_file. The
 * constructor stores that single view in three fields, so recyclerView, rvFile and listContainer
 * are interchangeable. bind throws naming rv_file when it is absent, and both inflate overloads go
 * through bind.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tiktok.video.downloader.no.watermark.tk.R;

/** FragmentFileBinding Mô tả các thành phần giao diện của trang   */
public final class FragmentFileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Same object as rvFile and listContainer.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView rvFile;

    /**
     * Third reference to the rv_file view; an adapter set through one field is seen through the
     * others.
     */
    @NonNull
    public final RecyclerView listContainer;

    /**
     * The argument named swipeRefresh is a plain RecyclerView and becomes rvFile, also reachable as
     * recyclerView.
     */
    public FragmentFileBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerView swipeRefresh
    ) {
        this.rootLayout = rootLayout;
        this.recyclerView = swipeRefresh;
        this.rvFile = swipeRefresh;
        this.listContainer = swipeRefresh;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the returned view the root that bind casts.
        View root = inflater.inflate(R.layout.fragment_file, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFileBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, breaking out can only mean rv_file is missing.
        missingId: {
            id = R.id.rv_file;
            RecyclerView swipeRefresh = rootView.findViewById(id);
            if (swipeRefresh == null) {
                break missingId;
            }
            // ClassCastException if the root is not a ConstraintLayout.
            return new FragmentFileBinding((ConstraintLayout) rootView, swipeRefresh);
        }
        // The message ends in "id/rv_file".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
