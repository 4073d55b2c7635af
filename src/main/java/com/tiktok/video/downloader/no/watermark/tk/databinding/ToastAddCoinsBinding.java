/*
 * Inflates toast_add_coins and binds its LinearLayout root plus one TextView with id tv_add_coins.
 * bind throws a NullPointerException naming tv_add_coins if that view is not found.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class ToastAddCoinsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAddCoins;

    /**
     * Stores the root and the text view as given.
     */
    public ToastAddCoinsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddCoins) {
        this.rootView = rootView;
        this.tvAddCoins = tvAddCoins;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToastAddCoinsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastAddCoinsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach false so the inflated root is returned; a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.toast_add_coins, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastAddCoinsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The single required child; a miss leaves id set to this value for the error path.
            id = R.id.tv_add_coins;
            TextView tvAddCoins = rootView.findViewById(id);
            if (tvAddCoins == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new ToastAddCoinsBinding((LinearLayout) rootView, tvAddCoins);
        }
        // Produces the resource name of tv_add_coins for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
