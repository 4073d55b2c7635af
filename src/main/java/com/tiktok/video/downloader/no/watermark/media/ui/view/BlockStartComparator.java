/*
 * Orders BlockList entries by the start offset of their block, ascending, with equal starts
 * comparing as equal. Integer.compare is used instead of subtraction, so very distant starts
 * cannot wrap around.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.Comparator;

public final class BlockStartComparator implements Comparator {
    public static final BlockStartComparator INSTANCE = new BlockStartComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        BlockList.Entry first = (BlockList.Entry) obj;
        BlockList.Entry second = (BlockList.Entry) obj2;
        return Integer.compare(first.block.start, second.block.start);
    }
}
