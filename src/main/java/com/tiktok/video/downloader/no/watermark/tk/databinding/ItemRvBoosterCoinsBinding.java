/*
 * Binds one coins item whose root is a RadiusCardView holding coin count, discount, price and
 * original price texts plus a Group. bind looks up five children by id and passes the root twice,
 * so itemRoot and the private rootView refer to the same card. A missing child makes bind throw a
 * NullPointerException with that id's resource name.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.tiktok.video.downloader.no.watermark.media.ui.view.RadiusCardView;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class ItemRvBoosterCoinsBinding implements ViewBinding {
    @NonNull
    private final RadiusCardView rootView;

    /**
     * Same object as the root, so this public field exposes the card that getRoot also returns.
     */
    @NonNull
    public final RadiusCardView itemRoot;

    @NonNull
    public final TextView tvCoinsCount;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvOriPrice;

    /**
     * A ConstraintLayout Group; its visibility applies to every view it references in the layout.
     */
    @NonNull
    public final Group gOriginalPrice;

    /**
     * itemRoot is not looked up by id; bind fills it from the root, so no id for the card itself
     * needs to exist in the layout.
     */
    public ItemRvBoosterCoinsBinding(@NonNull RadiusCardView rootView, @NonNull RadiusCardView itemRoot, @NonNull TextView tvCoinsCount, @NonNull TextView tvDiscount, @NonNull TextView tvPrice, @NonNull TextView tvOriPrice, @NonNull Group gOriginalPrice) {
        this.rootView = rootView;
        this.itemRoot = itemRoot;
        this.tvCoinsCount = tvCoinsCount;
        this.tvDiscount = tvDiscount;
        this.tvPrice = tvPrice;
        this.tvOriPrice = tvOriPrice;
        this.gOriginalPrice = gOriginalPrice;
    }

    @Override
    @NonNull
    public RadiusCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvBoosterCoinsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvBoosterCoinsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_rv_booster_coins, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvBoosterCoinsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The children are searched in declaration order, so with several missing, the error
            // names the earliest, starting from tv_coins_count.
            id = R.id.tv_coins_count;
            TextView tvCoinsCount = rootView.findViewById(id);
            if (tvCoinsCount == null) {
                break missingId;
            }
            id = R.id.tv_discount;
            TextView tvDiscount = rootView.findViewById(id);
            if (tvDiscount == null) {
                break missingId;
            }
            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }
            id = R.id.tv_ori_price;
            TextView tvOriPrice = rootView.findViewById(id);
            if (tvOriPrice == null) {
                break missingId;
            }
            id = R.id.g_original_price;
            Group gOriginalPrice = rootView.findViewById(id);
            if (gOriginalPrice == null) {
                break missingId;
            }
            // Both casts target RadiusCardView; a root of another type throws ClassCastException
            // at the first cast.
            return new ItemRvBoosterCoinsBinding((RadiusCardView) rootView, (RadiusCardView) rootView, tvCoinsCount, tvDiscount, tvPrice, tvOriPrice, gOriginalPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
