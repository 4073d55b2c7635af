/*
 * Binds one PhotoView page per media item. Loading the image is posted to the view's queue through
 * ImageSetupRunnable, so it runs later rather than during binding. Each page gets tap listeners
 * for taps on the photo and taps outside it, both given the view holder.
 */
package com.tiktok.video.downloader.no.watermark.tk.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.chrisbanes.photoview.PhotoView;
import com.tiktok.video.downloader.no.watermark.tk.R;
import com.tiktok.video.downloader.no.watermark.tk.ui.view.ImageSetupRunnable;
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity;
import com.tiktok.video.downloader.no.watermark.tk.ui.view.OutsidePhotoTapListener;
import com.tiktok.video.downloader.no.watermark.tk.ui.view.PhotoTapListener;

import java.util.ArrayList;

public final class RVHorizontalImageAdapter extends BaseQuickAdapter<TTMediaEntity, BaseViewHolder> {

    public RVHorizontalImageAdapter(ArrayList<TTMediaEntity> data) {
        super(R.layout.item_vp_player_image, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, TTMediaEntity fileItem) {
        PhotoView photoView = (PhotoView) baseViewHolder.getView(R.id.pv_image);
        // The runnable receives the adapter, the item and the view, and runs after the current
        // binding work completes.
        photoView.post(new ImageSetupRunnable(this, fileItem, photoView));
        // A new listener is created on each bind, so it always refers to this holder.
        photoView.setOnPhotoTapListener(new PhotoTapListener(baseViewHolder));
        photoView.setOnOutsidePhotoTapListener(new OutsidePhotoTapListener(baseViewHolder));
    }

}
