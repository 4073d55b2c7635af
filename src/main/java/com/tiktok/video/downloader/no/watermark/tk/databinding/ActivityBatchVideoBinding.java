/*
 * Wraps the activity_batch_video layout, whose ConstraintLayout root must contain a
 * RecyclerViewPlus with id rv_batch. inflate creates the tree and passes it to bind, which looks
 * up rv_batch and either builds the binding or throws a NullPointerException naming the absent id.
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

/**
 * getRoot returns the ConstraintLayout given as the first argument.
 */
public final class ActivityBatchVideoBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerViewPlus rvBatch;

    public ActivityBatchVideoBinding(@NonNull ConstraintLayout constraintLayout,
        @NonNull RecyclerViewPlus recyclerViewPlus) {
        this.rootLayout = constraintLayout;
        this.rvBatch = recyclerViewPlus;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityBatchVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBatchVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached even when attaching, so the layout root and not the parent reaches
        // bind; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_batch_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBatchVideoBinding bind(@NonNull View rootView) {
        int id;
        // A missing rv_batch breaks out of this block to the throw; finding it returns before the
        // block ends.
        missingId: {
            id = R.id.rv_batch;
            RecyclerViewPlus recyclerViewPlus = rootView.findViewById(id);
            if (recyclerViewPlus == null) {
                break missingId;
            }
            // The cast requires the layout root to be a ConstraintLayout.
            return new ActivityBatchVideoBinding((ConstraintLayout) rootView, recyclerViewPlus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
