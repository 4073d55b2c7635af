/*
 * Pager adapter that serves fragments by position from a replaceable list; a null entry is
 * answered with the first fragment, which must then be non-null or !! throws.
 */
package com.tiktok.video.downloader.no.watermark.tk.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class VPCommonAdapter(
    var fragments: List<Fragment?>,
    fm: FragmentManager,
    behavior: Int = FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) : FragmentPagerAdapter(fm, behavior) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position] ?: fragments[0]!!
    }

}
