/*
 * Binds item_vp_player_image, a FrameLayout root holding a PhotoView with id pv_image. inflate
 * builds the tree and bind looks up pv_image, returning the binding or throwing a
 * NullPointerException that names the id when it is absent.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.github.chrisbanes.photoview.PhotoView;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class ItemVpPlayerImageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * A PhotoView from the PhotoView library; the pv_image view must be that class or a subclass,
     * or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final PhotoView pvImage;

    public ItemVpPlayerImageBinding(@NonNull FrameLayout rootView, @NonNull PhotoView pvImage) {
        this.rootView = rootView;
        this.pvImage = pvImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVpPlayerImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVpPlayerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; bind receives the FrameLayout root because
        // attachToRoot is false.
        View root = inflater.inflate(R.layout.item_vp_player_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVpPlayerImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.pv_image;
            PhotoView pvImage = rootView.findViewById(id);
            if (pvImage == null) {
                break missingId;
            }
            // The root must be a FrameLayout, or this cast throws.
            return new ItemVpPlayerImageBinding((FrameLayout) rootView, pvImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
