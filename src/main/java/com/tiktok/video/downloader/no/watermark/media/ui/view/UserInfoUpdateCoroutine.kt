/*
 * Fills the booster likes screen from a profile. It loads the avatar with a placeholder and shows
 * the uniqueId. It rebuilds the post grid unless the adapter already shows this profile with the
 * same post count. The grid is the profile's posts padded with LoadMoreItem fillers.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.bumptech.glide.Glide
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.bean.booster.common.UserProfileEntity
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.likes.BoosterLikesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BoosterLikesFragment.updateUserInfo(profile: UserProfileEntity) {
    Glide.with(requireContext())
        .load(profile.author?.avatarThumb)
        .placeholder(R.drawable.booster_default_avatar)
        .into(binding.avatarImage)
    binding.messageText.text = profile.uniqueId
    // A null post list counts as 0 posts.
    val postCount = profile.posts?.size ?: 0
    val newItems = mutableListOf<TrendItem>()

    if (postAdapter.label == profile.uniqueId) {
        val number = withContext(Dispatchers.IO) {
            // Counts adapter entries whose itemType is not 0, which is then compared with
            // postCount.
            postAdapter.data.mapNotNull {
                if (it.itemType != 0) {
                    it
                } else {
                    null
                }
            }
        }.size
        val needRefresh = number != postCount
        // Same profile with the same number of posts: keep the current list
        if (!needRefresh && postCount != 0) {
            hideLoading()
            return
        }
    }

    withContext(Dispatchers.IO) {
        if (!profile.posts.isNullOrEmpty()) {
            newItems.addAll(profile.posts!!)
        }

        // Fill the grid up to nine cells
        if (postCount < 9) {
            // With 4 posts, 5 fillers are added; with 9 or more posts, none are added.
            repeat(9 - postCount) {
                newItems.add(LoadMoreItem())
            }
        }
    }
    // The label is set only after a new list is built, so the check above compares against the
    // last shown profile.
    postAdapter.label = profile.uniqueId
    postAdapter.setList(newItems)
    // With no posts, the loading state is left shown under the filler cells.
    if (postCount != 0) {
        hideLoading()
    }
}
