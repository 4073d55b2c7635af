/*
 * Binds the dialog_add_to_folder layout. bind requires rv_folder, sp_top, tv_add_to and
 * tv_new_folder, then builds the binding, passing the root ConstraintLayout for both of the
 * constructor's ConstraintLayout parameters. rvFolder, tvAddTo and tvNewFolder then give dialog
 * code direct access to those views. A missing id ends bind with a NullPointerException naming it.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.tiktok.video.downloader.no.watermark.media.ui.view.RecyclerViewPlus;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class DialogAddToFolderBinding implements ViewBinding {

    /**
     * The dialog's root; getRoot returns it typed as a plain View.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerViewPlus rvFolder;

    @NonNull
    public final TextView tvAddTo;

    @NonNull
    public final TextView tvNewFolder;

    /**
     * Two ConstraintLayouts are passed and the first becomes the root, so swapping them changes
     * what getRoot returns. tvAddTo and tvNewFolder follow the order of the two TextView
     * arguments.
     */
    public DialogAddToFolderBinding(@NonNull ConstraintLayout constraintLayout,
        @NonNull ConstraintLayout constraintLayout2,
        @NonNull RecyclerViewPlus recyclerViewPlus,
        @NonNull Space space,
        @NonNull TextView textView,
        @NonNull TextView textView2) {
        this.rootLayout = constraintLayout;
        this.rvFolder = recyclerViewPlus;
        this.tvAddTo = textView;
        this.tvNewFolder = textView2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogAddToFolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddToFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Detached inflation keeps the returned view the layout root, so bind searches and casts
        // the right object; attaching with a null parent would fail at addView.
        View root = inflater.inflate(R.layout.dialog_add_to_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddToFolderBinding bind(@NonNull View rootView) {
        int id;
        // rv_folder is checked first, so it is the id named when it and later ids are all missing.
        missingId: {
            id = R.id.rv_folder;
            RecyclerViewPlus recyclerViewPlus = rootView.findViewById(id);
            if (recyclerViewPlus == null) {
                break missingId;
            }
            id = R.id.sp_top;
            Space space = rootView.findViewById(id);
            if (space == null) {
                break missingId;
            }
            id = R.id.tv_add_to;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.tv_new_folder;
            TextView textView2 = rootView.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }
            // rootView fills both ConstraintLayout slots, so rootLayout is that same root either
            // way; it must be a ConstraintLayout or the cast throws.
            return new DialogAddToFolderBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, recyclerViewPlus, space, textView, textView2);
        }
        // Reached only through a break, with id still set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
