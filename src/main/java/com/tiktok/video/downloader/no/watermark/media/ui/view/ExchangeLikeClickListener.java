/*
 * Handles taps on the post list of the booster likes fragment. When a public post by a non-private
 * author is tapped, it is packed into an ExchangePost, stored in AppState.video and logged, and
 * then ExchangeLikeActivity is started for a result. That result goes to an ExchangeLikeCallback
 * built with the fragment's booster view model. Taps on entries that are not Items, on private
 * posts or on posts of private accounts do nothing.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tiktok.video.downloader.no.watermark.tk.bean.booster.common.Video;
import com.tiktok.video.downloader.no.watermark.tk.base.BaseFragment;
import com.tiktok.video.downloader.no.watermark.tk.bean.booster.common.Author;
import com.tiktok.video.downloader.no.watermark.tk.bean.booster.common.Item;
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.like.ExchangeLikeActivity;
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.likes.BoosterLikesFragment;

public final class ExchangeLikeClickListener implements OnItemClickListener {
	public final BoosterLikesFragment fragment;

	@Override
	public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
		// Looks up the entry by position in the fragment's post adapter; the adapter passed to
		// this method is not used.
		MultiItemEntity entry = fragment.getPostAdapter().getData().get(i);
		if (entry instanceof Item) {
			Item item = (Item) entry;
			// Private posts and posts of private accounts cannot be chosen
			if (!item.getPrivateItem()) {
				Author author = item.getAuthor();
				// A post with no author counts as public, so it is still accepted.
				if (author == null || !author.getPrivateAccount()) {
					// The chosen post is stored in the shared AppState before the
					// activity is launched.
					String id = item.getId();
					Video video = item.getVideo();
					String cover;
					// A missing video or cover becomes an empty string, and so does a missing play
					// address below, while the author ids and the like count stay null instead.
					if (video == null || (cover = video.getCover()) == null) {
						cover = "";
					}
					Video playVideo = item.getVideo();
					String playAddr;
					if (playVideo == null || (playAddr = playVideo.getPlayAddr()) == null) {
						playAddr = "";
					}
					Author idAuthor = item.getAuthor();
					String authorId = idAuthor != null ? idAuthor.getId() : null;
					Author uniqueIdAuthor = item.getAuthor();
					String uniqueId = uniqueIdAuthor != null ? uniqueIdAuthor.getUniqueId() : null;
					VideoStats stats = item.getStats();
					Long diggCount = stats != null ? Long.valueOf(stats.getDiggCount()) : null;
					AppState.video = new ExchangePost(0, id, cover, playAddr, authorId, uniqueId, diggCount);
					Analytics.logEvent("enter_exchange_likes", "choose_post");
					FragmentActivity activity = fragment.requireActivity();
					fragment.launchForResult(new Intent(activity, ExchangeLikeActivity.class),
							new ExchangeLikeCallback(fragment.getBoosterViewModel()));
				}
			}
		}
	}

	public ExchangeLikeClickListener(BoosterLikesFragment fragment) {
		this.fragment = fragment;
	}
}
