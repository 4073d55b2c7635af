package com.tiktok.video.downloader.no.watermark.tk.adapter;

import android.net.Uri;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tiktok.video.downloader.no.watermark.tk.R;
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity;
import com.bumptech.glide.Glide;

/**
 * Binds image grid cells. The row and checkbox take clicks, the row also takes long clicks, and
 * convert adds the cover thumbnail after the base class's binding. The cover string goes through
 * Uri.parse, so it must not be null.
 */
public final class RVFileImageAdapter extends RVBaseFileAdapter {

    public RVFileImageAdapter() {
        super(R.layout.item_rv_file_image);
        addChildClickViewIds(R.id.cl_item, R.id.cb_select);
        addChildLongClickViewIds(R.id.cl_item);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, TTMediaEntity fileItem) {
        super.convert(baseViewHolder, fileItem);
        Glide.with(getContext()).load(Uri.parse(fileItem.getEntityCover())).placeholder(R.drawable.cover_place_hold).into((ImageView) baseViewHolder.getView(R.id.siv_cover));
    }
}
