/*
 * Binds one country row: a ConstraintLayout root with a single country name text. bind finds it
 * under tv_country_name or throws a NullPointerException naming that id.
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

public final class ItemRvCountryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The only child exposed; the root stays private and is reached through getRoot.
     */
    @NonNull
    public final TextView tvCountryName;

    public ItemRvCountryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCountryName) {
        this.rootView = rootView;
        this.tvCountryName = tvCountryName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with the parent but not attaching keeps its layout params; attachToParent true
        // then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_rv_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvCountryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_country_name;
            TextView tvCountryName = rootView.findViewById(id);
            if (tvCountryName == null) {
                break missingId;
            }
            // Reached only after the lookup succeeded; the cast requires the root to be a
            // ConstraintLayout.
            return new ItemRvCountryBinding((ConstraintLayout) rootView, tvCountryName);
        }
        // getResourceName gives a readable name ending in id/tv_country_name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
