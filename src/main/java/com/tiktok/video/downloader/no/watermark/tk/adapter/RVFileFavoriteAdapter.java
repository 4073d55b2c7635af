/*
 * Binds favorite-folder rows. Each row shows the folder name, its media count and up to four
 * preview thumbnails. convert runs the base binding first, then does nothing more for items that
 * are not FavoriteFileItem. For each slot it loads the cover, hides the play icon and attaches a
 * click listener that gets the slot's media, which may be null.
 */
package com.tiktok.video.downloader.no.watermark.tk.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.IdRes;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tiktok.video.downloader.no.watermark.tk.R;
import com.tiktok.video.downloader.no.watermark.tk.ui.view.FavoriteFileItem;
import com.tiktok.video.downloader.no.watermark.tk.ui.view.FileClickListener;
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity;
import com.bumptech.glide.Glide;
import com.tiktok.video.downloader.no.watermark.tk.ui.view.ViewUtils;

import java.util.ArrayList;

public final class RVFileFavoriteAdapter extends RVBaseFileAdapter {

    public interface FavoriteItemListener {
        void onPreviewClick(int position, int previewIndex, View view, TTMediaEntity fileItem, FavoriteFileItem favoriteItem);
        void onMoreClick(int position, View view, FavoriteFileItem favoriteItem);
    }

    public FavoriteItemListener listener;

    {
        // The initializer runs for every instance before the constructor body, registering the
        // row, checkbox and more button as child click targets.
        addChildClickViewIds(R.id.cl_item, R.id.cb_select, R.id.iv_more);
    }

    public RVFileFavoriteAdapter() {
        super(R.layout.item_rv_file_favorite);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, TTMediaEntity fileItem) {
        super.convert(baseViewHolder, fileItem);
        if (!(fileItem instanceof FavoriteFileItem)) {
            return;
        }
        FavoriteFileItem favoriteItem = (FavoriteFileItem) fileItem;
        ArrayList<TTMediaEntity> medias = favoriteItem.getAllMedias();

        baseViewHolder.setText(R.id.tv_name, fileItem.getFavoriteFolder());
        // For example, five medias give "5 " followed by the localized files string.
        baseViewHolder.setText(R.id.tv_size, medias.size() + " " + getContext().getString(R.string.files));

        // The four fixed slots index into the media list. A list of two fills slots 0 and 1 and
        // leaves slots 2 and 3 empty.
        bindPreviewItems(baseViewHolder, 0, R.id.iv_preview_1, R.id.iv_play_1, favoriteItem, medias);
        bindPreviewItems(baseViewHolder, 1, R.id.iv_preview_2, R.id.iv_play_2, favoriteItem, medias);
        bindPreviewItems(baseViewHolder, 2, R.id.iv_preview_3, R.id.iv_play_3, favoriteItem, medias);
        bindPreviewItems(baseViewHolder, 3, R.id.iv_preview_4, R.id.iv_play_4, favoriteItem, medias);
    }

    public final void bindPreviewItems(final BaseViewHolder helper, final int position, @IdRes final int vid, @IdRes final int ivid, FavoriteFileItem favoriteFile, ArrayList<TTMediaEntity> medias) {
        // An index past the end of the list yields null instead of throwing, so short lists can be
        // passed.
        TTMediaEntity mediaItem = medias.size() > position ? medias.get(position) : null;
        String entityCover;
        // A missing media or a null cover falls back to an empty string, so Uri.parse is never
        // handed null.
        if (mediaItem == null || (entityCover = mediaItem.getEntityCover()) == null) {
            entityCover = "";
        }
        Glide.with(getContext()).load(Uri.parse(entityCover)).placeholder(R.drawable.shape_0xe9eaee).into((ImageView) helper.getView(vid));
        // The play icon is hidden when the slot is empty or when the media's video type is 1.
        ViewUtils.setGone(helper.getView(ivid), mediaItem == null || mediaItem.getVideoType() == 1);
        ((ImageView) helper.getView(vid)).setOnClickListener(new FileClickListener(mediaItem, this, helper, position, favoriteFile));
    }
}
