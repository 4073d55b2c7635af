/*
 * Suspending coin animation on MainActivity. After a 500 ms pause it prepares the toolbar coin
 * icon. Then, for each of count coins, it adds a 24 dp image centred in the frame layout and flies
 * it along a quadratic curve to the icon's point while scaling it down. Launches are 83 ms apart,
 * and the function returns after the last launch, not when the last animation ends.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Path
import android.support.v4.app.INotificationSideChannel
import android.view.Gravity
import android.view.View
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun MainActivity.coinFly(count: Long) {
    withContext(Dispatchers.IO) { delay(500) }
    mLayoutMainBinding.toolBarView.prepareCoinIcon()
    // If count is zero or negative the loop is skipped, but the initial delay and icon preparation
    // still happen.
    var i = 0L
    while (i < count) {
        val imageView = ImageView(this@coinFly).apply {
            layoutParams = FrameLayout.LayoutParams(AppUtils.dp(24f), AppUtils.dp(24f)).apply {
                gravity = Gravity.CENTER
            }
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.booster_coin)
            INotificationSideChannel._Parcel.q2(this, true)
        }
        mLayoutMainBinding.frameLayout.addView(imageView)
        // Read for each coin, so every curve ends at the icon's current point.
        val coinIconStopPoint = mLayoutMainBinding.toolBarView.getCoinIconPoint()
        val coinZAnimator = ObjectAnimator.ofFloat(
            imageView,
            View.X,
            View.Y,
            Path().apply {
                // The curve starts at the screen centre. Its control point at half width and a
                // quarter height bends the curve toward the top of the screen.
                moveTo(AppUtils.getScreenWidth() / 2f, AppUtils.getScreenHeight() / 2f)
                quadTo(
                    AppUtils.getScreenWidth() / 1f / 2f,
                    AppUtils.getScreenHeight() / 1f / 4,
                    coinIconStopPoint.x.toFloat(),
                    coinIconStopPoint.y.toFloat()
                )
            }
        )

        val scaleXAnimator =
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0.64f)
        val scaleYAnimator =
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.64f)
        val viewAnimator =
            ObjectAnimator.ofPropertyValuesHolder(imageView, scaleXAnimator, scaleYAnimator)


        val animatorSet = AnimatorSet().apply {
            playTogether(coinZAnimator, viewAnimator)
            interpolator =
                PathInterpolator(
                    0.33f,
                    0f,
                    0.080f,
                    0.990f
                )
            duration = 542L
            // The listener's callback adds one coin to the view model for this coin.
            addListener(ViewRemovingAnimatorListener(imageView, this@apply) {
                getCoinViewModel().addCoins(1)
            })
            start()
        }
        withContext(Dispatchers.IO) { delay(83); }
        i++
    }
}
