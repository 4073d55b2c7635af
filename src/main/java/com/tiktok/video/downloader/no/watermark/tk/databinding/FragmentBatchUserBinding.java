package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentBatchUserBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final EditText editText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView secondTextView;

    /**
     * Each argument maps to the field at the same position. The two TextViews become textView,
     * then secondTextView, and the first ConstraintLayout is the root.
     */
    public FragmentBatchUserBinding(@NonNull ConstraintLayout constraintLayout,
        @NonNull EditText editText,
        @NonNull ImageView imageView,
        @NonNull TextView textView,
        @NonNull TextView textView2) {
        this.rootLayout = constraintLayout;
        this.editText = editText;
        this.imageView = imageView;
        this.textView = textView;
        this.secondTextView = textView2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
