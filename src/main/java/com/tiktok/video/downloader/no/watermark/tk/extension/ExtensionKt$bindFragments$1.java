/*
 * Pager adapter that serves pages from a caller-supplied fragment list, one page per element, with
 * the page count read from the list's size.
 */
package com.tiktok.video.downloader.no.watermark.tk.extension;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public final class ExtensionKt$bindFragments$1 extends FragmentPagerAdapter {
  public final List<Fragment> fragments;

  public ExtensionKt$bindFragments$1(FragmentManager fm, int behavior, List<? extends Fragment> fragments) {
    super(fm, behavior);
    // The caller's list object itself is kept, so getCount follows later changes to it.
    this.fragments = (List<Fragment>)fragments;
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @Override
  public Fragment getItem(int i) {
    // An index outside the list throws from get. A null element at a valid index is replaced by
    // the first fragment.
    Fragment fragment = fragments.get(i);
    if (fragment == null) {
      return fragments.get(0);
    } else {
      return fragment;
    }
  }
}
