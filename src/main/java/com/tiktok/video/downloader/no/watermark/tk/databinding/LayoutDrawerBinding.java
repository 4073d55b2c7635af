/*
 * Inflates R.layout.layout_drawer and binds its root and nine child views by id into one holder of
 * typed, non-null references. Both inflate overloads end in bind, which looks the views up in a
 * fixed order and either returns a holder for all of them or throws naming the first id it could
 * not find. Callers read the public fields after binding, and getRoot returns the inflated root
 * itself. The constructor only stores the references it is given and checks nothing, so bind is
 * the path that keeps the non-null promise.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class LayoutDrawerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivPreBg;

    @NonNull
    public final TextView tvWeb;

    @NonNull
    public final TextView tvFeedback;

    @NonNull
    public final TextView tvHow;

    @NonNull
    public final TextView tvPrivacy;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final LinearLayout llMore;

    @NonNull
    public final LinearLayout llWifi;

    @NonNull
    public final SwitchCompat swWifi;

    public LayoutDrawerBinding(@NonNull View rootView, @NonNull ImageView ivPreBg, @NonNull TextView tvWeb, @NonNull TextView tvFeedback, @NonNull TextView tvHow, @NonNull TextView tvPrivacy, @NonNull TextView tvShare, @NonNull LinearLayout llMore, @NonNull LinearLayout llWifi, @NonNull SwitchCompat swWifi) {
        this.rootView = rootView;
        this.ivPreBg = ivPreBg;
        this.tvWeb = tvWeb;
        this.tvFeedback = tvFeedback;
        this.tvHow = tvHow;
        this.tvPrivacy = tvPrivacy;
        this.tvShare = tvShare;
        this.llMore = llMore;
        this.llWifi = llWifi;
        this.swWifi = swWifi;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is left unattached, so
        // the caller must add it to a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false in this call, so the call returns the layout's own root
        // rather than parent, which is what bind needs. Attaching is then done by hand, and
        // attachToParent set to true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDrawerBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before its lookup, so a break leaves id holding the view that was
        // absent. Only the first missing view is reported, in this order: if tv_feedback is
        // absent, iv_pre_bg and tv_web pass and the message names tv_feedback.
        missingId: {
            id = R.id.iv_pre_bg;
            ImageView ivPreBg = rootView.findViewById(id);
            if (ivPreBg == null) {
                break missingId;
            }
            id = R.id.tv_web;
            TextView tvWeb = rootView.findViewById(id);
            if (tvWeb == null) {
                break missingId;
            }
            id = R.id.tv_feedback;
            TextView tvFeedback = rootView.findViewById(id);
            if (tvFeedback == null) {
                break missingId;
            }
            id = R.id.tv_how;
            TextView tvHow = rootView.findViewById(id);
            if (tvHow == null) {
                break missingId;
            }
            id = R.id.tv_privacy;
            TextView tvPrivacy = rootView.findViewById(id);
            if (tvPrivacy == null) {
                break missingId;
            }
            id = R.id.tv_share;
            TextView tvShare = rootView.findViewById(id);
            if (tvShare == null) {
                break missingId;
            }
            id = R.id.ll_more;
            LinearLayout llMore = rootView.findViewById(id);
            if (llMore == null) {
                break missingId;
            }
            id = R.id.ll_wifi;
            LinearLayout llWifi = rootView.findViewById(id);
            if (llWifi == null) {
                break missingId;
            }
            id = R.id.sw_wifi;
            SwitchCompat swWifi = rootView.findViewById(id);
            if (swWifi == null) {
                break missingId;
            }
            // The (View) cast changes nothing; the drawer root may be any View type, which is why
            // getRoot returns View here.
            return new LayoutDrawerBinding((View) rootView, ivPreBg, tvWeb, tvFeedback, tvHow, tvPrivacy, tvShare, llMore, llWifi, swWifi);
        }
        // getResourceName turns the numeric id into its full resource name for the message. A
        // missing view raises NullPointerException and is never returned as null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
