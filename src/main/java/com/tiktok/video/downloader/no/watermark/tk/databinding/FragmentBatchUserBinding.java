/*
 * Binds fragment_batch_user. bind requires et_input, iv_clear_paste, tv_help and tv_download in
 * that order and fills etInput, ivClearPaste, tvHelp and tvDownload from them. inflate makes the
 * tree and hands its root to bind. A missing id stops bind with a NullPointerException that names
 * the first id not found.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class FragmentBatchUserBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Typed as EditText, so the et_input view must be an EditText or a subclass, or the assignment
     * in bind throws ClassCastException.
     */
    @NonNull
    public final EditText etInput;

    @NonNull
    public final ImageView ivClearPaste;

    @NonNull
    public final TextView tvHelp;

    @NonNull
    public final TextView tvDownload;

    /**
     * Each argument maps to the field at the same position. The two TextViews become tvHelp,
     * then tvDownload, and the first ConstraintLayout is the root.
     */
    public FragmentBatchUserBinding(@NonNull ConstraintLayout constraintLayout,
        @NonNull EditText editText,
        @NonNull ImageView imageView,
        @NonNull TextView textView,
        @NonNull TextView textView2) {
        this.rootLayout = constraintLayout;
        this.etInput = editText;
        this.ivClearPaste = imageView;
        this.tvHelp = textView;
        this.tvDownload = textView2;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout root typed as a plain View.
        return rootLayout;
    }

    @NonNull
    public static FragmentBatchUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBatchUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root; attachToParent true then
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_batch_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBatchUserBinding bind(@NonNull View rootView) {
        int id;
        // If et_input is missing the block ends at once, and later ids are not checked.
        missingId: {
            id = R.id.et_input;
            EditText editText = rootView.findViewById(id);
            if (editText == null) {
                break missingId;
            }
            id = R.id.iv_clear_paste;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.tv_help;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.tv_download;
            TextView textView2 = rootView.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout for this cast to succeed.
            return new FragmentBatchUserBinding((ConstraintLayout) rootView, editText, imageView, textView, textView2);
        }
        // Converts the failed id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
