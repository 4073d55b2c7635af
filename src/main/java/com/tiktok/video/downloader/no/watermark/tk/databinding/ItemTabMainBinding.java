/*
 * Inflates item_tab_main and binds a LinearLayout root with two children, an ImageView with id
 * tab_icon and a TextView with id tab_title. bind resolves tab_icon first, then tab_title, and
 * throws a NullPointerException naming whichever is missing first.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class ItemTabMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView tabIcon;

    @NonNull
    public final TextView tabTitle;

    /**
     * Keeps the three references as given; no checks are made here.
     */
    public ItemTabMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView tabIcon, @NonNull TextView tabTitle) {
        this.rootView = rootView;
        this.tabIcon = tabIcon;
        this.tabTitle = tabTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTabMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTabMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // inflate with attach false returns the root itself; when attachToParent is true, parent
        // must not be null.
        View root = inflater.inflate(R.layout.item_tab_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTabMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If both children are missing, the message names tab_icon, since it is checked first.
            id = R.id.tab_icon;
            ImageView tabIcon = rootView.findViewById(id);
            if (tabIcon == null) {
                break missingId;
            }
            id = R.id.tab_title;
            TextView tabTitle = rootView.findViewById(id);
            if (tabTitle == null) {
                break missingId;
            }
            // Fails with ClassCastException if the layout root is not a LinearLayout.
            return new ItemTabMainBinding((LinearLayout) rootView, tabIcon, tabTitle);
        }
        // The missing ID's resource name, appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
