/*
 * Binds the batch premium dialog layout: a ConstraintLayout root with a bottom card, a background
 * image, month and year LinearLayouts, six text views and a plain View named vCenter. The inflate
 * overloads create the tree from the layout resource and pass its root to bind. bind resolves each
 * child by ID, in the order its fields are declared. Any absent view aborts the lookup with a
 * NullPointerException naming that view's resource ID. Because the binding is built only after
 * every lookup succeeds, each public field refers to a view inside the tree returned by getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class DialogBatchPremiumBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cvBottom;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final LinearLayout llMonth;

    @NonNull
    public final LinearLayout llYear;

    @NonNull
    public final TextView tMonth;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvSale;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvToPremium;

    @NonNull
    public final TextView tvYear;

    /**
     * Typed as plain View, so an element of any view type with ID v_center satisfies the lookup
     * without a cast failure.
     */
    @NonNull
    public final View vCenter;

    /**
     * Stores references only. Callers must keep the argument order, because six consecutive
     * parameters are TextViews and a swap would still compile but bind the wrong views.
     */
    public DialogBatchPremiumBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull CardView cvBottom, @NonNull ImageView ivBg, @NonNull LinearLayout llMonth, @NonNull LinearLayout llYear, @NonNull TextView tMonth, @NonNull TextView tvMsg, @NonNull TextView tvSale, @NonNull TextView tvTip, @NonNull TextView tvToPremium, @NonNull TextView tvYear, @NonNull View vCenter) {
        this.rootView = rootView;
        this.cvBottom = cvBottom;
        this.ivBg = ivBg;
        this.llMonth = llMonth;
        this.llYear = llYear;
        this.tMonth = tMonth;
        this.tvMsg = tvMsg;
        this.tvSale = tvSale;
        this.tvTip = tvTip;
        this.tvToPremium = tvToPremium;
        this.tvYear = tvYear;
        this.vCenter = vCenter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBatchPremiumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBatchPremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root instead of the parent,
        // which is what bind expects to receive.
        View root = inflater.inflate(R.layout.dialog_batch_premium, parent, false);
        // parent must be non-null when this flag is true, since addView is called on it unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBatchPremiumBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so the code after the labeled block knows which view was
        // absent.
        int id;
        // Each lookup searches rootView and its descendants. The first null breaks out, so later
        // IDs are not checked. For example, if ll_month and tv_year were both absent, the message
        // would mention only ll_month.
        missingId: {
            id = R.id.cv_bottom;
            CardView cvBottom = rootView.findViewById(id);
            if (cvBottom == null) {
                break missingId;
            }
            id = R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }
            id = R.id.ll_month;
            LinearLayout llMonth = rootView.findViewById(id);
            if (llMonth == null) {
                break missingId;
            }
            id = R.id.ll_year;
            LinearLayout llYear = rootView.findViewById(id);
            if (llYear == null) {
                break missingId;
            }
            id = R.id.t_month;
            TextView tMonth = rootView.findViewById(id);
            if (tMonth == null) {
                break missingId;
            }
            id = R.id.tv_msg;
            TextView tvMsg = rootView.findViewById(id);
            if (tvMsg == null) {
                break missingId;
            }
            id = R.id.tv_sale;
            TextView tvSale = rootView.findViewById(id);
            if (tvSale == null) {
                break missingId;
            }
            id = R.id.tv_tip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }
            id = R.id.tv_to_premium;
            TextView tvToPremium = rootView.findViewById(id);
            if (tvToPremium == null) {
                break missingId;
            }
            id = R.id.tv_year;
            TextView tvYear = rootView.findViewById(id);
            if (tvYear == null) {
                break missingId;
            }
            id = R.id.v_center;
            View vCenter = rootView.findViewById(id);
            if (vCenter == null) {
                break missingId;
            }
            // Reached only after all eleven lookups succeed. The cast fails with
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new DialogBatchPremiumBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, cvBottom, ivBg, llMonth, llYear, tMonth, tvMsg, tvSale, tvTip, tvToPremium, tvYear, vCenter);
        }
        // getResourceName yields the package:id/name form of the failing ID, such as
        // package:id/tv_to_premium, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
