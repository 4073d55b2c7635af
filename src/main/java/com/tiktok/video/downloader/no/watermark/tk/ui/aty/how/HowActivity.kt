/*
 * Shows a tutorial screen made of a pager, two dot indicators and a back icon. inflateBinding
 * looks up each required view by id in the inflated layout and wraps them in ActivityHowBinding,
 * throwing as soon as one is missing. setupViews launches sendEvent("show", "tutorial") on
 * MyApp.appScope and reads SHOW_BACK_BUTTON from the intent into showBackButton. That flag decides
 * whether the back icon is visible and whether immersive mode is applied. onBackPressed reads the
 * same flag, together with resultSet, to decide whether to return result code 404 before
 * finishing.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.how

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.legacy.widget.Space
import androidx.viewpager.widget.ViewPager
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.base.BaseActivity
import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityHowBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.BaseVM
import com.tiktok.video.downloader.no.watermark.media.ui.view.HideStatusBarTask
import com.tiktok.video.downloader.no.watermark.media.ui.view.StatusBarView
import com.tiktok.video.downloader.no.watermark.media.ui.view.sendEvent
import kotlinx.coroutines.launch

class HowActivity : BaseActivity<ActivityHowBinding, BaseVM>() {
    override fun inflateBinding(): ActivityHowBinding {
        // Inflated with no parent; the chain below checks the ids in a fixed order and stops at
        // the first view that is missing.
        val view = layoutInflater.inflate(R.layout.activity_how, null, false)
        // Remember the id being looked up so a missing view can be reported
        var id = R.id.iv_back
        val ivBack = view.findViewById<ImageView>(R.id.iv_back)
        if (ivBack != null) {
            // id is updated before every lookup, so a failed lookup leaves it on the missing view;
            // e.g. if iv_back resolves but iv_point_1 does not, the message names iv_point_1.
            id = R.id.iv_point_1
            val ivPoint1 = view.findViewById<ImageView>(R.id.iv_point_1)
            if (ivPoint1 != null) {
                id = R.id.iv_point_2
                val ivPoint2 = view.findViewById<ImageView>(R.id.iv_point_2)
                if (ivPoint2 != null) {
                    id = R.id.sbv
                    val sbv = view.findViewById<StatusBarView>(R.id.sbv)
                    if (sbv != null) {
                        id = R.id.sp_top
                        val spTop = view.findViewById<Space>(R.id.sp_top)
                        if (spTop != null) {
                            id = R.id.tv_got_it
                            val tvGotIt = view.findViewById<TextView>(R.id.tv_got_it)
                            if (tvGotIt != null) {
                                id = R.id.vp_how
                                val vpHow = view.findViewById<ViewPager>(R.id.vp_how)
                                if (vpHow != null) {
                                    // Reached only when all seven lookups succeed; the cast throws
                                    // ClassCastException if the layout's root is not a
                                    // ConstraintLayout.
                                    return ActivityHowBinding(view as ConstraintLayout, ivBack, ivPoint1,
                                        ivPoint2, sbv, spTop, tvGotIt, vpHow)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a failed lookup; getResourceName turns the int id into its readable
        // resource name for the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    
    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Copied from the intent in setupViews and false by default, so the back icon stays hidden and
     * immersive mode applies unless the caller passes true.
     */
    var showBackButton: Boolean = false
    /**
     * When true, onBackPressed skips setting the 404 result.
     */
    var resultSet: Boolean = false

    override fun setupViews() {
        // launch returns at once, so the event call does not delay the rest of view setup.
        MyApp.appScope.launch { sendEvent("show", "tutorial") }
        showBackButton = intent.getBooleanExtra("SHOW_BACK_BUTTON", false)
        // Handle back button visibility
        binding.ivBack.isGone = !showBackButton
        
        // Posted, so HideStatusBarTask runs later on the main thread rather than during this
        // method.
        binding.vpHow.post(HideStatusBarTask(this))
        // Hide the navigation bar in sticky immersive mode
        if (!showBackButton) {
            // Sticky immersive: the navigation bar is hidden and a swipe brings it back only
            // briefly; the layout flags make content lay out as if the bar were hidden, so it does
            // not shift when the bar appears.
            window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            )
        }
    }

    override fun onBackPressed() {
        // e.g. showBackButton=false and resultSet=false gives result code 404; when the back
        // button is shown, the result is left as it is.
        if (!showBackButton && !resultSet) {
            setResult(404)
        }
        // Called after setResult, so the result is in place before the activity finishes.
        super.onBackPressed()
    }

    override fun getViewModelClass(): Class<BaseVM> = BaseVM::class.java
}
