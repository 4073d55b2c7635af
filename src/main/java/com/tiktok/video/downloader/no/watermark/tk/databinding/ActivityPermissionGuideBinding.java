/*
 * Binds the activity_permission_guide layout, whose ConstraintLayout root holds the one TextView
 * with ID c that bind looks up. inflate builds the tree and calls bind, and bind throws if that
 * view is absent, so c is never null on a returned binding.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class ActivityPermissionGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView c;

    public ActivityPermissionGuideBinding(@NonNull ConstraintLayout rootView, @NonNull TextView c) {
        this.rootView = rootView;
        this.c = c;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPermissionGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPermissionGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the returned root is the layout's own, then adds it to
        // parent only on request; parent must be non-null in that case.
        View root = inflater.inflate(R.layout.activity_permission_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPermissionGuideBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.c;
            TextView c = rootView.findViewById(id);
            if (c == null) {
                break missingId;
            }
            // The cast runs after the lookup, so a root of another type throws ClassCastException
            // even when c exists.
            return new ActivityPermissionGuideBinding((ConstraintLayout) rootView, c);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
