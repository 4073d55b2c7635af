/*
 * Binds folder rows for both favorite folders and user folders. The item's type picks the cover
 * placeholder, the name source and the cover's corner radius: 6 dp for favorites and 24 dp
 * otherwise. The name is set only for FavoriteFileItem and FileEntity items.
 */
package com.tiktok.video.downloader.no.watermark.tk.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.tiktok.video.downloader.no.watermark.tk.R;
import com.tiktok.video.downloader.no.watermark.tk.ui.view.FavoriteFileItem;
import com.tiktok.video.downloader.no.watermark.tk.ui.view.FileEntity;
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;
import com.tiktok.video.downloader.no.watermark.tk.ui.view.ViewUtils;

public final class RVFileFolderAdapter extends BaseQuickAdapter<TTMediaEntity, BaseViewHolder> {

    public RVFileFolderAdapter() {
        super(R.layout.item_rv_folder, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, TTMediaEntity fileItem) {
        // The cover is passed to Glide as returned, without Uri.parse, unlike the file adapters.
        RequestBuilder<Drawable> request = Glide.with(getContext()).load(fileItem.getEntityCover());
        boolean isFavorite = fileItem instanceof FavoriteFileItem;
        request.placeholder(isFavorite ? R.drawable.batch_folder_icon : R.drawable.cover_place_hold)
                .into((ImageView) baseViewHolder.getView(R.id.siv_cover));

        // The favorite check comes first, so an item that is a FavoriteFileItem always shows its
        // favorite folder name.
        if (isFavorite) {
            baseViewHolder.setText(R.id.tv_name, fileItem.getFavoriteFolder());
        } else if (fileItem instanceof FileEntity) {
            baseViewHolder.setText(R.id.tv_name, fileItem.getUserFolder());
        }

        ShapeableImageView shapeableImageView = (ShapeableImageView) baseViewHolder.getView(R.id.siv_cover);
        // The view cast may yield null if the layout lacks this id, so the corner shape is applied
        // only when the view is found.
        if (shapeableImageView != null) {
            // Every corner gets the same radius, converted from dp to px by ViewUtils.
            ShapeAppearanceModel shapeAppearanceModel = new ShapeAppearanceModel.Builder()
                    .setAllCorners(0, isFavorite ? ViewUtils.dpToPx(6f) : ViewUtils.dpToPx(24f))
                    .build();
            shapeableImageView.setShapeAppearanceModel(shapeAppearanceModel);
        }
    }
}
