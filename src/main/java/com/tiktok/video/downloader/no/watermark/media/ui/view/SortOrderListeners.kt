package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.view.View
import android.widget.PopupWindow

/**
 * Click handler for the sort menu's DIGG (likes) option: tells the listener, then closes the menu.
 */
class DiggOrderListener(val listener: SortMenu.OrderChangeListener?, val popupWindow: PopupWindow) : View.OnClickListener {
    override fun onClick(view: View?) {
        listener?.onOrderChanged("DIGG")
        popupWindow.dismiss()
    }
}

/**
 * Click handler for the sort menu's COMMENT option.
 */
class CommentOrderListener(val listener: SortMenu.OrderChangeListener?, val popupWindow: PopupWindow) : View.OnClickListener {
    override fun onClick(view: View?) {
        listener?.onOrderChanged("COMMENT")
        popupWindow.dismiss()
    }
}

/**
 * Click handler for the sort menu's VIDEO (video count) option.
 */
class VideoOrderListener(val listener: SortMenu.OrderChangeListener?, val popupWindow: PopupWindow) : View.OnClickListener {
    override fun onClick(view: View?) {
        listener?.onOrderChanged("VIDEO")
        popupWindow.dismiss()
    }
}
