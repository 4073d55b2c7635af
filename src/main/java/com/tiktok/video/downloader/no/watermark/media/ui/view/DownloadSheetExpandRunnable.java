/*
 * Runnable that turns a bottom-sheet container into a fixed, fully expanded sheet: it clears the
 * background, expands the sheet and locks dragging.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class DownloadSheetExpandRunnable implements Runnable {
    public final FrameLayout sheet;

    public DownloadSheetExpandRunnable(FrameLayout frameLayout) {
        this.sheet = frameLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FrameLayout sheet = this.sheet;
        sheet.setBackgroundResource(android.R.color.transparent);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(sheet);
        // State 3 is BottomSheetBehavior.STATE_EXPANDED; skipping the collapsed state means hiding
        // goes straight from expanded to hidden.
        behavior.setState(3);
        behavior.setSkipCollapsed(true);
        behavior.setDraggable(false);
    }
}
