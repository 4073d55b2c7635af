/*
 * Binds dialog_batch_downloading, whose root ConstraintLayout must contain cl_content, siv_cover,
 * rv_list, sp_top and tv_title. bind looks these up in that order, then passes the root and the
 * found views to the constructor; the siv_cover view becomes imageView and the tv_title view
 * becomes textView. A missing id makes bind throw a NullPointerException naming it.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.tiktok.video.downloader.no.watermark.media.ui.view.RecyclerViewPlus;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class DialogBatchDownloadingBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Holds the view found under siv_cover, a Material ShapeableImageView.
     */
    @NonNull
    public final ShapeableImageView imageView;

    @NonNull
    public final RecyclerViewPlus rvList;

    /**
     * Holds the view found under tv_title.
     */
    @NonNull
    public final TextView textView;

    /**
     * Two ConstraintLayouts arrive: the first, the cast root, becomes rootLayout, and the second
     * is the cl_content view bind found inside it.
     */
    public DialogBatchDownloadingBinding(@NonNull ConstraintLayout constraintLayout,
        @NonNull ConstraintLayout constraintLayout2,
        @NonNull ShapeableImageView shapeableImageView,
        @NonNull RecyclerViewPlus recyclerViewPlus,
        @NonNull Space space,
        @NonNull TextView textView) {
        this.rootLayout = constraintLayout;
        this.imageView = shapeableImageView;
        this.rvList = recyclerViewPlus;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogBatchDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBatchDownloadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; the returned view is the layout root, which
        // bind needs.
        View root = inflater.inflate(R.layout.dialog_batch_downloading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBatchDownloadingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // cl_content is checked first, so when several ids are missing the exception names it.
            id = R.id.cl_content;
            ConstraintLayout constraintLayout2 = rootView.findViewById(id);
            if (constraintLayout2 == null) {
                break missingId;
            }
            id = R.id.siv_cover;
            ShapeableImageView shapeableImageView = rootView.findViewById(id);
            if (shapeableImageView == null) {
                break missingId;
            }
            id = R.id.rv_list;
            RecyclerViewPlus recyclerViewPlus = rootView.findViewById(id);
            if (recyclerViewPlus == null) {
                break missingId;
            }
            id = R.id.sp_top;
            // The Space type here is android.widget.Space; a sp_top view of another class fails
            // the implicit cast with ClassCastException.
            Space space = rootView.findViewById(id);
            if (space == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout for this cast to succeed.
            return new DialogBatchDownloadingBinding((ConstraintLayout) rootView, constraintLayout2, shapeableImageView, recyclerViewPlus, space, textView);
        }
        // id still holds the failed lookup, so its resource name identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
