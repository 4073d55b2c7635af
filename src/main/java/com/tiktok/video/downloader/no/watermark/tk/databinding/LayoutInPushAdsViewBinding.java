/*
 * Inflates layout_in_push_ads_view and binds seventeen children of its FrameLayout root. They are
 * a NativeAdView and a MediaView from the Google Mobile Ads SDK, a ConstraintLayout with id
 * big_native_ad_view and its related views, a ConstraintLayout with id small_native_ad_view and
 * its related views, and a FrameLayout with id fl_banner. bind looks the IDs up in that order and
 * returns a binding only if every lookup succeeds; the first missing ID produces a
 * NullPointerException carrying its resource name. The binding just holds references and makes no
 * calls into the ads SDK.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class LayoutInPushAdsViewBinding implements ViewBinding {
    /**
     * A FrameLayout distinct from every child field, including the NativeAdView.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * NativeAdView from the Google Mobile Ads SDK, found by ID below the root rather than being
     * the root itself.
     */
    @NonNull
    public final NativeAdView unadNativeAdView;

    /**
     * This view and smallNativeAdView are separate ConstraintLayouts; bind resolves a parallel set
     * of six views for each: icon, headline, body, download, install and close.
     */
    @NonNull
    public final ConstraintLayout bigNativeAdView;

    /**
     * MediaView from the Mobile Ads SDK, looked up among the big-group views right after
     * big_native_ad_view.
     */
    @NonNull
    public final MediaView mediaView;

    @NonNull
    public final ImageView ivBigIcon;

    @NonNull
    public final TextView tvBigHeadline;

    @NonNull
    public final TextView tvBigBody;

    @NonNull
    public final TextView tvBigDownload;

    @NonNull
    public final TextView tvBigInstall;

    @NonNull
    public final ImageView ivBigClose;

    @NonNull
    public final ConstraintLayout smallNativeAdView;

    @NonNull
    public final ImageView ivSmallIcon;

    @NonNull
    public final TextView tvSmallHeadline;

    @NonNull
    public final TextView tvSmallBody;

    @NonNull
    public final TextView tvSmallDownload;

    @NonNull
    public final TextView tvSmallInstall;

    @NonNull
    public final ImageView ivSmallClose;

    /**
     * Last view looked up; a layout lacking fl_banner fails after sixteen successful lookups.
     */
    @NonNull
    public final FrameLayout flBanner;

    /**
     * Eighteen parameters with many repeated types (eight TextView, four ImageView, two
     * ConstraintLayout); bind must keep this order, because mixing up big and small arguments of
     * the same type would still compile.
     */
    public LayoutInPushAdsViewBinding(@NonNull FrameLayout rootView, @NonNull NativeAdView unadNativeAdView, @NonNull ConstraintLayout bigNativeAdView, @NonNull MediaView mediaView, @NonNull ImageView ivBigIcon, @NonNull TextView tvBigHeadline, @NonNull TextView tvBigBody, @NonNull TextView tvBigDownload, @NonNull TextView tvBigInstall, @NonNull ImageView ivBigClose, @NonNull ConstraintLayout smallNativeAdView, @NonNull ImageView ivSmallIcon, @NonNull TextView tvSmallHeadline, @NonNull TextView tvSmallBody, @NonNull TextView tvSmallDownload, @NonNull TextView tvSmallInstall, @NonNull ImageView ivSmallClose, @NonNull FrameLayout flBanner) {
        this.rootView = rootView;
        this.unadNativeAdView = unadNativeAdView;
        this.bigNativeAdView = bigNativeAdView;
        this.mediaView = mediaView;
        this.ivBigIcon = ivBigIcon;
        this.tvBigHeadline = tvBigHeadline;
        this.tvBigBody = tvBigBody;
        this.tvBigDownload = tvBigDownload;
        this.tvBigInstall = tvBigInstall;
        this.ivBigClose = ivBigClose;
        this.smallNativeAdView = smallNativeAdView;
        this.ivSmallIcon = ivSmallIcon;
        this.tvSmallHeadline = tvSmallHeadline;
        this.tvSmallBody = tvSmallBody;
        this.tvSmallDownload = tvSmallDownload;
        this.tvSmallInstall = tvSmallInstall;
        this.ivSmallClose = ivSmallClose;
        this.flBanner = flBanner;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout root, which is not one of the ad views.
        return rootView;
    }

    @NonNull
    public static LayoutInPushAdsViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutInPushAdsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach false keeps the return value the inflated root; parent is used here for layout
        // params.
        View root = inflater.inflate(R.layout.layout_in_push_ads_view, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutInPushAdsViewBinding bind(@NonNull View rootView) {
        // Holds the ID in progress; after a break it names the missing view.
        int id;
        missingId: {
            // Checked first; if the NativeAdView is missing, nothing else is looked up.
            id = R.id.unad_native_ad_view;
            NativeAdView unadNativeAdView = rootView.findViewById(id);
            if (unadNativeAdView == null) {
                break missingId;
            }
            id = R.id.big_native_ad_view;
            ConstraintLayout bigNativeAdView = rootView.findViewById(id);
            if (bigNativeAdView == null) {
                break missingId;
            }
            id = R.id.media_view;
            MediaView mediaView = rootView.findViewById(id);
            if (mediaView == null) {
                break missingId;
            }
            id = R.id.iv_big_icon;
            ImageView ivBigIcon = rootView.findViewById(id);
            if (ivBigIcon == null) {
                break missingId;
            }
            id = R.id.tv_big_headline;
            TextView tvBigHeadline = rootView.findViewById(id);
            if (tvBigHeadline == null) {
                break missingId;
            }
            id = R.id.tv_big_body;
            TextView tvBigBody = rootView.findViewById(id);
            if (tvBigBody == null) {
                break missingId;
            }
            id = R.id.tv_big_download;
            TextView tvBigDownload = rootView.findViewById(id);
            if (tvBigDownload == null) {
                break missingId;
            }
            id = R.id.tv_big_install;
            TextView tvBigInstall = rootView.findViewById(id);
            if (tvBigInstall == null) {
                break missingId;
            }
            id = R.id.iv_big_close;
            ImageView ivBigClose = rootView.findViewById(id);
            if (ivBigClose == null) {
                break missingId;
            }
            // Start of the small group; reaching this lookup means the nine views before it were
            // found.
            id = R.id.small_native_ad_view;
            ConstraintLayout smallNativeAdView = rootView.findViewById(id);
            if (smallNativeAdView == null) {
                break missingId;
            }
            id = R.id.iv_small_icon;
            ImageView ivSmallIcon = rootView.findViewById(id);
            if (ivSmallIcon == null) {
                break missingId;
            }
            id = R.id.tv_small_headline;
            TextView tvSmallHeadline = rootView.findViewById(id);
            if (tvSmallHeadline == null) {
                break missingId;
            }
            id = R.id.tv_small_body;
            TextView tvSmallBody = rootView.findViewById(id);
            if (tvSmallBody == null) {
                break missingId;
            }
            id = R.id.tv_small_download;
            TextView tvSmallDownload = rootView.findViewById(id);
            if (tvSmallDownload == null) {
                break missingId;
            }
            id = R.id.tv_small_install;
            TextView tvSmallInstall = rootView.findViewById(id);
            if (tvSmallInstall == null) {
                break missingId;
            }
            id = R.id.iv_small_close;
            ImageView ivSmallClose = rootView.findViewById(id);
            if (ivSmallClose == null) {
                break missingId;
            }
            id = R.id.fl_banner;
            FrameLayout flBanner = rootView.findViewById(id);
            if (flBanner == null) {
                break missingId;
            }
            // All seventeen lookups succeeded; the root is cast to FrameLayout, which throws
            // ClassCastException for another root type.
            return new LayoutInPushAdsViewBinding((FrameLayout) rootView, unadNativeAdView, bigNativeAdView, mediaView, ivBigIcon, tvBigHeadline, tvBigBody, tvBigDownload, tvBigInstall, ivBigClose, smallNativeAdView, ivSmallIcon, tvSmallHeadline, tvSmallBody, tvSmallDownload, tvSmallInstall, ivSmallClose, flBanner);
        }
        // Resource name of the failing ID; for example, if only tv_small_install were missing, the
        // message would name that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
