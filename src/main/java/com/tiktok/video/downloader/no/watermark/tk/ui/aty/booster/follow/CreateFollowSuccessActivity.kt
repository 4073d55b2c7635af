/*
 * Shows a confirmation screen after a follower order is created. It reads a serialized
 * coins-and-followers record from the launching intent and fills the view with the added follower
 * count and the cached user profile's id, avatar and follower total. If the extra is missing or
 * has another type, the screen closes at once. Two small listeners log an analytics event and end
 * the activity with result 200 or 201, so the caller can tell "OK" from "check progress". Showing
 * the screen also stores a flag that asks for the orders layer.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.follow

import android.annotation.SuppressLint
import android.view.View
import androidx.viewbinding.ViewBinding
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityCreateSuccessfullyBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.BaseBoosterActivity
import com.tiktok.video.downloader.no.watermark.media.ui.view.Analytics
import com.tiktok.video.downloader.no.watermark.media.ui.view.CornerRadiusUpdater
import com.tiktok.video.downloader.no.watermark.media.ui.view.FollowCoinsInfo
import com.tiktok.video.downloader.no.watermark.media.ui.view.FollowSuccessCloseListener
import com.bumptech.glide.Glide as ImageLoader
import com.tiktok.video.downloader.no.watermark.media.ui.view.NumberFormatter
import com.tiktok.video.downloader.no.watermark.media.ui.view.UserProfileHolder
import com.tiktok.video.downloader.no.watermark.media.ui.view.prefsEditor

class CreateFollowSuccessActivity : BaseBoosterActivity<ActivityCreateSuccessfullyBinding>() {

    override fun inflateBinding(): ActivityCreateSuccessfullyBinding {
        return ActivityCreateSuccessfullyBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    override fun setupViews() {
        (intent.getSerializableExtra("FOLLOWERS_COINS") as? FollowCoinsInfo)?.let { info ->
            binding.tvAddCount.text = StringBuilder().append('+').append(info.followers).toString()
            binding.tvUniqueId.text = UserProfileHolder.cachedUserProfile?.uniqueId
            binding.userAvatar.post(CornerRadiusUpdater(this))
            ImageLoader.with(this)
                .load(UserProfileHolder.cachedUserProfile?.author?.avatarThumb)
                .placeholder(R.drawable.booster_default_avatar)
                .into(binding.userAvatar)
            // A missing profile or missing stats falls back to 0 before formatting.
            binding.tvFollowersCount.text = NumberFormatter.format(UserProfileHolder.cachedUserProfile?.stats?.followerCount ?: 0L)
            binding.tvCheckProgress.setOnClickListener(NextClickListener(this))
            binding.tvOk.setOnClickListener(OkClickListener(this))
            binding.ivClose.setOnClickListener(FollowSuccessCloseListener(this))
            // commit() writes synchronously, so the flag is stored before the user can leave this
            // screen.
            MyApp.application.prefsEditor.apply {
                putBoolean("SHOW_ORDERS_LAYER", true)
                commit()
            }
        } ?: finish()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}

/** "Check progress": back to the booster tab's orders (result 201). */
class NextClickListener(private val activity: CreateFollowSuccessActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        Analytics.logEventValue("success_followers_page", "check")
        // The result is set before finish() so the launching screen receives it.
        activity.setResult(201)
        activity.finish()
    }
}

/** OK: closes the success screen (result 200). */
class OkClickListener(private val activity: CreateFollowSuccessActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        Analytics.logEventValue("success_followers_page", "ok")
        activity.setResult(200)
        activity.finish()
    }
}
