/*
 * Shows the confirmation after a like order succeeds, with the post cover from AppState.video and
 * the added count from AppState.tier. The check-progress and close buttons log an analytics event
 * and finish with result 201 or 200, which the exchange screen that launched this one receives.
 * tvOk uses LikeSuccessClickListener. Setting up the views also stores SHOW_ORDERS_LAYER as true
 * in preferences.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.like

import com.tiktok.video.downloader.no.watermark.media.ui.view.Analytics
import android.view.View
import android.annotation.SuppressLint
import androidx.viewbinding.ViewBinding
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityCreateLikeSuccessfullyBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.BaseBoosterActivity
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppState
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.bumptech.glide.Glide as ImageLoader
import com.tiktok.video.downloader.no.watermark.media.ui.view.LikeSuccessClickListener

/**
 * The binding is typed as the generic ViewBinding, so each view access casts it to
 * ActivityCreateLikeSuccessfullyBinding; any other inflated type would throw ClassCastException.
 */
class CreateLikeSuccessActivity : BaseBoosterActivity<ViewBinding>() {

    companion object {
        const val DEFAULT_CODE = 0
    }


    override fun inflateBinding(): ViewBinding {
        return ActivityCreateLikeSuccessfullyBinding.inflate(layoutInflater)
    }


    @SuppressLint("SetTextI18n")
    override fun setupViews() {

        // AppState.video may be null; the light placeholder shows until Glide delivers the cover.
        ImageLoader.with(this).load(AppState.video?.cover).placeholder(R.drawable.layer_video_place_hold_light)
            .into((binding as ActivityCreateLikeSuccessfullyBinding).userAvatar)


        (binding as ActivityCreateLikeSuccessfullyBinding).tvAddCount.text = "+${AppState.tier?.count}"


        (binding as ActivityCreateLikeSuccessfullyBinding).tvCheckProgress.setOnClickListener(LikeSuccessProgressClickListener(this))


        (binding as ActivityCreateLikeSuccessfullyBinding).tvOk.setOnClickListener(LikeSuccessClickListener(this))


        (binding as ActivityCreateLikeSuccessfullyBinding).ivClose.setOnClickListener(LikeSuccessCloseClickListener(this))



        // The flag is written with commit, which stores it synchronously, so it is saved as soon
        // as the screen is set up.
        AppUtils.getPrefsEditor(MyApp.application).putBoolean("SHOW_ORDERS_LAYER",true).commit() //show orders layer
    }



}

/** "Check progress": back to the booster tab's orders (result 201). */
class LikeSuccessProgressClickListener(private val activity: CreateLikeSuccessActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        Analytics.logEvent("success_likes_page", "check")
        // setResult must come before finish, or the caller would not get 201.
        activity.setResult(201)
        activity.finish()
    }
}

/** Close: closes the success screen (result 200). */
class LikeSuccessCloseClickListener(private val activity: CreateLikeSuccessActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        Analytics.logEvent("success_likes_page", "close")
        // As above, the result is set before finishing so the caller sees 200.
        activity.setResult(200)
        activity.finish()
    }
}
