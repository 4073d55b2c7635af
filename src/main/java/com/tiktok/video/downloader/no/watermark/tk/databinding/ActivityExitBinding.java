/*
 * Binds the activity_exit layout. inflate parses it, and bind looks up twenty-seven required
 * children by ID, then hands them to the constructor in the same order. The children range from
 * section ConstraintLayouts and an InPushAdsView to icons, AutoTextView labels and two plain View
 * elements. getRoot returns the ConstraintLayout root. The single InPushAdsView is exposed under
 * three field names, so code written against any of them reaches the same ad view. A missing child
 * stops binding at the first gap with a NullPointerException naming that ID.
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
import com.tiktok.video.downloader.no.watermark.media.ui.view.AutoTextView;
import com.tiktok.video.downloader.no.watermark.media.ui.view.InPushAdsView;
import com.tiktok.video.downloader.no.watermark.media.ui.view.RadiusImageView;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class ActivityExitBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clBoost;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ConstraintLayout clDual;

    @NonNull
    public final ConstraintLayout clInslike;

    @NonNull
    public final ConstraintLayout clPart1;

    @NonNull
    public final ConstraintLayout clPart2;

    @NonNull
    public final ConstraintLayout clPart3;

    @NonNull
    public final ConstraintLayout clTrends;

    @NonNull
    public final InPushAdsView exitInPushAds;

    /**
     * Not looked up separately: the constructor assigns it from exitInPushAds, so it is the same
     * object as that field.
     */
    @NonNull
    public final InPushAdsView adView;

    /**
     * Another alias of exitInPushAds; the layout needs no ID of its own for it.
     */
    @NonNull
    public final InPushAdsView contentView;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView iv2;

    @NonNull
    public final ImageView iv3;

    @NonNull
    public final ImageView iv4;

    @NonNull
    public final ImageView ivBack;

    /**
     * RadiusImageView from the media view package. bind reads riv_web_promote into a local of this
     * type, so the layout must use that class or the assignment throws ClassCastException.
     */
    @NonNull
    public final RadiusImageView rivWebPromote;

    /**
     * tv1 to tv4 are AutoTextView, while tv31 and tv32 are plain TextView. Changing these view
     * types in the layout without changing them here breaks the assignments in bind.
     */
    @NonNull
    public final AutoTextView tv1;

    @NonNull
    public final AutoTextView tv2;

    @NonNull
    public final AutoTextView tv3;

    @NonNull
    public final TextView tv31;

    @NonNull
    public final TextView tv32;

    @NonNull
    public final AutoTextView tv4;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvExit;

    @NonNull
    public final TextView tvQuestion;

    @NonNull
    public final TextView tvTitle2;

    /**
     * Typed as plain View, so any view class in the layout with this ID satisfies the lookup.
     */
    @NonNull
    public final View vToolbar;

    @NonNull
    public final View v4;

    /**
     * Takes twenty-seven children plus the root, with no separate ad aliases. The order must match
     * the call in bind, where many adjacent parameters share a type, so the compiler would not
     * catch a swap.
     */
    public ActivityExitBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBoost, @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clDual, @NonNull ConstraintLayout clInslike, @NonNull ConstraintLayout clPart1, @NonNull ConstraintLayout clPart2, @NonNull ConstraintLayout clPart3, @NonNull ConstraintLayout clTrends, @NonNull InPushAdsView exitInPushAds, @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4, @NonNull ImageView ivBack, @NonNull RadiusImageView rivWebPromote, @NonNull AutoTextView tv1, @NonNull AutoTextView tv2, @NonNull AutoTextView tv3, @NonNull TextView tv31, @NonNull TextView tv32, @NonNull AutoTextView tv4, @NonNull TextView tvCancel, @NonNull TextView tvExit, @NonNull TextView tvQuestion, @NonNull TextView tvTitle2, @NonNull View vToolbar, @NonNull View v4) {
        this.rootView = rootView;
        this.clBoost = clBoost;
        this.clContent = clContent;
        this.clDual = clDual;
        this.clInslike = clInslike;
        this.clPart1 = clPart1;
        this.clPart2 = clPart2;
        this.clPart3 = clPart3;
        this.clTrends = clTrends;
        this.exitInPushAds = exitInPushAds;
        // Both aliases come from the same argument, so visibility or content changes made through
        // adView or contentView act on exitInPushAds itself.
        this.adView = exitInPushAds;
        this.contentView = exitInPushAds;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.iv4 = iv4;
        this.ivBack = ivBack;
        this.rivWebPromote = rivWebPromote;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv31 = tv31;
        this.tv32 = tv32;
        this.tv4 = tv4;
        this.tvCancel = tvCancel;
        this.tvExit = tvExit;
        this.tvQuestion = tvQuestion;
        this.tvTitle2 = tvTitle2;
        this.vToolbar = vToolbar;
        this.v4 = v4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned root as the layout's own view. The parent, when
        // non-null, only shapes its layout params.
        View root = inflater.inflate(R.layout.activity_exit, parent, false);
        // Attachment requires a non-null parent; a null one here throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExitBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID, so after a break id names the first missing child. For
        // example, a layout lacking only v_4 passes all twenty-six earlier checks and reports v_4.
        missingId: {
            id = R.id.cl_boost;
            ConstraintLayout clBoost = rootView.findViewById(id);
            if (clBoost == null) {
                break missingId;
            }
            id = R.id.cl_content;
            ConstraintLayout clContent = rootView.findViewById(id);
            if (clContent == null) {
                break missingId;
            }
            id = R.id.cl_dual;
            ConstraintLayout clDual = rootView.findViewById(id);
            if (clDual == null) {
                break missingId;
            }
            id = R.id.cl_inslike;
            ConstraintLayout clInslike = rootView.findViewById(id);
            if (clInslike == null) {
                break missingId;
            }
            // IDs with underscored digits become camel-case locals: cl_part_1 becomes clPart1, and
            // later tv_3_1 becomes tv31.
            id = R.id.cl_part_1;
            ConstraintLayout clPart1 = rootView.findViewById(id);
            if (clPart1 == null) {
                break missingId;
            }
            id = R.id.cl_part_2;
            ConstraintLayout clPart2 = rootView.findViewById(id);
            if (clPart2 == null) {
                break missingId;
            }
            id = R.id.cl_part_3;
            ConstraintLayout clPart3 = rootView.findViewById(id);
            if (clPart3 == null) {
                break missingId;
            }
            id = R.id.cl_trends;
            ConstraintLayout clTrends = rootView.findViewById(id);
            if (clTrends == null) {
                break missingId;
            }
            // This one lookup feeds three fields, exitInPushAds, adView and contentView, through
            // the constructor.
            id = R.id.exit_in_push_ads;
            InPushAdsView exitInPushAds = rootView.findViewById(id);
            if (exitInPushAds == null) {
                break missingId;
            }
            id = R.id.iv_1;
            ImageView iv1 = rootView.findViewById(id);
            if (iv1 == null) {
                break missingId;
            }
            id = R.id.iv_2;
            ImageView iv2 = rootView.findViewById(id);
            if (iv2 == null) {
                break missingId;
            }
            id = R.id.iv_3;
            ImageView iv3 = rootView.findViewById(id);
            if (iv3 == null) {
                break missingId;
            }
            id = R.id.iv_4;
            ImageView iv4 = rootView.findViewById(id);
            if (iv4 == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.riv_web_promote;
            RadiusImageView rivWebPromote = rootView.findViewById(id);
            if (rivWebPromote == null) {
                break missingId;
            }
            id = R.id.tv_1;
            AutoTextView tv1 = rootView.findViewById(id);
            if (tv1 == null) {
                break missingId;
            }
            id = R.id.tv_2;
            AutoTextView tv2 = rootView.findViewById(id);
            if (tv2 == null) {
                break missingId;
            }
            id = R.id.tv_3;
            AutoTextView tv3 = rootView.findViewById(id);
            if (tv3 == null) {
                break missingId;
            }
            id = R.id.tv_3_1;
            TextView tv31 = rootView.findViewById(id);
            if (tv31 == null) {
                break missingId;
            }
            id = R.id.tv_3_2;
            TextView tv32 = rootView.findViewById(id);
            if (tv32 == null) {
                break missingId;
            }
            id = R.id.tv_4;
            AutoTextView tv4 = rootView.findViewById(id);
            if (tv4 == null) {
                break missingId;
            }
            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }
            id = R.id.tv_exit;
            TextView tvExit = rootView.findViewById(id);
            if (tvExit == null) {
                break missingId;
            }
            id = R.id.tv_question;
            TextView tvQuestion = rootView.findViewById(id);
            if (tvQuestion == null) {
                break missingId;
            }
            id = R.id.tv_title_2;
            TextView tvTitle2 = rootView.findViewById(id);
            if (tvTitle2 == null) {
                break missingId;
            }
            id = R.id.v_toolbar;
            View vToolbar = rootView.findViewById(id);
            if (vToolbar == null) {
                break missingId;
            }
            id = R.id.v_4;
            View v4 = rootView.findViewById(id);
            if (v4 == null) {
                break missingId;
            }
            // The cast requires the activity_exit root to be a ConstraintLayout. A different root
            // type throws ClassCastException even after every child was found.
            return new ActivityExitBinding((ConstraintLayout) rootView, clBoost, clContent, clDual, clInslike, clPart1, clPart2, clPart3, clTrends, exitInPushAds, iv1, iv2, iv3, iv4, ivBack, rivWebPromote, tv1, tv2, tv3, tv31, tv32, tv4, tvCancel, tvExit, tvQuestion, tvTitle2, vToolbar, v4);
        }
        // Reports the first missing ID by its package-qualified resource name, for example a
        // message ending in ":id/tv_exit" when tv_exit is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
