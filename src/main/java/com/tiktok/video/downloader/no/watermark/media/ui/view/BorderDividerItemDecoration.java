/*
 * Adds extra space above the first item and below the last item of a RecyclerView, and leaves
 * every other item's offsets unchanged.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BorderDividerItemDecoration extends RecyclerView.ItemDecoration {
    public int bottomSpacing = 0;
    public int topSpacing = 0;

    public BorderDividerItemDecoration(int topSpacing, int bottomSpacing) {
        this.topSpacing = topSpacing;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int itemCount = recyclerView.getAdapter().getItemCount();
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        if (childAdapterPosition == 0) {
            rect.top = this.topSpacing;
        }
        // With a single item, position 0 is also itemCount - 1, so that one item gets both the top
        // and the bottom spacing.
        if (childAdapterPosition == itemCount - 1) {
            rect.bottom = this.bottomSpacing;
        }
    }
}
