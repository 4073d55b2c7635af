/*
 * Binds dialog_to_get_username. bind checks ten ids in order (iv_illus, iv_close, sp_top,
 * sp_bottom, tv_title, tv_tip, ll_content, tv_step_1, tv_step_2, v_content) and passes them to the
 * constructor, which keeps the root, the ll_content LinearLayout and the v_content View in fields.
 * When a lookup fails, bind throws a NullPointerException with that id's resource name, so the
 * layout must contain every listed id.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class DialogToGetUsernameBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Holds the ll_content view.
     */
    @NonNull
    public final LinearLayout linearLayout;

    /**
     * Holds the v_content view, typed as a plain View so any widget class under that id fits.
     */
    @NonNull
    public final View contentView;

    /**
     * The LinearLayout sits between the second and third TextViews, matching the order of lookups
     * in bind; the call there must keep this exact sequence.
     */
    public DialogToGetUsernameBinding(@NonNull ConstraintLayout constraintLayout,
        @NonNull ImageView imageView,
        @NonNull ImageView imageView2,
        @NonNull Space space,
        @NonNull Space space2,
        @NonNull TextView textView,
        @NonNull TextView textView2,
        @NonNull LinearLayout linearLayout,
        @NonNull TextView textView3,
        @NonNull TextView textView4,
        @NonNull View view) {
        this.rootLayout = constraintLayout;
        this.linearLayout = linearLayout;
        this.contentView = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogToGetUsernameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogToGetUsernameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the layout root as the returned view; the parent only lends its
        // layout params type.
        View root = inflater.inflate(R.layout.dialog_to_get_username, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogToGetUsernameBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order decides the reported id: if both iv_illus and v_content are missing, the
        // message names iv_illus.
        missingId: {
            id = R.id.iv_illus;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView imageView2 = rootView.findViewById(id);
            if (imageView2 == null) {
                break missingId;
            }
            id = R.id.sp_top;
            Space space = rootView.findViewById(id);
            if (space == null) {
                break missingId;
            }
            id = R.id.sp_bottom;
            Space space2 = rootView.findViewById(id);
            if (space2 == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.tv_tip;
            TextView textView2 = rootView.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }
            id = R.id.ll_content;
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }
            id = R.id.tv_step_1;
            TextView textView3 = rootView.findViewById(id);
            if (textView3 == null) {
                break missingId;
            }
            id = R.id.tv_step_2;
            TextView textView4 = rootView.findViewById(id);
            if (textView4 == null) {
                break missingId;
            }
            // Assigned to View with no narrower type, so this lookup can fail only on absence, not
            // on a cast.
            id = R.id.v_content;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new DialogToGetUsernameBinding((ConstraintLayout) rootView, imageView, imageView2, space, space2, textView, textView2, linearLayout, textView3, textView4, view);
        }
        // id still holds the lookup that returned null, which the message names.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
