package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.follow.ExchangeFollowerActivity
import android.support.v4.app.INotificationSideChannel
import android.view.View
import androidx.lifecycle.Observer
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.bean.booster.common.UserProfileEntity
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.follow.FirstInputTracker

class FollowerCountUpdater(private val activity: ExchangeFollowerActivity) : (Long?) -> Unit {
    override fun invoke(followerCount: Long?) {
        // A null count is shown as the text "null".
        activity.binding.tvFollowerCount.text = followerCount.toString()
    }
}

// The clicks and observers of the follower exchange screen.

/** Back arrow: leaves the screen. */
class ViewClickListener(private val activity: ExchangeFollowerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}

/** Next: looks up the typed TikTok username and logs it in as the booster account. */
class ExchangeNextClickListener(private val activity: ExchangeFollowerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val name = activity.binding.etInput.text.toString().trim().removePrefix("@").lowercase()
        if (name.isEmpty()) return
        activity.viewModel.findUser(name, true) { user -> user?.let(FirstInputTracker) }
    }
}

/** The found account or the change icon: back to typing a username. */
class ExchangeClearClickListener(private val activity: ExchangeFollowerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        showFindUser(activity, true)
    }
}

/** "Can't find your username?": how to find it. */
class UserInfoClickListener(private val activity: ExchangeFollowerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        FindUsernameDialog.show(activity)
    }
}

/** Clears the typed username. */
class ClearInputClickListener(private val activity: ExchangeFollowerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.binding.etInput.setText("")
    }
}

/** Shows the username input ([find] = true) or the found account with the confirm button. */
fun showFindUser(activity: ExchangeFollowerActivity, find: Boolean) {
    INotificationSideChannel._Parcel.q2(activity.binding.gFindUser, !find)
    INotificationSideChannel._Parcel.q2(activity.binding.gConfirm, find)
}

/** Lookup running: the loading dialog. */
class LoadingObserverListener(private val activity: ExchangeFollowerActivity) : (Boolean?) -> Unit {
    override fun invoke(loading: Boolean?) {
        if (loading == true) activity.showConfirmLoading() else activity.dismissConfirmLoading()
    }
}

/** The profile found (or null: not found): which part of the screen shows. */
class UserProfileListener(private val activity: ExchangeFollowerActivity) : (UserProfileEntity?) -> Unit {
    override fun invoke(profile: UserProfileEntity?) {
        if (profile?.author == null) {
            // Only a lookup sets no profile: its name is not on TikTok.
            INotificationSideChannel._Parcel.w2(activity, R.string.cannot_find_on_tk)
            showFindUser(activity, true)
            return
        }
        activity.viewModel.errorState.value = profile.stats?.followerCount
        showFindUser(activity, false)
    }
}

/** Function1 → Observer. */
class ProfileObserver<T>(private val block: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = block(value)
}
