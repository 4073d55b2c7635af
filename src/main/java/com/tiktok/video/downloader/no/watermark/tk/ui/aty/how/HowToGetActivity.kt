/*
 * Shows a how-to screen with two pagers behind a pair of tab labels (like and follow) and a shared
 * row of three dot indicators. inflateBinding resolves the thirteen required child views by id and
 * builds ActivityHowGetCoinsBinding, throwing with the name of the first missing one. setupViews
 * starts on the like tab at page 0, attaches click listeners that receive this activity, and posts
 * one setup task per pager. setLikeMode and selectTab are public so that code holding this
 * activity can switch tabs and move the dots. The two page listeners use this access to call
 * selectTab.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.how

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.legacy.widget.Space
import androidx.viewpager.widget.ViewPager
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.base.BaseActivity
import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityHowGetCoinsBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.BaseVM
import com.tiktok.video.downloader.no.watermark.media.ui.view.BackClickListener4
import com.tiktok.video.downloader.no.watermark.media.ui.view.FollowPagerSetupTask
import com.tiktok.video.downloader.no.watermark.media.ui.view.FollowTabClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.GotItClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.LikePagerSetupTask
import com.tiktok.video.downloader.no.watermark.media.ui.view.LikeTabClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.StatusBarView

class HowToGetActivity : BaseActivity<ActivityHowGetCoinsBinding, BaseVM>() {
    override fun inflateBinding(): ActivityHowGetCoinsBinding {
        // Inflated without a parent; the chain below checks thirteen ids in a fixed order and
        // stops at the first view that is missing.
        val view = layoutInflater.inflate(R.layout.activity_how_get_coins, null, false)
        // Remember the id being looked up so a missing view can be reported
        var id = R.id.iv_back
        val ivBack = view.findViewById<ImageView>(R.id.iv_back)
        if (ivBack != null) {
            // id is updated before every lookup, so a failure leaves it on the missing view; e.g.
            // if the first nine resolve but tv_tips does not, the message reports tv_tips.
            id = R.id.iv_point_1
            val ivPoint1 = view.findViewById<ImageView>(R.id.iv_point_1)
            if (ivPoint1 != null) {
                id = R.id.iv_point_2
                val ivPoint2 = view.findViewById<ImageView>(R.id.iv_point_2)
                if (ivPoint2 != null) {
                    id = R.id.iv_point_3
                    val ivPoint3 = view.findViewById<ImageView>(R.id.iv_point_3)
                    if (ivPoint3 != null) {
                        id = R.id.sbv
                        val sbv = view.findViewById<StatusBarView>(R.id.sbv)
                        if (sbv != null) {
                            id = R.id.sp_top
                            val spTop = view.findViewById<Space>(R.id.sp_top)
                            if (spTop != null) {
                                id = R.id.tv_follow
                                val tvFollow = view.findViewById<TextView>(R.id.tv_follow)
                                if (tvFollow != null) {
                                    id = R.id.tv_got_it
                                    val tvGotIt = view.findViewById<TextView>(R.id.tv_got_it)
                                    if (tvGotIt != null) {
                                        id = R.id.tv_like
                                        val tvLike = view.findViewById<TextView>(R.id.tv_like)
                                        if (tvLike != null) {
                                            id = R.id.tv_tips
                                            val tvTips = view.findViewById<TextView>(R.id.tv_tips)
                                            if (tvTips != null) {
                                                id = R.id.v_center_bg
                                                val vCenterBg = view.findViewById<View>(R.id.v_center_bg)
                                                if (vCenterBg != null) {
                                                    id = R.id.vp_how_follow
                                                    val vpHowFollow = view.findViewById<ViewPager>(R.id.vp_how_follow)
                                                    if (vpHowFollow != null) {
                                                        id = R.id.vp_how_like
                                                        val vpHowLike = view.findViewById<ViewPager>(R.id.vp_how_like)
                                                        if (vpHowLike != null) {
                                                            // Reached only when all thirteen views exist; the
                                                            // root must be a ConstraintLayout or the cast throws
                                                            // ClassCastException.
                                                            return ActivityHowGetCoinsBinding(view as ConstraintLayout,
                                                                ivBack, ivPoint1, ivPoint2, ivPoint3, sbv, spTop, tvFollow,
                                                                tvGotIt, tvLike, tvTips, vCenterBg, vpHowFollow, vpHowLike)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only after a failed lookup: the int id becomes its resource name for the
        // NullPointerException message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    
    companion object {
        /**
         * The page shown first; selectTab compares against it to select the first dot.
         */
        const val INITIAL_INDEX = 0
    }

    override fun setupViews() {
        // Start state: first dot selected, like label selected with its pager visible, and the
        // follow pager gone.
        selectTab(INITIAL_INDEX)
        setLikeMode(true)
        
        // Each listener is given this activity rather than a single view, so it acts through the
        // activity.
        binding.tvLike.setOnClickListener(LikeTabClickListener(this))
        binding.tvFollow.setOnClickListener(FollowTabClickListener(this))
        binding.ivBack.setOnClickListener(BackClickListener4(this))
        binding.tvGotIt.setOnClickListener(GotItClickListener(this))
        
        // Posted rather than run now, so each setup task runs later on the main thread once its
        // pager is attached; both pagers get set up even though the follow pager starts gone.
        binding.vpHowLike.post(LikePagerSetupTask(this))
        binding.vpHowFollow.post(FollowPagerSetupTask(this))
    }

    /**
     * Keeps the tabs exclusive: exactly one label is selected and exactly one pager visible; e.g.
     * false selects tv_follow, shows vp_how_follow and sets vp_how_like to GONE.
     */
    fun setLikeMode(likeMode: Boolean) {
        binding.tvLike.isSelected = likeMode
        binding.vpHowLike.isGone = !likeMode
        binding.tvFollow.isSelected = !likeMode
        binding.vpHowFollow.isGone = likeMode
    }

    /**
     * One dot per page: 0, 1 and 2 select the first, second and third dot. Any other value, such
     * as 3, leaves all three unselected. The same dots serve both pagers.
     */
    fun selectTab(position: Int) {
        binding.ivPoint1.isSelected = position == INITIAL_INDEX
        binding.ivPoint2.isSelected = position == 1
        binding.ivPoint3.isSelected = position == 2
    }

    override fun getViewModelClass(): Class<BaseVM> = BaseVM::class.java
}
