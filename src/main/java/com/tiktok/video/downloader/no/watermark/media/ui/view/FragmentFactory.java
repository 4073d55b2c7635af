/*
 * Interface that builds a Fragment for a given integer index.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.fragment.app.Fragment;

public interface FragmentFactory {
    Fragment createFragment(int index);
}
