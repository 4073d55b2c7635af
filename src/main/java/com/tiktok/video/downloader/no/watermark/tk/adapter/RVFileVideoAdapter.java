/*
 * Binds video grid cells. It loads the cover and avatar, shows the unique id or a localized
 * unknown label and formats the duration. The video type decides whether the duration or the image
 * tag is shown. Two flags fixed at construction control the user-info block and the more button,
 * and selection mode always hides the more button.
 */
package com.tiktok.video.downloader.no.watermark.tk.adapter;

import android.net.Uri;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tiktok.video.downloader.no.watermark.tk.R;
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity;
import com.bumptech.glide.Glide;
import com.tiktok.video.downloader.no.watermark.tk.ui.view.TimeFormatter;

public final class RVFileVideoAdapter extends RVBaseFileAdapter {

    public final boolean showUserInfo;

    public final boolean showMore;

    public RVFileVideoAdapter(boolean showUserInfo, boolean showMore) {
        super(R.layout.item_rv_file_video);
        this.showUserInfo = showUserInfo;
        this.showMore = showMore;
        addChildClickViewIds(R.id.cl_item, R.id.cb_select, R.id.iv_more);
        addChildLongClickViewIds(R.id.cl_item);
    }

    public RVFileVideoAdapter() {
        // Mask 3 sets both bits, so the no-argument constructor ends with both showUserInfo and
        // showMore true, whatever the two false arguments say.
        this(false, false, 3);
    }

    // Each set bit of defaultsMask replaces the matching argument with true
    public RVFileVideoAdapter(boolean showUserInfo, boolean showMore, int defaultsMask) {
        // For example, a mask of 2 keeps the showUserInfo argument and forces showMore to true.
        this((defaultsMask & 1) != 0 ? true : showUserInfo, (defaultsMask & 2) != 0 ? true : showMore);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, TTMediaEntity fileItem) {
        super.convert(baseViewHolder, fileItem);
        Glide.with(getContext()).load(Uri.parse(fileItem.getEntityCover())).placeholder(R.drawable.shape_0xe9eaee).into((ImageView) baseViewHolder.getView(R.id.siv_cover));
        Glide.with(getContext()).load(Uri.parse(fileItem.getAvatar())).placeholder(R.drawable.layer_user_detail_place_hold).into((ImageView) baseViewHolder.getView(R.id.siv_avatar));

        // An empty unique id shows the localized unknown label instead of a blank name.
        if (fileItem.getUniqueId().length() == 0) {
            baseViewHolder.setText(R.id.tv_user_name, getContext().getString(R.string.unknown));
        } else {
            baseViewHolder.setText(R.id.tv_user_name, fileItem.getUniqueId());
        }

        // Only MediaItem (TTMediaEntity) carries a duration. Other types leave the previous text in place.
        if (fileItem instanceof TTMediaEntity) {
            TimeFormatter timeFormatter = TimeFormatter.INSTANCE;
            String duration = TimeFormatter.formatDuration(fileItem.getDuration());
            baseViewHolder.setText(R.id.tv_duration, duration);
        }

        boolean hideImageTag = false;
        // Video type 0 shows the duration and hides the image tag. Type 1 hides the duration and
        // shows the tag. Any other value hides both.
        baseViewHolder.setGone(R.id.tv_duration, fileItem.getVideoType() != 0);

        if (fileItem.getVideoType() != 1) {
            hideImageTag = true;
        }
        baseViewHolder.setGone(R.id.iv_image_tag, hideImageTag);

        baseViewHolder.setVisible(R.id.user_info, showUserInfo);

        // Selection mode hides the more button regardless of showMore.
        if (isSelectionMode()) {
            baseViewHolder.setVisible(R.id.iv_more, false);
        } else {
            baseViewHolder.setVisible(R.id.iv_more, showMore);
        }
    }
}
