/*
 * Shows a sort popup for one of four ranking pages, anchored beside a given view. show picks a
 * layout by menuType and places the popup above or below the anchor depending on the room left on
 * screen. It marks the row matching orderLabel as selected and gives each row its own click
 * listener, built with the page's OrderChangeListener and the popup. Pages react through the chain
 * of default methods in OrderChangeListener.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.tiktok.video.downloader.no.watermark.tk.R

object SortMenu {
    @JvmStatic
    fun show(
        view: View,
        activity: Activity,
        menuType: String,
        orderLabel: String,
        listener: OrderChangeListener?
    ) {
        val inflater = activity.layoutInflater
        // The item count only drives the height estimate. An unknown menuType returns before
        // anything is inflated or shown.
        val (menuLayoutResId, itemCount) = when (menuType) {
            "MENU_TYPE_CREATORS" -> R.layout.menu_creators_filter to 3
            "MENU_TYPE_VIDEO_RANK" -> R.layout.menu_videos_rank_filter to 4
            "MENU_TYPE_SONGS_RANK" -> R.layout.menu_songs_rank_filter to 3
            "MENU_TYPE_TAGS_RANK" -> R.layout.menu_tags_rank_filter to 3
            else -> return
        }

        val menuView = inflater.inflate(menuLayoutResId, null)
        // The last argument makes the popup focusable.
        val popupWindow = PopupWindow(
            menuView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )

        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // getLocationOnScreen fills x then y, so this is the anchor's top edge in screen pixels.
        val anchorY = location[1]

        val screenHeight = AppUtils.getScreenSize(activity).y
        // Estimated at 42 units per row, for example 4 rows give 168. It is converted with
        // AppUtils.dpToPx before being compared to pixel positions.
        val menuHeight = itemCount * 42f

        // Not enough room below the anchor: show the menu above it
        if (screenHeight - anchorY < AppUtils.dpToPx(menuHeight)) {
            // Gravity.TOP or END measures the 17-unit x offset from the right edge, and y places
            // the estimated menu height directly above the anchor's top.
            popupWindow.showAtLocation(
                activity.window.decorView,
                Gravity.TOP or Gravity.END,
                AppUtils.dpToPx(17f),
                anchorY - AppUtils.dpToPx(menuHeight)
            )
        } else {
            // Starts the popup at the anchor's bottom edge, its top plus its measured height.
            popupWindow.showAtLocation(
                activity.window.decorView,
                Gravity.TOP or Gravity.END,
                AppUtils.dpToPx(17f),
                anchorY + view.measuredHeight
            )
        }


        // Safe calls below skip any id that the inflated layout does not contain.
        val followersView =
            menuView.findViewById<TextView>(R.id.tv_followers)
        val playView =
            menuView.findViewById<TextView>(R.id.tv_views)
        val diggView =
            menuView.findViewById<TextView>(R.id.tv_likes)
        val commentView =
            menuView.findViewById<TextView>(R.id.tv_comments)
        val shareView =
            menuView.findViewById<TextView>(R.id.tv_shares)
        val videoView =
            menuView.findViewById<TextView>(R.id.tv_videos)

        // At most one row is selected, the one whose label equals orderLabel; an unmatched label
        // leaves every row unselected.
        followersView?.isSelected =
            orderLabel == "FAN"
        playView?.isSelected = orderLabel == "PLAY"
        diggView?.isSelected = orderLabel == "DIGG"
        commentView?.isSelected = orderLabel == "COMMENT"
        shareView?.isSelected = orderLabel == "SHARE"
        videoView?.isSelected = orderLabel == "VIDEO"

        followersView?.setOnClickListener(
            FanOrderListener(
                listener,
                popupWindow
            )
        )
        playView?.setOnClickListener(PlayClickListener(listener, popupWindow))
        diggView?.setOnClickListener(DiggOrderListener(listener, popupWindow))
        commentView?.setOnClickListener(
            CommentOrderListener(listener, popupWindow)
        )
        shareView?.setOnClickListener(SharePopupClickListener(listener, popupWindow))
        videoView?.setOnClickListener(VideoOrderListener(listener, popupWindow))
    }

    /**
     * The pages implement one of the three: the menu calls onOrderChanged, which falls through to
     * onOrderSelected and then onSortSelected.
     */
    interface OrderChangeListener {
        fun onOrderChanged(orderBy: String) = onOrderSelected(orderBy)
        fun onOrderSelected(orderBy: String) = onSortSelected(orderBy)
        fun onSortSelected(orderBy: String) {}
    }
}
