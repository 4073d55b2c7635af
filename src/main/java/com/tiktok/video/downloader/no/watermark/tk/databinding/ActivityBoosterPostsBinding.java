/*
 * Binds the activity_booster_posts layout to typed view references. inflate builds the layout and
 * then passes it to bind, which looks up five required children by id under the root and keeps
 * them with the root. If any child is absent, bind throws with the resource name of the first
 * missing id, so the layout's ids and view types must stay in step with this class.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tiktok.video.downloader.no.watermark.media.ui.view.InPushAdsView;
import com.tiktok.video.downloader.no.watermark.media.ui.view.RecyclerViewPlus;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class ActivityBoosterPostsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView ivExchange;

    @NonNull
    public final RecyclerViewPlus rvPosts;

    @NonNull
    public final InPushAdsView inpvAd;

    public ActivityBoosterPostsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull ImageView ivExchange, @NonNull RecyclerViewPlus rvPosts, @NonNull InPushAdsView inpvAd) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.ivExchange = ivExchange;
        this.rvPosts = rvPosts;
        this.inpvAd = inpvAd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBoosterPostsBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form never attaches the view, so a null parent is fine here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBoosterPostsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent lets the inflater build layout params of the parent's type even
        // though the view is not attached yet. A true attachToParent needs a non-null parent,
        // because addView is then called on it.
        View root = inflater.inflate(R.layout.activity_booster_posts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBoosterPostsBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup leaves the labelled block with id still holding that view's id, so
        // the error below names the exact missing view.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.iv_exchange;
            ImageView ivExchange = rootView.findViewById(id);
            if (ivExchange == null) {
                break missingId;
            }
            id = R.id.rv_posts;
            RecyclerViewPlus rvPosts = rootView.findViewById(id);
            if (rvPosts == null) {
                break missingId;
            }
            id = R.id.inpv_ad;
            InPushAdsView inpvAd = rootView.findViewById(id);
            if (inpvAd == null) {
                break missingId;
            }
            // The cast requires the root of the layout to be a ConstraintLayout.
            return new ActivityBoosterPostsBinding((ConstraintLayout) rootView, ivBack, tvTitle, ivExchange, rvPosts, inpvAd);
        }
        // Throws NullPointerException with a message that names the id, for example one ending in
        // iv_back when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
