/*
 * A toolbar that inflates its layout, applies the tbv_mode and tbv_title XML attributes, and
 * forwards taps on six controls to an optional ToolBarListener. Callers then drive it through
 * chainable setters. setMode sets the selected state of the title, drawer, download entry and sbv
 * views and picks a StatusBarHelper style. setNewCount updates the badge and then the download
 * entry. setCoinsCount formats the balance. startCoinsAnim pulses the coin icon on a main-thread
 * scope, and getCoinIconPoint reports a point derived from that icon's position.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.support.v4.app.INotificationSideChannel
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.databinding.LayoutViewToolBarBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.view.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ToolBarView
constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    interface ToolBarListener {
        fun onDrawerClick()
        fun onCoinsClick()
        fun onRefreshClick()
        fun onNoAdClick()
        fun onDownloadClick()
        fun onTitleClick()
    }

    // Created on first use and shared by both stages of the coin animation, so animator calls
    // resume on the main thread after each delay.
    private val uiScope by lazy { CoroutineScope(Dispatchers.Main) }

    private val invalidResId = -1
    lateinit var binding: LayoutViewToolBarBinding

    var listener: ToolBarListener? = null

    // Starts as MODE_DEFAULT (2); a tbv_mode attribute overrides it before init passes it to
    // setMode.
    var mode = MODE_DEFAULT

    private var title: CharSequence = ""

    init {
        binding =
            LayoutViewToolBarBinding.inflate(LayoutInflater.from(context), this, true)

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ToolBarView)
        // Visits only attributes set in XML, so a missing tbv_title leaves the empty title.
        for (i in 0 until attributes.indexCount) {
            when (val attr = attributes.getIndex(i)) {
                R.styleable.ToolBarView_tbv_mode -> {
                    mode = attributes.getInt(attr, MODE_DEFAULT)
                }
                R.styleable.ToolBarView_tbv_title -> {
                    // A literal string has no resource id, so the -1 sentinel comes back and the
                    // raw text is used instead.
                    val resId = attributes.getResourceId(attr, invalidResId)
                    title = if (resId == invalidResId) {
                        attributes.getText(attr)
                    } else {
                        resources.getString(resId)
                    }
                }
            }
        }
        // Recycled before any setter runs; the typed array must not be read after this.
        attributes.recycle()
        setTitle(title)
        setMode(
            null, mode
        )
        // Starts with an empty badge, and the true here is handed on to setDownloadEnterVisible.
        setNewCount(0, true)
        binding.ivDrawer.setOnClickListener {
            listener?.onDrawerClick()
        }
        binding.llCoins.setOnClickListener {
            listener?.onCoinsClick()
        }
        binding.ivRefresh.setOnClickListener {
            listener?.onRefreshClick()
        }
        binding.ivDownloadEnter.setOnClickListener {
            listener?.onDownloadClick()
        }
        binding.ivNoAd.setOnClickListener {
            listener?.onNoAdClick()
        }
        binding.tvTitle.setOnClickListener {
            listener?.onTitleClick()
        }
    }

    fun setTitle(title: CharSequence): ToolBarView {
        binding.tvTitle.text = title
        return this
    }

    fun setNewCount(count: Int, animate: Boolean): ToolBarView {
        // Zero or negative counts clear the text, which later makes setDownloadEnterVisible pass
        // true for the badge whatever visible is.
        if (count <= 0) {
            binding.tvNewCount.text = ""
            INotificationSideChannel._Parcel.q2(binding.tvNewCount, true)
        } else {
            INotificationSideChannel._Parcel.q2(binding.tvNewCount, false)
            // Counts of 10 or more collapse to a dots marker, e.g. 7 shows "7" but 12 shows the
            // marker.
            binding.tvNewCount.text = if (count >= 10) "···" else count.toString()
        }
        // The animate argument is passed on unchanged as the visible flag.
        setDownloadEnterVisible(animate)
        return this
    }

    fun setDownloadEnterVisible(visible: Boolean): ToolBarView {
        INotificationSideChannel._Parcel.q2(binding.ivDownloadEnter, visible)
        // The badge follows visible only while it holds text; an empty badge always gets true.
        if (binding.tvNewCount.text.isNotEmpty()) {
            INotificationSideChannel._Parcel.q2(binding.tvNewCount, visible)
        } else {
            INotificationSideChannel._Parcel.q2(binding.tvNewCount, true)
        }
        return this
    }

    fun setMode(activity: Activity?, mode: Int): ToolBarView {
        // MODE_NONE, or any value other than 1 and 2, matches neither branch and leaves the views
        // and status bar unchanged.
        when (mode) {
            MODE_SELECTED -> {
                binding.run {
                    tvTitle.isSelected = true
                    ivDrawer.isSelected = true
                    ivDownloadEnter.isSelected = true
                    sbv.isSelected = true
                    // From init the activity argument is null, so the helper receives null there.
                    StatusBarHelper.setSelectedStyle(
                        activity
                    )
                }
            }
            MODE_DEFAULT -> {
                binding.run {
                    tvTitle.isSelected = false
                    ivDrawer.isSelected = false
                    ivDownloadEnter.isSelected = false
                    sbv.isSelected = false
                    StatusBarHelper.setDefaultStyle(
                        activity
                    )
                }
            }
        }
        return this
    }

    fun getCoinIconPoint(): Point {
        val point = Point()
        // The row's x plus 10 dp, truncated to an int.
        point.x = (binding.llCoins.x + AppUtils.dp(10f)).toInt()
        // The icon's top is halved with integer division, e.g. row top 40 and icon top 9 give 40 +
        // 4 = 44.
        point.y =
            (binding.llCoins.top + binding.ivCoinsIcon.top / 2)
        return point
    }

    fun startCoinsAnim() {
        uiScope.launch {
            // Each delay runs on IO and resumes on Main. From call to rest, the stages take 458 +
            // 125 + 208 + 209 = 1000 ms.
            withContext(Dispatchers.IO) { delay(458L) }
            val animator1 = createScaleAnimator(this@ToolBarView, true, 125L)
            animator1.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // The shrink starts only after the grow ends, in a new launch on the same
                    // scope.
                    uiScope.launch {
                        withContext(Dispatchers.IO) { delay(208L) }
                        val animator2 = createScaleAnimator(this@ToolBarView, false, 209L)
                        // Once the icon is back at 1.0, both animators are cancelled and any view
                        // animation is cleared.
                        animator2.doOnEnd {
                            animator1.cancel()
                            animator2.cancel()
                            binding.ivCoinsIcon.clearAnimation()
                        }
                        animator2.start()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            animator1.start()
        }
    }

    // Names the main screen and the coin animation call these by.
    fun setCoinBackground(activity: Activity?, mode: Int) = setMode(activity, mode)

    fun updateBadgeDisplay(count: Int, visible: Boolean) = setNewCount(count, visible)

    fun setSettingsVisibility(visible: Boolean) = setDownloadEnterVisible(visible)

    fun setCoins(coins: Long) = setCoinsCount(coins)

    fun prepareCoinIcon() = startCoinsAnim()

    @SuppressLint("SetTextI18n")
    fun setCoinsCount(coins: Long): ToolBarView {
        // Above 99999 the full value gets a plus, e.g. 123456 becomes "123456+"; negatives show 0.
        if (coins > 99999) {
            binding.tvCoins.text = coins.toString() + "+"
        } else {
            binding.tvCoins.text = (if (coins < 0) 0 else coins).toString()
        }
        return this
    }

    companion object {

        const val MODE_NONE = 0

        private const val MODE_SELECTED = 1

        private const val MODE_DEFAULT = 2

        /**
         * Animates the coin icon, not the toolbar, on both axes: enlarge goes from 1.0 to 1.2,
         * otherwise from 1.2 to 1.0, over duration milliseconds.
         */
        private fun createScaleAnimator(
            view: ToolBarView, enlarge: Boolean, duration: Long
        ): ObjectAnimator {
            val scaleXHolder = PropertyValuesHolder.ofFloat(
                View.SCALE_X,
                if (enlarge) 1.0f else 1.2f,
                if (enlarge) 1.2f else 1.0f
            )
            val scaleYHolder = PropertyValuesHolder.ofFloat(
                View.SCALE_Y,
                if (enlarge) 1.0f else 1.2f,
                if (enlarge) 1.2f else 1.0f
            )
            val animator = ObjectAnimator.ofPropertyValuesHolder(
                view.binding.ivCoinsIcon,
                scaleXHolder,
                scaleYHolder
            )
            animator.duration = duration
            return animator
        }
    }
}

/** Runs [block] when an animation ends. */
class AnimatorEndListener(private val block: () -> Unit) : android.animation.AnimatorListenerAdapter() {
    /**
     * Calls block on each end callback; the other callbacks keep the adapter's empty bodies.
     */
    override fun onAnimationEnd(animation: Animator) = block()
}
