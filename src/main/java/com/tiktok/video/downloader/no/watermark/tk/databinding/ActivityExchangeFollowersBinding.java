/*
 * Binds the activity_exchange_followers layout. inflate parses it, bind resolves thirteen required
 * children by ID, and the constructor stores them alongside the ConstraintLayout root that getRoot
 * returns. The children include an input field with a clear button, two ConstraintLayout Group
 * helpers, user-info and confirm rows, and an InPushAdsView. bind walks the IDs in a fixed order
 * and stops at the first one it cannot find, throwing a NullPointerException with that ID's
 * resource name, so it never returns a partly bound object.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.tiktok.video.downloader.no.watermark.media.ui.view.InPushAdsView;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class ActivityExchangeFollowersBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final ImageView ivClear;

    /**
     * A ConstraintLayout Group, which sets the visibility of the views it references together. It
     * must exist in the layout like any other child, even though it draws nothing itself.
     */
    @NonNull
    public final Group gFindUser;

    @NonNull
    public final TextView tvNotFindUsername;

    @NonNull
    public final LinearLayout llUserInfo;

    @NonNull
    public final ImageView ivChange;

    /**
     * Second Group. Its members are listed in the layout XML, not here, so toggling it affects
     * whatever views that XML names.
     */
    @NonNull
    public final Group gConfirm;

    /**
     * Has no tv prefix because its view ID is just reward. It is still required and checked like
     * the rest.
     */
    @NonNull
    public final TextView reward;

    @NonNull
    public final TextView tvFollowerCount;

    @NonNull
    public final LinearLayout llNext;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final InPushAdsView inpvAd;

    /**
     * Parameter order matches the argument order used in bind. Both must change together if a view
     * is added or removed.
     */
    public ActivityExchangeFollowersBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull EditText etInput, @NonNull ImageView ivClear, @NonNull Group gFindUser, @NonNull TextView tvNotFindUsername, @NonNull LinearLayout llUserInfo, @NonNull ImageView ivChange, @NonNull Group gConfirm, @NonNull TextView reward, @NonNull TextView tvFollowerCount, @NonNull LinearLayout llNext, @NonNull TextView tvConfirm, @NonNull InPushAdsView inpvAd) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.etInput = etInput;
        this.ivClear = ivClear;
        this.gFindUser = gFindUser;
        this.tvNotFindUsername = tvNotFindUsername;
        this.llUserInfo = llUserInfo;
        this.ivChange = ivChange;
        this.gConfirm = gConfirm;
        this.reward = reward;
        this.tvFollowerCount = tvFollowerCount;
        this.llNext = llNext;
        this.tvConfirm = tvConfirm;
        this.inpvAd = inpvAd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExchangeFollowersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExchangeFollowersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build layout params from
        // the parent while returning the layout's own root. Attachment is left to the addView
        // below.
        View root = inflater.inflate(R.layout.activity_exchange_followers, parent, false);
        // Requires a non-null parent when true; otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExchangeFollowersBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so on break it identifies the first missing child.
        // For example, it holds R.id.ll_next if every view up to tv_follower_count was found.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.et_input;
            EditText etInput = rootView.findViewById(id);
            if (etInput == null) {
                break missingId;
            }
            id = R.id.iv_clear;
            ImageView ivClear = rootView.findViewById(id);
            if (ivClear == null) {
                break missingId;
            }
            id = R.id.g_find_user;
            Group gFindUser = rootView.findViewById(id);
            if (gFindUser == null) {
                break missingId;
            }
            id = R.id.tv_not_find_username;
            TextView tvNotFindUsername = rootView.findViewById(id);
            if (tvNotFindUsername == null) {
                break missingId;
            }
            id = R.id.ll_user_info;
            LinearLayout llUserInfo = rootView.findViewById(id);
            if (llUserInfo == null) {
                break missingId;
            }
            id = R.id.iv_change;
            ImageView ivChange = rootView.findViewById(id);
            if (ivChange == null) {
                break missingId;
            }
            id = R.id.g_confirm;
            Group gConfirm = rootView.findViewById(id);
            if (gConfirm == null) {
                break missingId;
            }
            id = R.id.reward;
            TextView reward = rootView.findViewById(id);
            if (reward == null) {
                break missingId;
            }
            id = R.id.tv_follower_count;
            TextView tvFollowerCount = rootView.findViewById(id);
            if (tvFollowerCount == null) {
                break missingId;
            }
            id = R.id.ll_next;
            LinearLayout llNext = rootView.findViewById(id);
            if (llNext == null) {
                break missingId;
            }
            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }
            id = R.id.inpv_ad;
            InPushAdsView inpvAd = rootView.findViewById(id);
            if (inpvAd == null) {
                break missingId;
            }
            // Reached only after all thirteen lookups succeed. The root cast assumes a
            // ConstraintLayout top element.
            return new ActivityExchangeFollowersBinding((ConstraintLayout) rootView, ivBack, etInput, ivClear, gFindUser, tvNotFindUsername, llUserInfo, ivChange, gConfirm, reward, tvFollowerCount, llNext, tvConfirm, inpvAd);
        }
        // Converts the numeric ID into its package-qualified name for the message, so a missing
        // inpv_ad reports ":id/inpv_ad" rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
