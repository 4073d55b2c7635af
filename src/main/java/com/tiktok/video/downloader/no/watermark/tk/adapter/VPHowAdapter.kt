/*
 * Pager adapter over prebuilt views that uses each view itself as the page key.
 */
package com.tiktok.video.downloader.no.watermark.tk.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class VPHowAdapter(val views: List<View>) : PagerAdapter() {

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }

    override fun getCount(): Int {
        return views.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = views[position]
        // A View can have only one parent, so it is detached from any earlier container first;
        // otherwise addView would throw.
        val parent = view.parent
        parent?.let {
            (it as ViewGroup).removeView(view)
        }
        container.addView(view)
        return view
    }
}
