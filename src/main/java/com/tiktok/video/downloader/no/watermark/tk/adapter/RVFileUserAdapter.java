/*
 * Binds rows for user folders, each with a cover image, the user folder name and its file count.
 * Items that are not FileEntity get only the base binding.
 */
package com.tiktok.video.downloader.no.watermark.tk.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tiktok.video.downloader.no.watermark.tk.R;
import com.tiktok.video.downloader.no.watermark.tk.ui.view.FileEntity;
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class RVFileUserAdapter extends RVBaseFileAdapter {

    public RVFileUserAdapter() {
        super(R.layout.item_rv_file_user);
        addChildClickViewIds(R.id.cl_item, R.id.cb_select, R.id.iv_more);
        addChildLongClickViewIds(R.id.cl_item);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, TTMediaEntity fileItem) {
        super.convert(baseViewHolder, fileItem);
        if (!(fileItem instanceof FileEntity)) {
            return;
        }
        RequestManager requestManager = Glide.with(getContext());
        String entityCover = fileItem.getEntityCover();
        // The ternary is just a test for a zero-length cover. A zero-length cover is replaced by
        // the avatar; any other value is loaded as is.
        requestManager.load((entityCover.length() == 0 ? 1 : 0) != 0 ? fileItem.getAvatar() : entityCover)
                .placeholder(R.drawable.layer_user_detail_place_hold)
                .into((ImageView) baseViewHolder.getView(R.id.siv_cover));
        baseViewHolder.setText(R.id.tv_user_name, fileItem.getUserFolder());
        // The count is the size of the FileEntity's media list. For example, three gives "3 "
        // followed by the localized files string.
        baseViewHolder.setText(R.id.tv_file_count, ((FileEntity) fileItem).getAllMedias().size() + " " + getContext().getString(R.string.files));
    }
}
