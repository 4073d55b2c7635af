/*
 * Binds fragment_download, whose ConstraintLayout root holds an EditText, a clear image, a
 * RecyclerViewPlus, two text views and a plain View. bind looks up et_input, iv_clear_paste,
 * rv_download, tv_download, tv_clean and v_delete_mode in that order and throws naming the first
 * absent one. Otherwise it passes all six to the constructor, which stores every one, and both
 * inflate overloads end in bind.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tiktok.video.downloader.no.watermark.media.ui.view.RecyclerViewPlus;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tiktok.video.downloader.no.watermark.tk.R;

/** FragmentDownloadBinding Mô tả các thành phần giao diện của trang   */
public final class FragmentDownloadBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * EditText with id et_input.
     */
    @NonNull
    public final EditText etInput;

    /**
     * ImageView with id iv_clear_paste.
     */
    @NonNull
    public final ImageView ivClearPaste;

    /**
     * RecyclerViewPlus with id rv_download.
     */
    @NonNull
    public final RecyclerViewPlus rvDownload;

    /**
     * TextView with id tv_download.
     */
    @NonNull
    public final TextView tvDownload;

    /**
     * TextView with id tv_clean.
     */
    @NonNull
    public final TextView messageText;

    /**
     * View with id v_delete_mode; typed as View, so any widget class under that id passes bind.
     */
    @NonNull
    public final View dividerView;

    /**
     * Parameter names differ from fields: editText becomes etInput, deleteIcon ivClearPaste,
     * recyclerView rvDownload, downloadText tvDownload, cleanText messageText, and the View
     * isDeleteMode becomes dividerView.
     */
    public FragmentDownloadBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull EditText editText,
            @NonNull ImageView deleteIcon,
            @NonNull RecyclerViewPlus recyclerView,
            @NonNull TextView downloadText,
            @NonNull TextView cleanText,
            @NonNull View isDeleteMode
    ) {
        this.rootLayout = rootLayout;
        this.etInput = editText;
        this.ivClearPaste = deleteIcon;
        this.rvDownload = recyclerView;
        // downloadText and cleanText are both TextView, so argument order alone separates
        // tvDownload from messageText.
        this.tvDownload = downloadText;
        this.messageText = cleanText;
        this.dividerView = isDeleteMode;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false makes the inflater return the root that bind needs.
        View root = inflater.inflate(R.layout.fragment_download, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDownloadBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id set to the lookup that failed.
        missingId: {
            id = R.id.et_input;
            EditText editText = rootView.findViewById(id);
            if (editText == null) {
                break missingId;
            }
            id = R.id.iv_clear_paste;
            ImageView deleteIcon = rootView.findViewById(id);
            if (deleteIcon == null) {
                break missingId;
            }
            id = R.id.rv_download;
            RecyclerViewPlus recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.tv_download;
            TextView downloadText = rootView.findViewById(id);
            if (downloadText == null) {
                break missingId;
            }
            id = R.id.tv_clean;
            TextView cleanText = rootView.findViewById(id);
            if (cleanText == null) {
                break missingId;
            }
            // v_delete_mode is assigned to a View, so this step can fail only when the id is
            // absent, not on its type.
            id = R.id.v_delete_mode;
            View isDeleteMode = rootView.findViewById(id);
            if (isDeleteMode == null) {
                break missingId;
            }
            // ClassCastException if the root is not a ConstraintLayout.
            return new FragmentDownloadBinding((ConstraintLayout) rootView, editText, deleteIcon, recyclerView, downloadText, cleanText, isDeleteMode);
        }
        // If rv_download is missing, the message ends in "id/rv_download" and the three later
        // views are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
